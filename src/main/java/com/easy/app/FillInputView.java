/*
 * A suggestion row that inflates its own layout and shows the suggestion text with the part after
 * a matching query in bold. Taps on the row and on the arrow each record a decoded source tag in
 * app settings, then go to one settable listener. Colors come from the shared host's current
 * screen config. The host callback is registered on attach and removed on detach, and each attach
 * or change notification re-reads the current config. Items arrive through the adapter's bind,
 * which stores the suggestion so getContent can return its text later.
 */
package com.easy.app;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.strings.StringDecoder;

import app.ui.AppSettings;

import app.ui.RippleDrawables;

import app.ui.Suggestion;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ScreenConfig;

import app.ui.StringUtils;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 输入建议项视图
 */
public final class FillInputView extends FrameLayout
        implements HeaderAdapter.ItemBinder {

    /**
     * Taken from the app container in the constructor; it supplies currentTrack and the
     * change-callback registration.
     */
    public final PlaybackHost themeManager;
    public final ThemeListener themeListener;

    public final ImageView icon;
    public final TextView label;
    public final ImageView arrow;
    /**
     * May stay null; both tap handlers check it before calling.
     */
    public FillInputClickListener clickListener;
    public Suggestion item;
    public View root;

    public FillInputView(Context context, AttributeSet attrs, int defStyleAttr,
                         int zeroCheck, Object nullCheck) {
        // Bit 2 of the mask drops attrs and bit 4 drops defStyleAttr; the last argument is not
        // used.
        this(context,
                (zeroCheck & 2) != 0 ? null : attrs,
                (zeroCheck & 4) != 0 ? 0 : defStyleAttr);
    }

    public static void applyThemeOrDefault(FillInputView view, ScreenConfig config, int flags, Object unused) {
        // With bit 1 set, the passed config is ignored and the host's current one is used; both
        // callers pass null with bit 1 set.
        view.applyTheme((flags & 1) != 0 ? view.themeManager.currentTrack() : config);
    }

    public final ThemeListener createThemeListener() {
        return new ThemeListener(this);
    }

    public final void applyTheme(ScreenConfig config) {
        // Colors are resolved from resource ids each time, so a new config takes effect on the
        // next apply.
        int textColor = ContextCompat.getColor(getContext(), config.getTextPrimaryColorRes());
        int iconColor = ContextCompat.getColor(getContext(), config.getIconColorRes());
        icon.setColorFilter(iconColor);
        label.setTextColor(textColor);
        arrow.setColorFilter(iconColor);
    }

    @Override
    public void bind(Object item, List payloads) {
        setItem((Suggestion) item, payloads);
    }

    /**
     * Payloads are ignored, so every bind redraws the whole label.
     */
    public void setItem(Suggestion item, List payloads) {
        this.item = item;
        bindLabel(item);
    }

    public final void bindLabel(Suggestion item) {
        String text = item.getText();
        String query = item.getQuery();

        // Plain text is shown when the query is longer than the text, is empty, or is not reported
        // as a prefix by StringUtils.startsWithPrefix. For example, text hello world with query
        // hel bolds lo world.
        if (text.length() < query.length() || !StringUtils.startsWithPrefix(text, query, false, 2, null) || query.length() == 0) {
            label.setText(text);
            return;
        }

        SpannableString spannable = new SpannableString(text);
        // The bold span runs from the query's length to the end of the text, so the part matching
        // the query stays regular.
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                query.length(),
                text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        label.setText(spannable);
    }

    public final String getContent() {
        Suggestion item = this.item;
        if (item != null) {
            return item.getText();
        }
        // Intrinsics.throwNpe throws a NullPointerException, so this must only be called after an
        // item is bound; the throw null line below is never reached.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering before applying keeps the row in step with the host from the moment it
        // attaches. The matching removeCallback in onDetachedFromWindow keeps registrations
        // balanced across repeated attach cycles.
        themeManager.addCallback(themeListener);
        applyThemeOrDefault(this, null, 1, null);
    }

    @Override
    public void onDetachedFromWindow() {
        themeManager.removeCallback(themeListener);
        super.onDetachedFromWindow();
    }

    public final void setOnFillInputClickListener(FillInputClickListener listener) {
        clickListener = listener;
    }

    public FillInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's views to this frame, so the
        // child lookups below search them.
        View inflated = LayoutInflater.from(context).inflate(R.layout.item_fill_input, this);
        this.root = inflated;
        this.icon = (ImageView) inflated.findViewById(R.id.icon);
        this.label = (TextView) inflated.findViewById(R.id.title);
        this.arrow = (ImageView) inflated.findViewById(R.id.arrow);

        this.themeManager = AppContainer2.services.getPlaybackHost();
        this.themeListener = createThemeListener();

        setBackground(RippleDrawables.create(context));

        setOnClickListener(new ItemClickListener(this));
        arrow.setOnClickListener(new IconClickListener(this));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    public static final class ThemeListener implements PlaybackHost.Callback2 {

        public final FillInputView owner;

        public ThemeListener(FillInputView owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged() {
            FillInputView.applyThemeOrDefault(owner, null, 1, null);
        }
    }

    public static final class ItemClickListener implements View.OnClickListener {

        public final FillInputView owner;

        public ItemClickListener(FillInputView owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            // The source tag is appended before the listener runs, and even when no listener is
            // set.
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1404990625025656L));
            FillInputClickListener listener = owner.clickListener;
            if (listener != null) {
                listener.onItemClicked();
            }
        }
    }

    public static final class IconClickListener implements View.OnClickListener {

        public final FillInputView owner;

        public IconClickListener(FillInputView owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            AppSettings.getInstance().appendSource(StringDecoder.decode(-1405020689796728L));
            FillInputClickListener listener = owner.clickListener;
            if (listener != null) {
                listener.onIconClicked();
            }
        }
    }

    public interface FillInputClickListener {

        void onIconClicked();

        void onItemClicked();
    }
}
