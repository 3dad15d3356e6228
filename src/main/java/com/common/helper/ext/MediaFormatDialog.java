/*
 * Supplies the download qualities offered for a media item, plus a confirm step for a chosen
 * format. MediaFormatDialog filters its primary formats through QualitySelector, choosing the
 * builder by mode and scaling by the item's length, and sets the queue on start.
 * ConfirmFormatDialog checks whether the chosen format matches any entry in its primary list. On a
 * match it shows a prompt whose click, through DialogClickListener, posts bus events; otherwise it
 * posts event 1114 at once.
 */
package com.common.helper.ext;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.media2.DownloadCallbacks;
import app.media2.TextMatcher;
import app.model.MediaItem2;
import app.net.EventBus;
import app.strings.StringDecoder;
import app.web.DurationDefaults;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Danh sách chất lượng cho phép người dùng chọn khi tải media.
 */
public final class MediaFormatDialog extends BaseMediaItem {
    public static final DialogCompanion companion = new DialogCompanion(null);

    public final List secondaryFormats;
    public final List fallbackFormats;
    public final List primaryFormats;
    public final DownloadCallbacks settings;
    /**
     * Zero selects QualitySelector.buildDefaultList; any other value selects buildNormalList.
     */
    public final int mode;
    /**
     * Set by onStart and cleared by onCleared, so onCleared calls settings.onStart only after an
     * onStart, and once per such start.
     */
    public boolean active;

    public MediaFormatDialog(
            List list, List listNormal,
            List listGood, long duration,
            DownloadCallbacks settings, int mode
    ) {
        super(duration);
        primaryFormats = list;
        secondaryFormats = listNormal;
        fallbackFormats = listGood;
        this.settings = settings;
        this.mode = mode;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (active) {
            active = false;
            DownloadCallbacks callbacks = settings;
            callbacks.onStart();
        }
    }

    @Override
    public void onStart() {
        // A null or empty primary list leaves the queue untouched, but active is still set.
        if (primaryFormats != null && !primaryFormats.isEmpty()) {
            List filtered = filterFormats(this.primaryFormats);
            setQueueItems(filtered);
        }
        active = true;
    }

    @Override
    public List getQueueItems() {
        // Filters anew on every call. With no primary list it falls back to the queue the base
        // class already holds.
        List filtered = primaryFormats != null ? filterFormats(primaryFormats) : null;
        return filtered != null ? filtered : peekQueueItems();
    }

    public final List filterFormats(List list) {
        // getId is compared with the default directly. When it is larger it is divided by 60, so
        // 600 becomes 10.0; otherwise the default is used unchanged.
        float videoDuration = DurationDefaults.DEFAULT_MINUTES;
        if (getId() > videoDuration) {
            videoDuration = getId() / 60.0F;
        }

        List result;
        if (mode == 0) {
            result = QualitySelector.instance.buildDefaultList(secondaryFormats, fallbackFormats, list, videoDuration);
        } else {
            result = QualitySelector.instance.buildNormalList(secondaryFormats, fallbackFormats, list, videoDuration);
        }
        return result;
    }

    public static final class DialogCompanion {

        public DialogCompanion() {
        }

        public DialogCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class ConfirmFormatDialog extends app.media2.MediaItem2 {

        public final List primary;
        public final List secondary;
        public final List fallback;

        public ConfirmFormatDialog(
                List primary, List secondary,
                List fallback, String title,
                int anchorId, Integer startX, Integer startY,
                MediaItem2 payload, int category, boolean isImportant
        ) {
            super(title, anchorId, startX, startY, payload, category, isImportant, null, 128, null);
            this.primary = primary;
            this.secondary = secondary;
            this.fallback = fallback;
        }

        @Override
        public long getSize() {
            return getFormat().getDuration();
        }

        public final boolean containsFormat(List<String> list, MediaItem2 item) {
            boolean match = false;
            // Checks every entry with no early exit; the result is true if any entry matches the
            // format.
            for (String str : list) {
                if (TextMatcher.matches(str, item)) {
                    match = true;
                }
            }
            return match;
        }

        // Hỏi lại người dùng trước khi tải nếu định dạng nằm trong danh sách chính
        @Override
        public boolean execute(Context context, Bundle bundle) {
            // On a match this returns false and leaves the outcome to the click handler; the
            // direct path returns trackCancel's true.
            boolean showRetryPrompt = containsFormat(primary, getFormat());
            if (!showRetryPrompt) {
                return trackCancel(bundle, context);
            }
            DialogClickListener listener = new DialogClickListener(this, bundle, context);
            showConfirm(context, listener);
            return false;
        }

        @Override
        public String sizeText() {
            // Prefixes the base text with an approximately-equal sign.
            return "\u2248" + super.sizeText();
        }

        public static final void onConfirmClick(ConfirmFormatDialog dialog, Bundle bundle, Context context, DialogInterface dialogInterface, int which) {
            // Runs for every button, since which is not inspected. Event 1114 is posted and the
            // dialog is closed, then a positive request code from the bundle is posted as well. A
            // missing key yields -1, and nothing more is posted.
            dialog.trackCancel(bundle, context);
            dialogInterface.dismiss();
            Bundle extras = bundle;
            if (extras != null) {
                int requestCode = extras.getInt(StringDecoder.decode(-469108661292664L), -1);
                if (requestCode > 0) {
                    EventBus.getInstance().post(requestCode);
                }
            }
        }

        /**
         * Ignores its arguments, posts event 1114 and always returns true.
         */
        public final boolean trackCancel(Bundle bundle, Context context) {
            EventBus.getInstance().post(1114);
            return true;
        }
    }
}
