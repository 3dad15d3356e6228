package common;

/**
 * What a channel card shows: its name, a second line, its picture, the theme's text colours, and
 * the channel's own page.
 */
public interface ChannelViewContract {
    void setTextSecondaryColorRes(int colorRes);

    void loadIcon(String url);

    void setTitle(String text);

    void openPage(String url);

    void setSubtitle(String text);

    void setTextPrimaryColorRes(int colorRes);
}
