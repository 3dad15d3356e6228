package app.media2;

import com.common.helper.ext.BaseMediaItem;
import com.common.helper.ext.CustomizedFragment;
import com.common.helper.ext.MediaInfoUtils;

import app.model.MediaInfo;
import app.model.MediaItem2;
import app.web.Observable;
import app.web.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-page source of CustomizedFragment: it follows the presenter's loaded MediaInfo, keeps it
 * as the session, turns each of its formats into a download task and then tells the callbacks.
 */
public final class PagedDataSource extends BaseMediaItem {
    public final CustomizedFragment fragment;
    public final Observable source;
    public final String uri;
    public final DownloadCallbacks callbacks;
    public final int mode;

    public PagedDataSource(CustomizedFragment fragment, Observable source, String uri, long duration,
                           DownloadCallbacks callbacks, int mode) {
        super(duration);
        this.fragment = fragment;
        this.source = source;
        this.uri = uri;
        this.callbacks = callbacks;
        this.mode = mode;
    }

    @Override
    public void onStart() {
        // Without a presenter there is nothing to follow, and the list stays empty.
        if (source != null) {
            source.subscribe(this, new InfoListener(this));
        }
    }

    /**
     * A null info is dropped. Each delivery rebuilds the tasks, since a size update replaces the
     * info's formats with copies.
     */
    public final void onInfoLoaded(MediaInfo mediaInfo) {
        if (mediaInfo != null) {
            setSession(mediaInfo);
            List formats = mediaInfo.getFormats();
            ArrayList tasks = new ArrayList(SizedUtils.sizeOrDefault(formats, 10));
            if (formats != null) {
                for (MediaItem2 format : (List<MediaItem2>) formats) {
                    tasks.add(MediaInfoUtils.buildTaskInfo(format, mediaInfo));
                }
            }
            setQueueItems(tasks);
            callbacks.onStart();
        }
    }

    public static final class InfoListener implements ResultListener {
        public final PagedDataSource owner;

        public InfoListener(PagedDataSource owner) {
            this.owner = owner;
        }

        @Override
        public void accept(Object value) {
            owner.onInfoLoaded((MediaInfo) value);
        }
    }
}
