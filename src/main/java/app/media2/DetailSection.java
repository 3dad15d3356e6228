/*
 * Section that lists the formats of one loaded media detail and reacts when the user picks one.
 * onStart subscribes to the host presenter's result data, and each non-null MediaInfo goes to
 * onDetailLoaded. That method stores the detail, rebuilds rows, title, footers and subtitle, runs
 * the navigator and starts observing text matches for the key. Picking a row sets the title. It
 * then ends navigation at once when exactly one format row exists; otherwise it sets pending so
 * the next resume() ends it.
 */
package app.media2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.common.helper.ext.MediaFormatPresenter;
import com.common.helper.ext.MediaInfoUtils;
import com.common.helper.ext.SingleFragment;

import app.media.CommonUtils;
import app.media.OnTextConfirmed;
import app.model.MediaInfo;
import app.model.MediaItem2;
import app.strings.StringDecoder;
import app.web.Observable;
import app.web.ResultListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.webview2.ItemTextUtils;

import java.util.Iterator;
import java.util.List;

public final class DetailSection extends SectionBase {
    public static final DetailFactory FACTORY3 = new DetailFactory(null);

    public final SingleFragment fragment;
    public String key;
    public final PlaybackCallbacks navigator;
    public boolean pending;
    public MediaInfo selected;

    public DetailSection(SingleFragment singleFragment, MediaFormatPresenter mediaFormatPresenter, String str, Long l, PlaybackCallbacks playbackCallbacks, ScreenViewModel listener) {
        super(mediaFormatPresenter, l, listener);
        this.fragment = singleFragment;
        this.key = str;
        this.navigator = playbackCallbacks;
    }

    /**
     * Forces a full redraw of the fragment's list; a missing fragment, RecyclerView or adapter
     * makes it a no-op.
     */
    public static final void refreshList(DetailSection section, Boolean ready) {
        SingleFragment fragment = section.fragment;
        if (fragment != null) {
            RecyclerView view = fragment.getRecyclerView();
            if (view != null) {
                RecyclerView.Adapter adapter = view.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Row for one format of the selected detail; title holds the detail's title, used as the row's
     * fallback.
     */
    public static final class ActionItem extends BaseDownloadTask {
        public final String title;
        public final DetailSection parent;

        public ActionItem(DetailSection detailSection, String str, MediaItem2 downloadFormat, String title, boolean z) {
            super(downloadFormat, title, z);
            this.parent = detailSection;
            this.title = str;
        }

        @Override
        public long getSize() {
            long duration = getFormat().getDuration();
            // With no selected detail or no format list, the size falls back to the format's
            // duration value; otherwise FormatSelector.totalSize computes it from all formats and
            // this one.
            if ((this.parent.selected != null ? this.parent.selected.getFormats() : null) == null) {
                return duration;
            }
            return FormatSelector.totalSize(this.parent.selected.getFormats(), getFormat());
        }

        @Override
        public String sizeText() {
            // Media-path URLs and non-positive sizes each get a fixed label instead of a formatted
            // byte count.
            if (CommonUtils.isMediaPath(getFormat().getUrl())) {
                return StringDecoder.decode(-475031421193848L);
            }
            if (getSize() <= 0) {
                return StringDecoder.decode(-475035716161144L);
            }
            return FormatUtils.formatSize((double) getSize());
        }

        @Override
        public boolean execute(Context context, Bundle requestParams) {
            // A non-empty section title is kept; otherwise formatFallback supplies the text that
            // is applied.
            this.parent.applyTitle(this.parent.firstNonEmpty(this.parent.getTitle(), this.title));
            return true;
        }
    }

    public static final class DetailFactory {
        public DetailFactory() {
        }

        public DetailFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Listener on the presenter's result data; null results are dropped, so the section keeps its
     * previous state.
     */
    public static final class DetailLoadListener implements ResultListener {
        public final DetailSection owner;

        public DetailLoadListener(DetailSection detailSection) {
            this.owner = detailSection;
        }

        @Override
        public void accept(Object obj) {
            handleDetail((MediaInfo) obj);
        }

        public void handleDetail(MediaInfo mediaInfo) {
            if (mediaInfo != null) {
                this.owner.onDetailLoaded(mediaInfo);
            }
        }
    }

    /**
     * Maps each track of the info to a row of this section.
     */
    public static final class ItemData implements OnTextConfirmed {
        public final DetailSection section;
        public final MediaInfo mediaInfo;

        public ItemData(DetailSection detailSection, MediaInfo mediaInfo) {
            this.section = detailSection;
            this.mediaInfo = mediaInfo;
        }

        @Override
        public Object invoke(Object arg) {
            MediaItem2 format = (MediaItem2) arg;
            return new ActionItem(this.section, this.mediaInfo.getTitle(), format, format.getName(), true);
        }
    }

    /**
     * The rows that are formats; headers are not counted.
     */
    public final int getCount() {
        int count = 0;
        List items = getSectionItems();
        // A null row list counts as zero.
        if (items != null) {
            for (Object item : items) {
                if (item instanceof BaseDownloadTask) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public boolean allowsSelection() {
        return true;
    }

    public final String firstNonEmpty(String str, String str2) {
        return TextUtils.isEmpty(str) ? formatFallback(str2) : str;
    }

    public final String formatFallback(String str) {
        String suffix = StringDecoder.decode(-475070075899512L);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(-475074370866808L));
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public final String getTitle2() {
        MediaInfo mediaInfo = this.selected;
        if (mediaInfo == null) {
            return null;
        }
        if (isLoading()) {
            getTitle();
        }
        return mediaInfo.getTitle();
    }

    public final void onDetailLoaded(MediaInfo mediaInfo) {
        // The key is taken from the new detail before the rows are rebuilt, because buildList and
        // observeData both read it.
        this.key = mediaInfo.getKey();
        // selected must be set first: buildList, getTitle2, buildItems and getDurationText all
        // return null while it is null.
        this.selected = MediaInfoUtils.validateTask(mediaInfo);
        setSectionItems(buildList());
        setTitle(getTitle2());
        setFooters(buildItems());
        setSubtitle(getDurationText());
        this.navigator.execute();
        observeData();
    }

    public final void observeData() {
        // Registers a ReadyCallback on the matcher for the current key, with the fragment as
        // owner.
        TextMatcher.forKey(this.key).observe(this.fragment, new ReadyCallback(this));
    }

    @Override
    public void resume() {
        super.resume();
        // A pick made while several format rows existed ends navigation here, once, on the next
        // resume.
        if (this.pending) {
            this.pending = false;
            this.navigator.onEnd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MediaFormatPresenter mediaFormatPresenter = getHost();
        if (mediaFormatPresenter != null) {
            Observable resultData = mediaFormatPresenter.getResultData();
            if (resultData != null) {
                // Subscribes with this section as owner; with no host or no result data, no detail
                // is ever loaded.
                resultData.subscribe(this, new DetailLoadListener(this));
            }
        }
    }

    public final void applyTitle(String str) {
        // Marks the section as loading before the title is set; getTitle2 checks this flag.
        setLoading(true);
        setTitle(str);
        onTitleChanged(getTitle());
    }

    public final void onTitleChanged(String str) {
        setTitle(str);
        // With exactly one format row the choice is final and navigation ends now; otherwise it
        // waits for resume().
        if (getCount() == 1) {
            this.navigator.onEnd();
        } else {
            this.pending = true;
        }
    }

    /**
     * Re-points each row whose value is 1 at the first format with an equal tag and an equal name.
     * A row with no match keeps its old format and is disabled. The list is changed in place and
     * then returned.
     */
    public final List markSelected(List list, List formats) {
        int index = 0;
        for (Object item : list) {
            int next = index + 1;
            if (index < 0) {
                ExceptionUtils.fail();
            }
            // Every element must be a ValueHolder, and elements with value 1 must also be
            // BaseDownloadTask, or the casts throw ClassCastException.
            ValueHolder holder = (ValueHolder) item;
            if (holder.getValue() == 1) {
                BaseDownloadTask task = (BaseDownloadTask) holder;
                MediaItem2 format = task.getFormat();
                MediaItem2 match = null;
                Iterator iterator = formats.iterator();
                while (iterator.hasNext()) {
                    MediaItem2 candidate = (MediaItem2) iterator.next();
                    // TextUtils.equals treats two nulls as equal, so formats missing both tag and
                    // name can still match.
                    if (TextUtils.equals(candidate.getTag(), format.getTag())
                            && TextUtils.equals(candidate.getName(), format.getName())) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    task.setFormat(match);
                }
                task.setEnabled(match != null);
            }
            index = next;
        }
        return list;
    }

    public final List buildList() {
        MediaInfo mediaInfo = this.selected;
        if (mediaInfo == null) {
            return null;
        }
        MediaFormatPresenter host = getHost();
        // A fresh grouped list is built when the host has requested data or there are no rows yet.
        // Otherwise the existing rows, headers included, keep their order and are re-matched
        // against the merged format list.
        if (host != null && host.isRequested() || getSectionItems() == null || getSectionItems().isEmpty()) {
            return groupByCategory(MediaInfoUtils.mapList(mediaInfo, this.key, new ItemData(this, mediaInfo)));
        }
        List items = getSectionItems();
        List formats = mediaInfo.getFormats();
        markSelected(items, MediaInfoUtils.mergeLists(formats, mediaInfo.getDuration(), this.key));
        return markSelected(items, MediaInfoUtils.mergeLists(formats, mediaInfo.getDuration(), this.key));
    }

    public final List buildItems() {
        MediaInfo mediaInfo = this.selected;
        if (mediaInfo == null) {
            return null;
        }
        String text = ItemTextUtils.getGroupTitle(mediaInfo);
        // Gives a single footer line: the group title, or a fixed text when there is none.
        return ListUtils.singletonListOf(text == null ? StringDecoder.decode(-475168860147320L) : text);
    }

    public final String getDurationText() {
        // The duration is in seconds, e.g. 2 hours is 7,200 s and 7,200,000 ms.
        return this.selected != null ? FormatUtils.formatDuration(this.selected.getDuration() * FormatUtils.MILLIS_PER_SECOND) : null;
    }
}
