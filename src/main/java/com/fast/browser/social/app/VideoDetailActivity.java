/*
 * Shows a video's title, link and description, which a VideoDetailPresenter loads from the id in
 * the launching intent. Launcher.start and both click listeners defer their action to the
 * DownloadSink callback of AppSettings.showBanner: starting this activity, copying on a title tap,
 * reloading on a link tap. The presenter, created once by PresenterHolder, fills the text views
 * and shows toasts through DetailViewCallbacks. onCreate binds the views before load(), and
 * onDestroy calls release() before the superclass.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.easy.app.App;
import com.evmevel.android.R;

import java.util.Objects;

import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.ui.DownloadSink;
import app.ui.PointerIconHelper;
import kotlin.TypeCastException;

public final class VideoDetailActivity extends androidx.appcompat.app.AppCompatActivity {
    private final PresenterHolder holder = new PresenterHolder(this);

    private View descriptionView;

    private View linkView;

    private View titleView;

    public static final Launcher launcher = new Launcher();

    /**
     * Connects the presenter's VideoDetailView calls to this activity's text views, the clipboard
     * and toasts.
     */
    public static final class DetailViewCallbacks implements VideoDetailView {
        final VideoDetailActivity activity;

        DetailViewCallbacks(VideoDetailActivity videoDetailActivity) {
            this.activity = videoDetailActivity;
        }

        @Override
        public void copyToClipboard(String title) {
            // A null from getSystemService raises TypeCastException rather than a
            // NullPointerException at the cast.
            Object systemService = this.activity.getSystemService(codec.StringDecryptor.decrypt(-352382193128793L));
            if (systemService == null) {
                throw new TypeCastException(codec.StringDecryptor.decrypt(-352450912605529L));
            }
            ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(codec.StringDecryptor.decrypt(-352425142801753L), title));
        }

        @Override
        public void showTitle(String title) {
            this.activity.getTitleView().setText(title);
        }

        @Override
        public void showMessage(int messageRes) {
            // Takes a string resource id and shows it as a long toast.
            Toast.makeText(this.activity, messageRes, Toast.LENGTH_LONG).show();
        }

        @Override
        public void showLink(String url) {
            this.activity.getLinkView().setText(url);
        }

        @Override
        public void showDescription(String description) {
            this.activity.getDescriptionView().setText(description);
        }
    }

    private final DetailViewCallbacks createViewCallbacks() {
        return new DetailViewCallbacks(this);
    }

    /**
     * Throws IllegalArgumentException when the intent is null or lacks the extra, and
     * requireNonNull throws NullPointerException when the extra is present but null. onCreate
     * catches neither, so both propagate out of it.
     */
    private final String getVideoId(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException(codec.StringDecryptor.decrypt(-352837459662169L));
        }
        if (!intent.hasExtra(codec.StringDecryptor.decrypt(-353185352013145L))) {
            throw new IllegalArgumentException(codec.StringDecryptor.decrypt(-353520359462233L));
        }
        String stringExtra = intent.getStringExtra(codec.StringDecryptor.decrypt(-353352855737689L));
        Objects.requireNonNull(stringExtra);
        return stringExtra;
    }

    /**
     * Hands over the playback state from App.componentHolder and two string resource ids together
     * with the view callbacks.
     */
    public final VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenterImpl(createViewCallbacks(), App.componentHolder.get().getPlaybackState(), R.string.cb, R.string.ca);
    }

    public final TextView getDescriptionView() {
        return (TextView) descriptionView;
    }

    public final TextView getTitleView() {
        return (TextView) titleView;
    }

    public final VideoDetailPresenter getPresenter() {
        return this.holder.get();
    }

    public final TextView getLinkView() {
        return (TextView) linkView;
    }

    public static final class Launcher {
        public final void start(Context context, String videoId) {
            try {
                // The intent is built and started only inside onResult, whatever value success
                // has. Exceptions thrown while calling showBanner are swallowed, in which case the
                // activity does not open.
                AppSettings.getInstance().showBanner(codec.StringDecryptor.decrypt(-352330653521241L).equals(CryptoUtil.getConfigValue(codec.StringDecryptor.decrypt(-352347833390425L), codec.StringDecryptor.decrypt(-352377898161497L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean success) {
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra(codec.StringDecryptor.decrypt(-352163149796697L), videoId);
                        // A non-Activity context cannot start an activity in its own task, so it
                        // gets the new-task flag together with clear-top.
                        if (!(context instanceof Activity)) {
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                            intent.addFlags(335544320);
                        }
                        context.startActivity(intent);
                    }
                });
            } catch (Exception ignored) {
            }
        }

        private Launcher() {
        }
    }

    static final class ReloadClickListener implements View.OnClickListener {
        final VideoDetailActivity activity;

        ReloadClickListener(VideoDetailActivity videoDetailActivity) {
            this.activity = videoDetailActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                // The reload runs only once showBanner calls back; any exception while setting
                // this up is swallowed and nothing reloads.
                AppSettings.getInstance().showBanner(codec.StringDecryptor.decrypt(-352794509989209L).equals(CryptoUtil.getConfigValue(codec.StringDecryptor.decrypt(-352811689858393L), codec.StringDecryptor.decrypt(-352833164694873L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean success) {
                        ReloadClickListener.this.activity.getPresenter().reload();
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    static final class CopyClickListener implements View.OnClickListener {
        final VideoDetailActivity activity;

        CopyClickListener(VideoDetailActivity videoDetailActivity) {
            this.activity = videoDetailActivity;
        }

        @Override
        public final void onClick(View view) {
            try {
                // The copy runs only once showBanner calls back; any exception while setting this
                // up is swallowed and nothing is copied.
                AppSettings.getInstance().showBanner(codec.StringDecryptor.decrypt(-352751560316249L).equals(CryptoUtil.getConfigValue(codec.StringDecryptor.decrypt(-352768740185433L), codec.StringDecryptor.decrypt(-352790215021913L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean success) {
                        CopyClickListener.this.activity.getPresenter().copy();
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before super.onCreate
        // and setContentView install the content.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bb);
        this.titleView = findViewById(R.id.gw);
        this.linkView = findViewById(R.id.gv);
        this.descriptionView = findViewById(R.id.gu);
        // Both clickable views, the title for copying and the link for reloading, get their
        // pointer icon from PointerIconHelper before their listeners are set.
        PointerIconHelper styler = PointerIconHelper.INSTANCE;
        TextView titleView = getTitleView();
        styler.applyPointerIcon(titleView);
        titleView.setOnClickListener(new CopyClickListener(this));
        TextView linkView = getLinkView();
        styler.applyPointerIcon(linkView);
        linkView.setOnClickListener(new ReloadClickListener(this));
        // Runs last, once all three text views are bound, so the presenter's show callbacks have
        // targets.
        getPresenter().load(getVideoId(getIntent()));
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the superclass tears the activity down.
        getPresenter().release();
        super.onDestroy();
    }

    /**
     * Caches the first presenter, so onCreate, the clicks and onDestroy share one instance. It
     * uses no locking; every call shown comes from activity callbacks.
     */
    static final class PresenterHolder {
        final VideoDetailActivity activity;

        PresenterHolder(VideoDetailActivity videoDetailActivity) {
            this.activity = videoDetailActivity;
        }

        private VideoDetailPresenter presenter;

        public final VideoDetailPresenter get() {
            if (this.presenter == null) {
                this.presenter = this.activity.createPresenter();
            }
            return this.presenter;
        }
    }
}
