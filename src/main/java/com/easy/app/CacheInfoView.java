/*
 * Builds a vertical card that shows counts for several app stores and lets the user hide, reveal
 * or wipe each one. The constructor inflates the layout, binds the labels, fetches the stores and
 * gives each row a pair of listeners that share one placeholder string. A tap swaps the row's
 * value label between that placeholder and a freshly built count; for the clear row, the tap must
 * first be confirmed in a dialog. A long press wipes the matching store, but only while the
 * placeholder is showing. A presenter created per view pushes colors and the live item count back
 * through ThemeColorListener when the view is attached to a window.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;

import ads.interstitial.StatsReporter;
import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.CacheStatsView;
import app.ui.CryptoUtil;
import app.ui.HistoryContract;
import app.ui.HistoryStore;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ScrollCallbacks;
import code.yance.app.musicplayer.preferences.QualityPreferenceDialog;
import code.yance.app.musicplayer.preferences.YesNoDialog;
import com.easy.app.ui.InfoCache2;
import androidx.core.content.ContextCompat;
import java.util.List;

public class CacheInfoView extends LinearLayout {

    /**
     * Component taken from App.componentHolder at construction; the queue, notifications and
     * playback-state stores below are all read from it.
     */
    public final AppComponent cacheManager;
    /**
     * These four stores back the three stat rows and the reset row. Each one is read by exactly
     * one build...Text method and emptied by exactly one long-press listener.
     */
    public PlaylistStore3 trackCache;
    public HistoryContract playlistCache;
    public SearchPreferences folderCache;
    public HistoryStore cacheStore;
    /**
     * Holds either a CacheStatsPresenter or, in the layout editor, a NoOpCacheCallback, as chosen
     * by createPresenter.
     */
    public ScrollCallbacks presenter;
    public View rootView;
    public CardView cardView;
    /**
     * Labels come in pairs. Each primaryLabel is a row title tinted by setTextPrimaryColorRes. The
     * value, count and detail labels hold the row's toggled text and are tinted by setValueColor.
     */
    public TextView primaryLabel1;
    public TextView valueLabel1;
    public TextView primaryLabel2;
    public TextView valueLabel2;
    public TextView primaryLabel3;
    public TextView valueLabel3;
    public TextView primaryLabel4;
    public TextView countLabel;
    public TextView primaryLabel5;
    public TextView detailLabel;
    public TextView primaryLabel6;
    public TextView valueLabel4;

    public CacheInfoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        // When a root is given, View.inflate attaches the layout's children to it and returns that
        // root. So rootView is this view itself, and findView searches its inflated children.
        this.rootView = View.inflate(context, R.layout.view_cache_info, this);
        this.cardView = (CardView) findView(R.id.cache_card);
        this.primaryLabel1 = findTextView(R.id.cache_stat1_label);
        this.valueLabel1 = findTextView(R.id.cache_stat1_detail);
        this.primaryLabel2 = findTextView(R.id.cache_stat2_label);
        this.valueLabel2 = findTextView(R.id.cache_stat2_detail);
        this.primaryLabel3 = findTextView(R.id.cache_stat3_label);
        this.valueLabel3 = findTextView(R.id.cache_stat3_detail);
        this.primaryLabel4 = findTextView(R.id.cache_reset_label);
        this.countLabel = findTextView(R.id.cache_reset_detail);

        // The quality row opens QualityPreferenceDialog through the main activity's fragment
        // manager. Any exception during that is printed, and the tap then has no other effect.
        findViewById(R.id.cache_quality_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    QualityPreferenceDialog qualityPreferenceDialog = new QualityPreferenceDialog();
                    FragmentTransaction fm = MainActivity.controllerHolder.getSupportFragmentManager().beginTransaction();
                    fm.add(qualityPreferenceDialog, StringDecoder.decode(-1406889000570488L));

                    // A normal commit happens only when this configuration value equals the
                    // decoded constant. Otherwise commitAllowingStateLoss still adds the dialog
                    // after the activity has saved its state, where a plain commit would throw
                    // IllegalStateException.
                    String adsfasldfkj = CryptoUtil.getConfigValue(StringDecoder.decode(-1406957720047224L), StringDecoder.decode(-1406992079785592L));
                    if(StringDecoder.decode(-1406949130112632L).equals(adsfasldfkj)){
                        fm.commit();
                    }else{
                        fm.commitAllowingStateLoss();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        TextView primaryLabel5 = findTextView(R.id.cache_clear_label);
        this.primaryLabel5 = primaryLabel5;
        // The clear row's title joins two string resources with a decoded separator between them.
        primaryLabel5.setText(context.getString(R.string.cache_clear_label) + StringDecoder.decode(-1408804555984504L) + context.getString(R.string.cache_clear_detail));
        this.detailLabel = findTextView(R.id.cache_clear_detail);
        this.primaryLabel6 = findTextView(R.id.cache_quality_label);
        this.valueLabel4 = findTextView(R.id.cache_quality_detail);
        // The store lookups must run before createPresenter, which takes cacheStore, and before
        // the build...Text calls further down, which read the stores.
        this.cacheManager = App.componentHolder.get();
        this.trackCache = cacheManager.getQueue();
        this.playlistCache = AppContainer2.services.getHistoryStore();
        this.folderCache = cacheManager.getNotifications();
        this.cacheStore = cacheManager.getPlaybackState();
        this.presenter = createPresenter();
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        // This placeholder is shared by every row's listeners. A value label showing exactly this
        // text counts as hidden, and hidden is the only state in which a long press wipes data.
        String string = context.getString(R.string.cache_tap_to_show);
        View findViewById = findViewById(R.id.cache_reset_row);
        findViewById.setOnClickListener(new ToggleTextClickListener(this, string));
        findViewById.setOnLongClickListener(new ResetTextLongClickListener(this, string));
        View findViewById2 = findViewById(R.id.cache_clear_row);
        // When StatsReporter.isActive is false the clear row is hidden, yet its listeners below
        // are still attached.
        if (!StatsReporter.isActive) {
            findViewById2.setVisibility(View.GONE);
        }

        findViewById2.setOnClickListener(new ConfirmClearClickListener(this, string));
        findViewById2.setOnLongClickListener(new ClearDataLongClickListener(this, string));
        // The stat rows start out showing real counts. So the first tap on a row shows the
        // placeholder, and a long press does nothing until that has happened. countLabel and
        // detailLabel are not set here; ThemeColorListener.setCount fills them.
        this.valueLabel1.setText(buildPlaylistCountText());
        this.valueLabel2.setText(buildPlaylistSizeText());
        this.valueLabel3.setText(buildHistoryCountText());
        View findViewById3 = findViewById(R.id.cache_stat1_row);
        findViewById3.setOnClickListener(new ToggleFirstStatClickListener(this, string));
        findViewById3.setOnLongClickListener(new ResetFirstStatLongClickListener(this, string));
        View findViewById4 = findViewById(R.id.cache_stat2_row);
        findViewById4.setOnClickListener(new ToggleSecondStatClickListener(this, string));
        findViewById4.setOnLongClickListener(new ResetSecondStatLongClickListener(this, string));
        View findViewById5 = findViewById(R.id.cache_stat3_row);
        findViewById5.setOnClickListener(new ToggleThirdStatClickListener(this, string));
        findViewById5.setOnLongClickListener(new ResetThirdStatLongClickListener(this, string));
    }

    // Falls back to the default attribute set and style for each bit set in mask.
    public CacheInfoView(Context context, AttributeSet attributeSet, int i, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public final View findView(int id) {
        return this.rootView.findViewById(id);
    }

    public final TextView findTextView(int id) {
        return (TextView) this.findView(id);
    }

    /**
     * Counts the entries from cacheStore.getAll() and formats them into the items-count string.
     * The reset row's listeners use it after toggling or clearing.
     */
    public String buildCountText() {
        return this.getContext().getString(R.string.cache_items_count, this.cacheStore.getAll().size());
    }

    /**
     * Builds the clear row's detail text from App.mediaSession. The base text is two string
     * resources joined by a decoded separator. When getCount is above zero, it appends the count,
     * a plural word chosen by that count, and the size in whole kilobytes. For example, 3 entries
     * totalling 5000 bytes give 3 and 4, because 5000 / 1024 truncates to 4. A count of zero or
     * below leaves only the base text.
     */
    public String buildCacheInfo() {
        long count = App.mediaSession.getCount();
        String info = this.getContext().getString(R.string.cache_info_label) + StringDecoder.decode(-1407589080239736L) + this.getContext().getString(R.string.main_menu_following);
        if (count > 0L) {
            long sizeKb = App.mediaSession.getSize() / 1024L;
            info = info + StringDecoder.decode(-1407597670174328L) + count + StringDecoder.decode(-1407610555076216L) + this.getContext().getResources().getQuantityString(R.plurals.plural_items, (int) count) + StringDecoder.decode(-1407619145010808L) + sizeKb + StringDecoder.decode(-1407632029912696L);
        }

        return info;
    }

    /**
     * Formats the current size of trackCache.get() into the tracks-count string. It runs at
     * construction and after each reveal or wipe of the first stat row.
     */
    public String buildPlaylistCountText() {
        Context context = this.getContext();
        List tracks = this.trackCache.get();
        return context.getString(R.string.cache_tracks_count, tracks.size());
    }

    /**
     * Same pattern as the tracks count, for the list returned by playlistCache.get() on the second
     * stat row.
     */
    public String buildPlaylistSizeText() {
        Context context = this.getContext();
        List playlists = this.playlistCache.get();
        return context.getString(R.string.cache_playlists_count, playlists.size());
    }

    /**
     * Same pattern for folderCache.getHistory() on the third stat row.
     */
    public String buildHistoryCountText() {
        Context context = this.getContext();
        List history = this.folderCache.getHistory();
        return context.getString(R.string.cache_history_count, history.size());
    }

    public final ThemeColorListener createColorListener() {
        return new ThemeColorListener(this);
    }

    /**
     * In the layout editor isInEditMode is true, so a no-op callback is used and
     * AppContainer2.services is never touched. Otherwise a CacheStatsPresenter is built with a
     * ThemeColorListener as its view, plus the playback host, cacheStore and connectivity checker.
     */
    public final ScrollCallbacks createPresenter() {
        return (ScrollCallbacks) (this.isInEditMode() ? new NoOpCacheCallback() : new CacheStatsPresenter(this.createColorListener(), AppContainer2.services.getPlaybackHost(), this.cacheStore, AppContainer2.services.getConnectivityChecker()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach triggers refresh, which reapplies the theme colors and, through setCount,
        // rewrites countLabel and detailLabel with live values.
        this.presenter.refresh();
    }

    @Override
    public void onDetachedFromWindow() {
        this.presenter.register();
        super.onDetachedFromWindow();
    }

    /**
     * Used only in edit mode; both callbacks are empty.
     */
    public static final class NoOpCacheCallback implements ScrollCallbacks {
        @Override
        public void refresh() {
        }

        @Override
        public void register() {
        }
    }

    /**
     * Handles a tap on the reset row. If countLabel shows the placeholder, it is replaced by
     * buildCountText; otherwise the placeholder is put back. Intrinsics.areEqual is a null-safe
     * equals on the label's current text.
     */
    public static final class ToggleTextClickListener implements View.OnClickListener {
        public final CacheInfoView owner;
        public final String label;

        public ToggleTextClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final void onClick(View view) {
            if (Intrinsics.areEqual(this.owner.countLabel.getText(), this.label)) {
                this.owner.countLabel.setText(this.owner.buildCountText());
            } else {
                this.owner.countLabel.setText(this.label);
            }
        }
    }

    /**
     * Handles a long press on the reset row. Both exits return true, so the press is consumed and
     * no click follows it.
     */
    public static final class ResetTextLongClickListener implements View.OnLongClickListener {
        public final CacheInfoView owner;
        public final String label;

        public ResetTextLongClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final boolean onLongClick(View view) {
            // While a count is visible, the press is swallowed without clearing anything.
            if (!Intrinsics.areEqual(this.owner.countLabel.getText(), this.label)) {
                return true;
            }
            // Wiping happens only from the hidden state. The new count is shown right away, which
            // takes the row out of that state, so a second long press will not clear again until
            // the row is hidden once more.
            this.owner.cacheStore.clear();
            this.owner.countLabel.setText(this.owner.buildCountText());
            return true;
        }
    }

    /**
     * Asks for confirmation. A positive answer only toggles detailLabel and clears nothing.
     */
    public static final class ConfirmClearClickListener implements View.OnClickListener {

        public CacheInfoView owner;
        public String label;

        public ConfirmClearClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final void onClick(View view) {

            try {
                YesNoDialog yesNoDialog = new YesNoDialog();

                // A true answer swaps detailLabel between the placeholder and buildCacheInfo, the
                // same swap the other rows perform on a plain tap. A false answer leaves the label
                // as it is.
                yesNoDialog.setResultCallback(new CacheInfoView.ConfirmCallback() {
                    @Override
                    public void onResult(boolean ninadfolnlj) {
                        if (ninadfolnlj) {
                            if (Intrinsics.areEqual(owner.detailLabel.getText(), label)) {
                                owner.detailLabel.setText(owner.buildCacheInfo());
                            } else {
                                owner.detailLabel.setText(label);
                            }
                        }

                    }
                });

                FragmentTransaction fm = MainActivity.controllerHolder.getSupportFragmentManager().beginTransaction();

                fm.add(yesNoDialog, StringDecoder.decode(-1406996374752888L));

                // Same commit choice as the quality row, but keyed on its own decoded
                // configuration name.
                String adsfasldfkj = CryptoUtil.getConfigValue(StringDecoder.decode(-1407035029458552L), StringDecoder.decode(-1407069389196920L));
                if(StringDecoder.decode(-1407026439523960L).equals(adsfasldfkj)){
                    fm.commit();
                }else{
                    fm.commitAllowingStateLoss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles a long press on the clear row. Only setCount and the confirmation callback write
     * detailLabel, so the placeholder this guard needs appears only after a confirmed tap.
     */
    public static final class ClearDataLongClickListener implements View.OnLongClickListener {

        public CacheInfoView owner;
        public String label;

        public ClearDataLongClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final boolean onLongClick(View view) {
            if (!Intrinsics.areEqual(this.owner.detailLabel.getText(), this.label)) {
                return true;
            }
            // Both App.mediaSession and InfoCache2 are wiped. A toast is then shown, and the
            // detail text is rebuilt from the now-cleared session.
            App.mediaSession.clear();
            InfoCache2.clear();
            Toast.makeText(this.owner.getContext(), StringDecoder.decode(-1407073684164216L), Toast.LENGTH_SHORT).show();
            this.owner.detailLabel.setText(this.owner.buildCacheInfo());
            return true;
        }
    }

    /**
     * The tap toggle for the first stat row: valueLabel1 alternates between the placeholder and
     * buildPlaylistCountText.
     */
    public static final class ToggleFirstStatClickListener implements View.OnClickListener {
        public final CacheInfoView owner;
        public final String label;

        public ToggleFirstStatClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final void onClick(View view) {
            if (Intrinsics.areEqual(this.owner.valueLabel1.getText(), this.label)) {
                this.owner.valueLabel1.setText(this.owner.buildPlaylistCountText());
            } else {
                this.owner.valueLabel1.setText(this.label);
            }
        }
    }

    /**
     * Empties trackCache only while valueLabel1 is hidden, then shows the recomputed count. A
     * visible count makes the press a consumed no-op.
     */
    public static final class ResetFirstStatLongClickListener implements View.OnLongClickListener {
        public final CacheInfoView owner;
        public final String label;

        public ResetFirstStatLongClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final boolean onLongClick(View view) {
            if (!Intrinsics.areEqual(this.owner.valueLabel1.getText(), this.label)) {
                return true;
            }
            this.owner.trackCache.clear();
            this.owner.valueLabel1.setText(this.owner.buildPlaylistCountText());
            return true;
        }
    }

    /**
     * The tap toggle for the second stat row, driven by buildPlaylistSizeText.
     */
    public static final class ToggleSecondStatClickListener implements View.OnClickListener {
        public final CacheInfoView owner;
        public final String label;

        public ToggleSecondStatClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final void onClick(View view) {
            if (Intrinsics.areEqual(this.owner.valueLabel2.getText(), this.label)) {
                this.owner.valueLabel2.setText(this.owner.buildPlaylistSizeText());
            } else {
                this.owner.valueLabel2.setText(this.label);
            }
        }
    }

    /**
     * Empties playlistCache only while valueLabel2 shows the placeholder.
     */
    public static final class ResetSecondStatLongClickListener implements View.OnLongClickListener {
        public final CacheInfoView owner;
        public final String label;

        public ResetSecondStatLongClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final boolean onLongClick(View view) {
            if (!Intrinsics.areEqual(this.owner.valueLabel2.getText(), this.label)) {
                return true;
            }
            this.owner.playlistCache.clear();
            this.owner.valueLabel2.setText(this.owner.buildPlaylistSizeText());
            return true;
        }
    }

    /**
     * The tap toggle for the third stat row, driven by buildHistoryCountText.
     */
    public static final class ToggleThirdStatClickListener implements View.OnClickListener {
        public final CacheInfoView owner;
        public final String label;

        public ToggleThirdStatClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final void onClick(View view) {
            if (Intrinsics.areEqual(this.owner.valueLabel3.getText(), this.label)) {
                this.owner.valueLabel3.setText(this.owner.buildHistoryCountText());
            } else {
                this.owner.valueLabel3.setText(this.label);
            }
        }
    }

    public static final class ResetThirdStatLongClickListener implements View.OnLongClickListener {
        public final CacheInfoView owner;
        public final String label;

        public ResetThirdStatLongClickListener(CacheInfoView owner, String label) {
            this.owner = owner;
            this.label = label;
        }

        @Override
        public final boolean onLongClick(View view) {
            if (!Intrinsics.areEqual(this.owner.valueLabel3.getText(), this.label)) {
                return true;
            }
            // This row's store is emptied through reset(), and its count is then read again from
            // getHistory().
            this.owner.folderCache.reset();
            this.owner.valueLabel3.setText(this.owner.buildHistoryCountText());
            return true;
        }
    }

    /**
     * The view side handed to CacheStatsPresenter. It turns color resource IDs into colors on the
     * owner's labels and card, and it writes the reset and clear rows' texts.
     */
    public static final class ThemeColorListener implements CacheStatsView {
        public final CacheInfoView owner;

        public ThemeColorListener(CacheInfoView owner) {
            this.owner = owner;
        }

        @Override
        public void setBusy(boolean busy) {
        }

        @Override
        public void setCardColor(int colorRes) {
            this.owner.cardView.setCardBackgroundColor(ContextCompat.getColor(this.owner.getContext(), colorRes));
        }

        @Override
        public void setCount(int count) {
            // Both countLabel and detailLabel are overwritten with live values. As a result, each
            // refresh puts the reset and clear rows back into the revealed state, even if the user
            // had hidden them.
            this.owner.countLabel.setText(
                    this.owner.getContext().getString(R.string.cache_items_count, count));
            this.owner.detailLabel.setText(this.owner.buildCacheInfo());
        }

        @Override
        public void setTextPrimaryColorRes(int colorRes) {
            // ContextCompat.getColor resolves the resource against the view's context, and the
            // resulting color goes to all six row titles.
            int color = ContextCompat.getColor(this.owner.getContext(), colorRes);
            this.owner.primaryLabel1.setTextColor(color);
            this.owner.primaryLabel2.setTextColor(color);
            this.owner.primaryLabel3.setTextColor(color);
            this.owner.primaryLabel4.setTextColor(color);
            this.owner.primaryLabel5.setTextColor(color);
            this.owner.primaryLabel6.setTextColor(color);
        }

        @Override
        public void setValueColor(int colorRes) {
            // The value labels all share one color, kept separate from the title color.
            int color = ContextCompat.getColor(this.owner.getContext(), colorRes);
            this.owner.valueLabel1.setTextColor(color);
            this.owner.valueLabel2.setTextColor(color);
            this.owner.valueLabel3.setTextColor(color);
            this.owner.countLabel.setTextColor(color);
            this.owner.detailLabel.setTextColor(color);
            this.owner.valueLabel4.setTextColor(color);
        }
    }

    /**
     * Receives the YesNoDialog answer; in ConfirmClearClickListener only true changes anything.
     */
    public interface ConfirmCallback {
        void onResult(boolean confirmed);
    }
}
