/*
 * Section whose rows are estimated formats for a list of items, not formats read from a loaded
 * detail. onStart builds audio and video rows sized from the duration and groups them under
 * category headers. It then fills the title, footers and subtitle and sets pending, so the next
 * resume() clears pending and runs the source action once. Tapping a row posts a bus event rather
 * than starting a download itself.
 */
package app.media2;

import com.easy.app.R;
import android.content.Context;
import android.os.Bundle;

import com.common.helper.ext.MediaFormatPresenter;
import com.easy.app.App;

import app.model.MediaItem2;
import app.net.EventBus;
import app.net.request.Preconditions;
import app.strings.StringDecoder;
import app.web.Constants;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BulkActionSection extends SectionBase {

    public static final SectionFactory FACTORY2 = new SectionFactory(null);

    public final List items;
    public final List subItems;
    public final List groups;
    public boolean pending;
    public final Action source;

    public static final class SectionFactory {
        public SectionFactory() {
        }

        /**
         * Puts the optional audio formats before the video formats, both built for the given
         * minute count.
         */
        public final List combineSections(float f) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(FormatCatalog.optionalAudioFormats(f));
            arrayList.addAll(FormatCatalog.videoFormats(f));
            return arrayList;
        }

        public SectionFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean allowsSelection() {
        return false;
    }

    public BulkActionSection(MediaFormatPresenter mediaFormatPresenter, List list, List list2, List list3, Long l, Action action, ScreenViewModel listener) {
        super(mediaFormatPresenter, l, listener);
        // Both the action and the listener must be non-null; the lists and the duration may be
        // null.
        Preconditions.checkNotNull(action, StringDecoder.decode(-474198197538424L));
        Preconditions.checkNotNull(listener, StringDecoder.decode(-474262622047864L));
        this.items = list;
        this.subItems = list2;
        this.groups = list3;
        this.source = action;
    }

    @Override
    public void resume() {
        super.resume();
        if (this.pending) {
            this.pending = false;
            this.source.execute();
        }
    }

    @Override
    public void onStart() {
        List list;
        List list2 = this.items;
        String decode;
        // Rows are rebuilt only when a duration is known and the item list is non-empty; otherwise
        // the section items keep their previous value.
        if (!(getDuration() == null || list2 == null || list2.isEmpty())) {
            float minuteThreshold = Constants.MINUTE_THRESHOLD;
            // Seconds become minutes, and the larger of that and the threshold is used. For
            // example, 600 s gives 10 minutes, which replaces the threshold only if the threshold
            // is below 10.
            if (((float) getDuration().longValue()) / 60.0f > minuteThreshold) {
                minuteThreshold = ((float) getDuration().longValue()) / 60.0f;
            }
            List<MediaItem2> combined = FACTORY2.combineSections(minuteThreshold);
            list = new ArrayList(SizedUtils.sizeOrDefault(combined, 10));
            for (MediaItem2 item : combined) {
                list.add(new SectionItem(this, this.items, item, item.getName()));
            }
            this.setSectionItems(this.groupByCategory(list));
        }
        if (this.items != null) {
            decode = App.getApplication().getResources().getQuantityString(R.plurals.items_count, this.items.size(), this.items.size());
            String.format(decode, Arrays.copyOf(new Object[0], 0));
        }
        this.setTitle(StringDecoder.decode(-474352816361080L));
        this.setFooters(this.subItems);
        // A null duration is shown as zero, and seconds are converted to milliseconds for
        // formatDuration.
        this.setSubtitle(FormatUtils.formatDuration(TimeUnit.SECONDS.toMillis(this.getDuration() != null ? this.getDuration() : 0)));
        // Defers the source action to the next resume().
        this.pending = true;
    }

    public final class SectionItem extends BaseDownloadTask {

        public final List items;
        public final BulkActionSection section;

        @Override
        public long getSize() {
            return this.getFormat().getDuration();
        }

        public SectionItem(BulkActionSection owner, List list, MediaItem2 downloadFormat, String title) {
            super(downloadFormat, title, true);
            this.section = owner;
            this.items = list;
        }

        @Override
        public String sizeText() {
            // The approximately-equal sign marks the size as an estimate.
            return "\u2248" + super.sizeText();
        }

        @Override
        public boolean execute(Context context, Bundle requestParams) {
            // Choosing a row only posts the numeric event 1114 on the bus and reports it as
            // handled.
            EventBus.getInstance().post(1114);
            return true;
        }
    }
}
