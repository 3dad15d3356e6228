package ui;

/**
 * The top bar as its presenter sees it: the title, the icon, and the bar and text colours.
 */
public interface TopBarListener {
    void showMessage(String message);

    void setIconVisible(boolean visible);

    void setBarColorRes(int colorRes);

    void onRefreshed(boolean success);

    void setTextPrimaryColorRes(int colorRes);
}
