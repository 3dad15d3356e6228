package app.ui;

/**
 * The theme settings card's presenter: attached and detached with the card, and told when its
 * option is checked or cleared.
 */
public interface ThemeSettingsPresenter {
    void onAttach();

    void onCheckedChanged(boolean checked);

    void onDetach();
}
