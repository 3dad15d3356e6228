/*
 * Binds a stream item into a list row: it loads the thumbnail, shows the HTML description trimmed
 * to two lines, and fills the count and time labels. Row clicks switch the description between its
 * trimmed and full forms. After each change, applyLinks re-adds web links and LinkResolver
 * matches, which replaceLink rewrites, and updateLinks decides whether the text view takes link
 * clicks. bindItem sets the raw description and page url fields, so it must run before any click
 * handler or trim, because those read them.
 */
package app.ui;

import com.easy.app.R;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.feed2.ShareUtils;
import app.strings.StringDecoder;
import com.easy.app.MainActivity;
import com.easy.app.MediaItem2;

import java.util.Objects;

import java.util.regex.Matcher;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.text.util.Linkify;
import androidx.appcompat.app.AppCompatActivity;
import app.stream.InfoItem;
import items.StreamInfoItem;

public abstract class AbstractStreamHolder extends InfoItemViewHolder {
    public static final String NAME = StringDecoder.decode(-1207284690456184L);
    public final RelativeLayout container;
    public String description;
    public final TextView descriptionView;
    public final TextView durationView;
    public final int padding;
    public final ImageView thumbnail;
    public final int thumbnailSize;
    public final TextView uploaderView;
    public String url;

    public AbstractStreamHolder(ContextHolder container, int layoutId, ViewGroup parent) {
        super(container, layoutId, parent);
        this.container = (RelativeLayout) this.itemView.findViewById(R.id.item_stream_container);
        this.thumbnail = (ImageView) this.itemView.findViewById(R.id.item_stream_thumbnail);
        this.durationView = (TextView) this.itemView.findViewById(R.id.item_duration);
        this.uploaderView = (TextView) this.itemView.findViewById(R.id.item_stream_uploader);
        this.descriptionView = (TextView) this.itemView.findViewById(R.id.item_stream_details);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 47.6 becomes
        // 47.
        int dimension = (int) container.getContext().getResources().getDimension(R.dimen.stream_thumbnail_size);
        this.thumbnailSize = dimension;
        dimension = (int) container.getContext().getResources().getDimension(R.dimen.stream_item_padding);
        this.padding = dimension;
    }

    public final void disableLinks() {
        this.descriptionView.setMovementMethod(null);
    }

    public final void enableLinks() {
        this.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * In touch mode this returns false whatever spans exist, so updateLinks removes the movement
     * method. Only outside touch mode, such as keyboard or trackpad navigation, do URL spans
     * switch link handling on.
     */
    public final boolean hasLinks() {
        if (this.itemView.isInTouchMode()) {
            return false;
        }
        URLSpan[] urlSpanArr = this.descriptionView.getUrls();
        return (urlSpanArr == null || urlSpanArr.length == 0) ? false : true;
    }

    public final void updateLinks() {
        if (hasLinks()) {
            enableLinks();
        } else {
            disableLinks();
        }
    }

    public final void trimDescription() {
        boolean linksBefore;
        // getLineCount is 0 until a layout exists, so a count above 2 also means getLayout below
        // is non-null.
        if (this.descriptionView.getLineCount() > 2) {
            linksBefore = false;
            int lastCharPos = 0;
            // This is the character offset just past the second line. For example, with 40
            // characters on each of the first two lines it is 80, and the space search starts at
            // 78.
            int end = this.descriptionView.getLayout().getLineEnd(1);
            String text = this.descriptionView.getText().toString();
            // Cut at the last space before the end of the second line, or near that end if there is none
            int lastSpacePos = text.lastIndexOf(' ', end - 2);
            if (lastSpacePos != -1) {
                lastCharPos = lastSpacePos;
            } else {
                lastCharPos = Math.max(end - 2, 0);
            }
            // The kept prefix comes from the rendered text, so markup and spans of the original
            // description are lost in the trimmed form. The prefix and the decoded suffix are
            // parsed as HTML again as one string.
            String endString = descriptionView.getText().subSequence(0, lastCharPos) + StringDecoder.decode(-1206945388039800L);
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    // Flag 63 is FROM_HTML_MODE_COMPACT on API 24 and later. Older releases only
                    // have the one-argument form.
                    this.descriptionView.setText(Html.fromHtml(endString, 63), TextView.BufferType.SPANNABLE);
                } else {
                    this.descriptionView.setText(Html.fromHtml(endString), TextView.BufferType.SPANNABLE);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // After a trim, links are switched off, so the trimmed text never takes link clicks.
            // Only the untrimmed or full form may take them, through updateLinks.
            linksBefore = true;
        } else {
            linksBefore = false;
        }
        applyLinks();
        if (linksBefore) {
            disableLinks();
        } else {
            updateLinks();
        }
    }

    public final void showFullDescription() {
        // 1000 lines lifts the two-line limit that bindItem set with setLines(2).
        this.descriptionView.setMaxLines(1000);
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                this.descriptionView.setText(Html.fromHtml(this.description, 63), TextView.BufferType.SPANNABLE);
            } else {
                this.descriptionView.setText(Html.fromHtml(this.description), TextView.BufferType.SPANNABLE);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        applyLinks();
        updateLinks();
    }

    /**
     * Mask 1 is Linkify.WEB_URLS. The second pass adds LinkResolver.pattern matches with no match
     * filter, and replaceLink builds the URL of each span.
     */
    public final void applyLinks() {
        Linkify.addLinks(this.descriptionView, 1);
        Linkify.addLinks(this.descriptionView, LinkResolver.pattern, null, null, (match, matched) -> replaceLink(match, matched));
    }

    /**
     * Linkify passes the whole match as matched, so the replace normally swaps all of it and the
     * span URL becomes url + decoded separator + resolved value. When resolve returns null or
     * anything throws, the matched text comes back unchanged and the span links to it as is.
     */
    public final String replaceLink(Matcher match, String matched) {
        try {
            LinkResolver.Match targetMatch = LinkResolver.resolve(match, this.description);
            if (targetMatch == null) {
                return matched;
            }
            String key = this.url;
            String group = match.group(0);
            Objects.requireNonNull(group);
            return key + matched.replace((CharSequence) group, StringDecoder.decode(-1206958272941688L) + targetMatch.getValue());
        } catch (Exception e) {
            String TAG = StringDecoder.decode(-1207009812549240L);
            Log.e(TAG, StringDecoder.decode(-1207100006862456L) + matched + StringDecoder.decode(-1207203086077560L), e);
            return matched;
        }
    }

    @Override
    public void bindItem(InfoItem item, Object extra) {
        // Items of any other type are ignored, and the row keeps whatever it showed before.
        if (!(item instanceof StreamInfoItem)) {
            return;
        }
        StreamInfoItem streamItem = (StreamInfoItem) item;
        com.bumptech.glide.Glide.with(MainActivity.controllerHolder).load(streamItem.getThumbnailUrl()).into(this.thumbnail);
        this.thumbnail.setVisibility(View.VISIBLE);
        View view = this.container;
        int i = this.padding;
        view.setPadding(i, i, i, i);
        this.thumbnail.setOnClickListener(view2 -> onThumbnailClick(streamItem, view2));
        this.url = streamItem.getPageUrl();
        // Resets a recycled row to two lines after showFullDescription may have expanded it.
        this.descriptionView.setLines(2);
        try {
            // If the item's description can't be read, the failure is only printed and binding
            // continues.
            this.description = streamItem.getDescription().getContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                this.descriptionView.setText(Html.fromHtml(this.description, 63), TextView.BufferType.SPANNABLE);
            } else {
                this.descriptionView.setText(Html.fromHtml(this.description), TextView.BufferType.SPANNABLE);
            }
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
        this.descriptionView.setOnTouchListener(ContextValues.INSTANCE);
        // A count of 0 means the view has not been laid out yet, so the trim is posted to run
        // after layout. Otherwise it runs at once.
        if (this.descriptionView.getLineCount() == 0) {
            this.descriptionView.post(() -> trimDescription());
        } else {
            trimDescription();
        }
        // A negative count shows a decoded placeholder string instead of a formatted number.
        if (streamItem.getCount() >= 0) {
            this.durationView.setText(MediaItem2.Companion.formatCount(streamItem.getCount()));
        } else {
            this.durationView.setText(StringDecoder.decode(-1206936798105208L));
        }
        // A known timestamp is shown relative to now, for example "3 hours ago". Otherwise the
        // item's own timestamp text is used.
        if (streamItem.getTimestamp() != null) {
            this.uploaderView.setText(DateUtils.getRelativeTimeSpanString(streamItem.getTimestamp().getValue()));
        } else {
            this.uploaderView.setText(streamItem.getTimestampText());
        }
        this.itemView.setOnClickListener(view3 -> onItemClick(streamItem, view3));
        this.itemView.setOnLongClickListener(view4 -> onItemLongClick(streamItem, view4));
    }

    public final void onItemClick(StreamInfoItem infoItem, View view) {
        onDescriptionClick();
        this.contextWrapper.getDefaultFilter();
    }

    /**
     * Copies the raw description string, before HTML parsing, and returns true so the long press
     * is consumed.
     */
    public final boolean onItemLongClick(StreamInfoItem infoItem, View view) {
        ShareUtils.copyText(this.contextWrapper.getContext(), this.description);
        return true;
    }

    public final void onThumbnailClick(StreamInfoItem infoItem, View view) {
        openUploader(infoItem);
    }

    public final void openUploader(StreamInfoItem item) {
        if (TextUtils.isEmpty(item.getUploaderUrl())) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) this.contextWrapper.getContext();
    }

    /**
     * Expands when the shown text differs from the rendered description, as it does after trimming.
     * Collapses only when the two match and the text spans more than two lines.
     */
    public final void onDescriptionClick() {
        if (this.description != null && this.descriptionView.getText().toString().equals((Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(this.description, 63) : Html.fromHtml(this.description)).toString())) {
            if (this.descriptionView.getLineCount() > 2) {
                trimDescription();
                return;
            }
            return;
        }
        showFullDescription();
    }
}
