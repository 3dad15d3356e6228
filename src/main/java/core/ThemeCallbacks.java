package core;

/**
 * What the mini player bar's presenter sets on its view: the divider, the subtitle and the colours
 * (colour resource ids) of the current theme, and whether the system bars use dark icons.
 */
public interface ThemeCallbacks {
    void setDividerVisibility(int visibility);

    void setSubtitle(String subtitle);

    void setDividerColorRes(int colorRes);

    void setSurfaceColorRes(int colorRes);

    void setStatusBarColorRes(int colorRes);

    void setNavigationBarColorRes(int colorRes);

    void setSubtitleColor(int colorRes);

    void setProgressColorRes(int colorRes);

    void setLightNavigationBar(boolean enabled);

    void setCardColor(int colorRes);

    void setButtonColorRes(int colorRes);

    void setTextPrimaryColorRes(int colorRes);

    void setLightStatusBar(boolean enabled);

    void setSecondaryIconColorRes(int colorRes);

    void setIconColorRes(int colorRes);

    void setAccentColorRes(int colorRes);

    void setBackgroundColorRes(int colorRes);

    void setHintColorRes(int colorRes);
}
