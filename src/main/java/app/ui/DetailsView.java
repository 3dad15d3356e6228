package app.ui;

import java.util.List;

/**
 * The details screen as its presenter sees it: title and subtitle, window and bar colours (colour
 * resource ids), the picture, the list of videos and the loading state.
 */
public interface DetailsView {
    void setTitle(String text);

    void setBackgroundColor(int color);

    void setStatusBarColor(int color);

    void setNavigationBarColor(int color);

    void setLightStatusBar(boolean enabled);

    void setLightNavigationBar(boolean enabled);

    void setCardColor(int color);

    void setBottomBarColor(int color);

    void setSubtitleColor(int color);

    void setSubtitle(String text);

    void displayVideos(List items);

    void hideVideos();

    void showLoading();

    void hideLoading();

    void finishScreen();

    void loadImage(String url, int placeholderRes);
}
