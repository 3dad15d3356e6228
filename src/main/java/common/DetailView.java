package common;

import android.view.View;

import com.easy.app.MediaItem2;

/**
 * The track row as its presenter drives it: texts, colours, visibility of the download state
 * views, the item menu and the messages shown after an action.
 */
public interface DetailView {
    void showMenuOptions(View anchor, boolean inOrder, boolean downloaded, boolean hasPlaylist, boolean downloadable);

    void reset();

    void refreshAfterDelete();

    void onFavoriteAdded();

    void onFavoriteRemoved();

    void openDetailsPage(String id);

    void copyLink(String id);

    void shareLink(String id);

    void setHeader(String label, int placeholderRes);

    void setDetailTitle(String title);

    void setSubtitle(String subtitle);

    void setInfo(MediaItem2 item);

    void setDownloadingVisible(boolean visible);

    void setProgressVisible(boolean visible);

    void setDownloadedVisible(boolean visible);

    void setTextPrimaryColorRes(int colorRes);

    void applyAccent(int colorRes);

    void setProgressText(String text);
}
