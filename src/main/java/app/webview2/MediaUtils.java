/*
 * Starts URL requests, classifies media items by MIME type or file name, and fills in missing
 * durations. ensureMetadata gathers the URLs of items with no known duration and hands them to the
 * app's ext helper as one FileSizeFetcher task. Its MetadataCallback later replaces matching items
 * in that same list with copies carrying the fetched length, then bumps the Observable's version
 * so watchers refresh. The caller keeps the returned task and passes it back on the next call,
 * which cancels it before scanning again.
 */
package app.webview2;

import app.media.CommonUtils;
import app.media.HostMatcher;
import app.media.UrlRequest;
import app.media.UrlUtils;
import app.media2.TaskCopier;
import app.mime.MimeUtils;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.util.KeyValue;
import app.web.Observable;

import android.text.TextUtils;

import com.common.helper.ext.FileSizeFetcher;
import com.common.helper.ext.ResultTask;
import com.easy.app.App;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaUtils {
    /**
     * Returns the given task unchanged when the analytics tracker disallows the URL, when that
     * task is still active, or when the URL is empty; otherwise starts a new UrlRequest with the
     * listener attached and returns it.
     */
    public static UrlRequest startLoadTask(String str, UrlRequest task, UrlRequest.Listener listener) {
        if (!App.getAnalyticsTracker().isAllowed(str)) {
            return task;
        }
        if ((task != null && task.isActive()) || TextUtils.isEmpty(str)) {
            return task;
        }
        UrlRequest task2 = new UrlRequest(App.getAnalyticsTracker(), str);
        task2.setListener(listener);
        task2.execute(new Void[0]);
        return task2;
    }

    /**
     * Audio when the MIME type maps to AUDIO or the file name, matched as given with no case
     * change, is in the audio extension set.
     */
    public static boolean isAudio(MediaItem2 mediaItem) {
        return MimeUtils.getMediaType(mediaItem.getMimeType()) == MimeUtils.MediaType.AUDIO || MimeUtils.AUDIO_EXTENSIONS.contains(mediaItem.getFileName());
    }

    public static boolean isImage(MediaItem2 mediaItem) {
        // The file name is lowercased before the lookup; a null name is passed through as null.
        return MimeUtils.getMediaType(mediaItem.getMimeType()) == MimeUtils.MediaType.IMAGE || MimeUtils.IMAGE_EXTENSIONS.contains(mediaItem.getFileName() == null ? null : mediaItem.getFileName().toLowerCase());
    }

    public static boolean isVideo(MediaItem2 mediaItem) {
        return MimeUtils.getMediaType(mediaItem.getMimeType()) == MimeUtils.MediaType.VIDEO || MimeUtils.VIDEO_EXTENSIONS.contains(mediaItem.getFileName());
    }

    /**
     * Multi-variant media is left alone, and the previous task is returned without being
     * cancelled.
     */
    public static FileSizeFetcher.FetchTask ensureMetadata(MediaInfo mediaInfo, FileSizeFetcher.FetchTask _task, Observable listener) {
        if (HostMatcher.isMultiVariant(mediaInfo)) {
            return _task;
        }
        // The earlier fetch is cancelled before scanning even if no new task is started; in that
        // case the cancelled task is what gets returned.
        if (_task != null) {
            _task.cancel();
        }
        List<MediaItem2> list = mediaInfo.getItems();
        if (list == null) {
            return _task;
        }
        ArrayList<String> arrayList = new ArrayList<String>();
        for (MediaItem2 item : list) {
            // Only items whose duration is zero or negative are fetched; media-path URLs and empty
            // URLs are skipped.
            if (item.getDuration() <= 0) {
                String url;
                String url2 = item.getUrl();
                if (CommonUtils.isMediaPath(url2) || TextUtils.isEmpty(item.getUrl())) {
                    url = "";
                } else {
                    url = item.getUrl();
                }
                if (!TextUtils.isEmpty(url)) {
                    arrayList.add(url);
                }
            }
        }
        // With no URL left to fetch, no new task is created.
        if (arrayList.size() <= 0) {
            return _task;
        }
        // The first item's headers are sent with every URL in the batch.
        FileSizeFetcher.FetchTask task = new FileSizeFetcher.FetchTask(
            arrayList,
            list.get(0).getHeaders(),
            new MetadataCallback(list, listener)
        );
        App.getApplication().getExtHelper().fetch(task);
        return task;
    }

    /**
     * Receives one KeyValue per result, mapping a URL to its fetched length, and writes it into
     * the shared item list.
     */
    public static class MetadataCallback extends ResultTask.ResultCallback {
        public final List<MediaItem2> items;
        public final Observable listener;

        public MetadataCallback(List<MediaItem2> list, Observable observable) {
            items = list;
            listener = observable;
        }

        @Override
        public void onResult(Object obj) {
            applyResult((KeyValue) obj);
        }

        /**
         * Replaces every item whose URL equals the key and whose duration is still unknown, so
         * several items with the same URL are all updated. The listener's version is bumped even
         * when nothing matched.
         */
        public void applyResult(KeyValue keyValue) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                MediaItem2 mediaItemImpl = items.get(i);
                if (TextUtils.equals(mediaItemImpl.getUrl(), (CharSequence) keyValue.key)
                        && mediaItemImpl.getDuration() <= 0
                        && keyValue.value != null) {
                    // The list is changed in place, so it must support set, and any holder of the
                    // same list sees the new copy.
                    items.set(i, TaskCopier.copyWithLength(mediaItemImpl, (Long) keyValue.value));
                }
            }
            listener.bumpVersion();
        }
    }
}
