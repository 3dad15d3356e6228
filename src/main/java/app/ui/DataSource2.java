package app.ui;

/**
 * What the switch panel asks of its presenter: follow attach and detach, and take the toggle's
 * new state.
 */
public interface DataSource2 {
    void onToggled(boolean enabled);

    void onAttached();

    void onDetached();
}
