package ui;

import android.view.View;

/**
 * What a video card's presenter drives: the theme colours, the download progress line, the
 * thumbnail, the item menu, the short messages after an action, and the pages a card opens.
 */
public interface CardViewContract {
    void setSecondaryTextColorRes(int colorRes);

    void setBackgroundColorRes(int colorRes);

    void setProgressVisible(boolean visible);

    void showMessage(String message);

    void showPlaylistDialog(View anchor, boolean isFavourite, boolean isInPlaylist, boolean canFavourite, boolean hasFeedback, boolean blocked);

    void loadThumbnail(String url, int placeholderRes);

    void showLoadError();

    void showNotFound();

    void addToPlaylist(String videoId);

    void shareVideo(String videoId);

    void showError();

    void setSubtitle(String subtitle);

    void setSubtitleVisible(boolean visible);

    void setOverlayVisible(boolean visible);

    void setTextPrimaryColorRes(int colorRes);
}
