/*
 * Callback surface a screen implements so other code can drive it. It sets the page index, titles,
 * hint and footer, toggles loading, refresh and enabled state, and shows an empty view, error,
 * message, toast or single media item. It also applies a layout with display flags.
 */
package app.ui;

import android.view.View;

import com.easy.app.MediaItem2;

public interface PlayerCallbacks {

    void setPageIndex(int index);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setLoading(boolean loading);

    void showEmpty();

    void hideEmpty();

    void showError(String message);

    void setRefreshing(boolean refreshing);

    void showMessage(String message);

    void clearList();

    void setEnabled(boolean enabled);

    void showToast(String message, int duration);

    void setHint(String hint);

    void showItem(MediaItem2 item);

    void reset();

    void setFooter(String footer);

    void applyLayout(View layout, boolean animate, boolean overlay, boolean compact, boolean immersive);

    void setTextPrimaryColorRes(int colorRes);
}
