package app.ui;

import com.easy.app.MediaItem3;

/**
 * Callbacks for binding, unbinding, refreshing and item selection.
 */
public interface ServiceCallbacks {
    void onBind();
    void onItemSelected(MediaItem3 item);
    void onUnbind();
    void onRefresh();
}
