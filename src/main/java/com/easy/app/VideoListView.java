/*
 * Declares the operations a video list screen exposes, from loading and refresh indicators to list
 * contents and colors. Static helpers apply default arguments to showVideos.
 */
package com.easy.app;

import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

public interface VideoListView {
    void clearList();

    void setListPosition(int position);

    void hideLoading();

    void setListCount(int count);

    void showLoading();

    void showTitle(String param);

    void showItems(String title, List videos);

    void setCount(int count);

    void onRefresh();

    void setVisibleFlag(boolean isVideoVisible);

    void setSelection2(int position);

    void finishLoading();

    void onStop();

    void onResume();

    void setRefreshing(boolean isRefreshing);

    void showProgress();

    void hideProgress();

    /**
     * fromPlaylist is always false when reached through the helpers below.
     */
    void showVideos(List list, Map map, int i, boolean fromPlaylist);

    void clearSelection();

    void scrollToTop();

    void showEmpty();

    void setEmptyVisible(boolean visibleFlag);

    void notifyChanged();

    void setError(String message);

    void setLoadingVisible(boolean visibleFlag);

    void setFabVisible(boolean visible);

    void setButtonEnabled(boolean enabled);

    void setMenuVisible(boolean visibleFlag);

    void setTextPrimaryColorRes(int colorRes);

    void showDetails(Provider provider, DateFilter details);

    void setColor(int fontStyle);

    void finish();

    void showList(List list);

    void onStart();

    boolean isActive();

    /**
     * Helpers for calls that leave some arguments at their defaults; a non-null param is rejected
     * with UnsupportedOperationException.
     */
    abstract class VideoListDefaults {
        public static void showVideosDefault(VideoListView videoListFragment, List items, Map relatedItems, int startPosition, int source, Object param) {
            if (param != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(-1402091522100856L));
            }
            // Bit 4 of source resets the start position to 0, and fromPlaylist is always false.
            // For example, source 4 with start 7 shows from 0, while source 0 keeps 7.
            videoListFragment.showVideos(items, relatedItems, (source & 4) != 0 ? 0 : startPosition, false);
        }

        public static void showActivityVideosDefault(VideoListView videoListFragment, List videoList, Map relatedInfo, int startPosition, int source, Object param) {
            if (param != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(-1402465184255608L));
            }
            // Same rule as showVideosDefault: bit 4 of source means the list starts at 0.
            videoListFragment.showVideos(videoList, relatedInfo, (source & 4) != 0 ? 0 : startPosition, false);
        }
    }
}
