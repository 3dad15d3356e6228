package app.ui;

/**
 * The switch panel as its presenter sees it: the checked state, the text colour and a refresh.
 */
public interface SwitchPanelView {
    void refreshView();

    void setChecked(boolean enabled);

    void setTextPrimaryColorRes(int res);
}
