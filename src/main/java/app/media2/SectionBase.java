/*
 * Shared state for a list section on a format screen. It holds the host presenter, a duration and
 * a listener, plus the mutable title, subtitle, footers, rows and loading flag that subclasses
 * fill in. Subclasses decide through allowsSelection whether rows can be chosen. They use
 * groupByCategory to turn a flat list of download tasks into headed groups.
 */
package app.media2;

import com.easy.app.R;
import java.util.ArrayList;
import java.util.List;

import com.common.helper.ext.MediaFormatPresenter;

import app.web.BaseController;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.webview2.MediaUtils;

public abstract class SectionBase extends BaseController {
    public static final SectionDefaults FACTORY = new SectionDefaults(null);

    public final Long duration;
    public final MediaFormatPresenter host;
    public final ScreenViewModel listener;
    public boolean loading;
    public List footers;
    public String subtitle;
    public List sectionItems;
    public String title;

    public SectionBase(MediaFormatPresenter mediaFormatPresenter, Long duration, ScreenViewModel listener) {
        this.host = mediaFormatPresenter;
        this.duration = duration;
        this.listener = listener;
    }

    public static final class SectionDefaults {
        public SectionDefaults() {
        }

        public SectionDefaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    public abstract boolean allowsSelection();

    public final Long getDuration() {
        return this.duration;
    }

    public final MediaFormatPresenter getHost() {
        return this.host;
    }

    public final List getFooters() {
        return this.footers;
    }

    /**
     * Final entry point whose answer comes from each subclass's allowsSelection.
     */
    public final boolean canSelect() {
        return allowsSelection();
    }

    public final List getSectionItems() {
        return this.sectionItems;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setFooters(List list) {
        this.footers = list;
    }

    public final void setSectionItems(List list) {
        this.sectionItems = list;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final void setLoading(boolean z) {
        this.loading = z;
    }

    /**
     * Sorts tasks into audio, video and image buckets in one pass, keeping the input order within
     * each bucket. Each non-empty bucket is then emitted after its SpanRange header, in that fixed
     * order. For example, two videos and one audio give audio header, audio, video header, video,
     * video.
     */
    public final List groupByCategory(List list) {
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        List arrayList3 = new ArrayList();
        // Every element must be a BaseDownloadTask; a task that matches none of the three checks
        // is dropped from the result.
        for (BaseDownloadTask baseDownloadTask : (List<BaseDownloadTask>) list) {
            // The checks run in order, so a format that passes both the audio and the video test
            // is placed under audio.
            if (MediaUtils.isAudio(baseDownloadTask.getFormat())) {
                arrayList.add(baseDownloadTask);
            } else if (MediaUtils.isVideo(baseDownloadTask.getFormat())) {
                arrayList2.add(baseDownloadTask);
            } else if (MediaUtils.isImage(baseDownloadTask.getFormat())) {
                arrayList3.add(baseDownloadTask);
            }
        }
        List arrayList4 = new ArrayList();
        if (!arrayList.isEmpty()) {
            arrayList4.add(new SpanRange(R.drawable.ic_format_audio, R.string.section_audio));
            arrayList4.addAll(arrayList);
        }
        if (!arrayList2.isEmpty()) {
            arrayList4.add(new SpanRange(R.drawable.ic_format_video, R.string.section_video));
            arrayList4.addAll(arrayList2);
        }
        if (!arrayList3.isEmpty()) {
            arrayList4.add(new SpanRange(R.drawable.ic_format_image, R.string.section_images));
            arrayList4.addAll(arrayList3);
        }
        return arrayList4;
    }
}
