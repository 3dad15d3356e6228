package app.ui;

import com.easy.app.MediaItem2;

import java.util.List;

/**
 * The sliding player panel as its presenter drives it. For the colour setters, animate false means
 * the colour is a colour resource id, animate true a colour value.
 */
public interface PlayerViewListener {
    void loadArtwork(String url, int placeholderRes);

    void showTracks(List rows, boolean animate);

    void setPlayIcon(int iconRes);

    void setSubtitle(String text);

    void setIconColor(int color, boolean animate);

    void setPauseIcon(int iconRes);

    void animateSubtitleColor(int color);

    void applyThemeColor(int color);

    void setHighlightColor(int color, boolean animate);

    void setTimeColor(int color, boolean animate);

    void setCardColor(int color, boolean animate);

    void animateCardBackground(int color);

    void hideRewindButton();

    void setTitle(String text);

    void hidePlayButton();

    void onTrackChanged(MediaItem2 trackInfo);

    void setSubtitleColor(int color, boolean animate);

    void setTitleColor(int color, boolean animate);

    String getQuantityString(int pluralRes, int quantity, String formatArg);

    void showPlayButton();

    void showRewindButton();

    void updateProgress(String elapsed, String duration, float progress, float buffered);
}
