/*
 * Shows a details screen for a link passed in the intent extras. onCreate sets the theme, sets a
 * window flag, finds the views, attaches three click listeners and starts the presenter with the
 * link, and onDestroy releases it. The presenter updates the screen through ViewCallback, which
 * sets texts and colours, loads an image with Glide and shows or hides the videos list and its
 * progress bar. Each click first calls AppSettings.showBanner and reaches the presenter only from
 * the banner's onResult callback. WindowHelper, shared as HELPER, starts this activity the same
 * way and sets the light system-bar bits.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.AppSettings;
import app.ui.CryptoUtil;
import app.ui.DetailsPresenter;
import app.ui.DetailsView;
import app.ui.DownloadSink;

import code.yance.app.musicplayer.util.PreferenceUtil;

import androidx.core.content.ContextCompat;
import themes.ThemeUtils;
import androidx.appcompat.app.AppCompatDelegate;
import systembars.WindowUtil;
import com.bumptech.glide.Glide;
import base.BaseActivity;

import java.util.List;

public final class YChsActivity extends BaseActivity {


    public final TextView getTitleView() {
        return (TextView) this.titleView;
    }

    public View titleView;

    public final View getBottomBar() {
        return bottomBar;
    }

    public View bottomBar;


    public final View getCloseButton() {
        return this.closeButton;
    }

    public View closeButton;

    public final View getPlayButton() {
        return this.playButton;
    }

    public View playButton;

    public final DetailsPresenter getPresenter() {
        return presenterHolder.getPresenter();
    }

    /**
     * This field initializer runs while the activity is being constructed, before onCreate, so the
     * presenter exists before any view is found. ViewCallback reads views through the getters only
     * when called, so the presenter must not call the view before onCreate assigns them.
     */
    public final PresenterHolder presenterHolder = new PresenterHolder(this);

    public final VideosView getVideosView() {
        return (VideosView) this.videosView;
    }

    public View videosView;


    public final CardView getCardView() {
        return (CardView) this.cardView;
    }

    public View cardView;

    public final TextView getSubtitleView() {
        return (TextView) this.subtitleView;
    }

    public View subtitleView;

    public final ImageView getImageView() {
        return (ImageView) this.imageView;
    }

    public View imageView;

    /**
     * The theme is set before setContentView so the layout inflates with it. The alternate overlay
     * is applied after the base theme so its values take precedence. The window is prepared before
     * the content is set and the insets after.
     */
    public void applyTheme(int res) {
        this.setTheme(ThemeUtils.getThemeRes(this));
        if (PreferenceUtil.INSTANCE.shouldApplyDisplayTheme()) {
            AppCompatDelegate.setDefaultNightMode(ThemeUtils.getThemeMode(this));
        }
        if (PreferenceUtil.INSTANCE.useAlternateTheme()) {
            this.setTheme(R.style.FontThemeOverlay);  //AtomicUsedTheme
        }
        WindowUtil.prepareWindow(this);
        setContentView(res);
        WindowUtil.applyInsets(this);
        WindowUtil.setStatusBarLight(this, true);
        WindowUtil.setNavBarLight(this, true);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Resets the static splash flag each time this screen is created.
        App.isSplashShown = false;
        this.applyTheme(R.layout.activity_details);  //activity_details
        try {
            // Passing 8192 as both value and mask sets only that bit and leaves the other window
            // flags alone. Any exception is ignored so the screen still opens.
            this.getWindow().setFlags(8192, 8192);
        } catch (Exception e) {
        }
        titleView = this.findViewById(R.id.details_title);
        bottomBar = this.findViewById(R.id.details_bottom_bar);
        closeButton = this.findViewById(R.id.details_close);
        playButton = this.findViewById(R.id.details_play);
        imageView = this.findViewById(R.id.details_image);
        videosView = this.findViewById(R.id.details_videos);
        cardView = this.findViewById(R.id.details_card);
        subtitleView = this.findViewById(R.id.details_subtitle);
        // The close button calls onCloseClicked through PlayClickListener, and the play button
        // calls onPlayClicked through NextClickListener.
        this.getCloseButton().setOnClickListener(new PlayClickListener(this));
        this.getPlayButton().setOnClickListener(new NextClickListener(this));

        this.getCardView().setOnClickListener(new SubtitleClickListener(this));
        Bundle extras = this.getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, and this line would then
        // throw. Callers must therefore put the link in, as WindowHelper.launch does with its
        // extra.
        String link = extras.getString(StringDecoder.decode(-1449443536539256L));
        this.getPresenter().start(link);
    }


    @Override
    public void onDestroy() {
        // The presenter is released before super.onDestroy, while the activity and its views are
        // still in place.
        this.getPresenter().release();
        super.onDestroy();
    }

    public static final class PresenterHolder {
        public final YChsActivity owner;

        public DetailsPresenter presenter;

        public PresenterHolder(YChsActivity presenter) {
            super();
            this.owner = presenter;
            // Called while the owning activity is still being constructed, so createPresenter sees
            // none of the views yet.
            this.presenter = owner.createPresenter();
        }

        public final DetailsPresenter getPresenter() {
            return presenter;
        }
    }

    public final DetailsPresenter createPresenter() {
        ViewCallback view = this.createViewCallback();
        AppContainer2.ServiceLocator services = AppContainer2.services;
        PlaylistStore2 repository = services.getPlayerCore();
        DataSource2 coordinator = services.getPlaybackController();
        AppComponent component = App.componentHolder.get();
        return new PlayerPresenter2(
                view, repository, coordinator, services.getPlaybackHost(),
                component.getAudioFocus(), component.getPlayer(), services.getNotificationHelper(),
                component.getCustomData(), services.getCallbacks(), services.getSession(),
                services.getItemStore(), R.string.no_connection, new StringProvider(this));
    }

    public static final class StringProvider implements PlayerPresenter2.LabelProvider {
        public final YChsActivity owner;

        public StringProvider(YChsActivity activity) {
            super();
            this.owner = activity;
        }

        @Override
        public String labelFor(int resId) {
            // Turns a string resource id, such as the R.string.no_connection passed to the
            // presenter, into text using the activity's resources.
            return owner.getString(resId);
        }
    }

    public static final class ViewCallback implements DetailsView {
        public final YChsActivity owner;

        public ViewCallback(YChsActivity activity) {
            super();
            this.owner = activity;
        }

        @Override
        public void setTitle(String text) {
            owner.getTitleView().setText(text);
        }

        @Override
        public void setBackgroundColor(int color) {
            // The presenter passes a colour resource id, and ContextCompat resolves it to a colour
            // before it fills the window background.
            owner.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(owner, color)));
        }

        @Override
        public void setStatusBarColor(int color) {
            int resolved = ContextCompat.getColor(owner, color);
            owner.getWindow().setStatusBarColor(resolved);
        }

        @Override
        public void setNavigationBarColor(int color) {
            int resolved = ContextCompat.getColor(owner, color);
            owner.getWindow().setNavigationBarColor(resolved);
        }

        @Override
        public void setLightStatusBar(boolean enabled) {
            // Uses the shared HELPER, which changes one bit of the decor view's system UI flags
            // and keeps the others.
            HELPER.setLightStatusBar(owner.getWindow(), enabled);
        }

        @Override
        public void setLightNavigationBar(boolean enabled) {
            HELPER.setLightNavigationBar(owner.getWindow(), enabled);
        }

        @Override
        public void setCardColor(int color) {
            owner.getCardView().setCardBackgroundColor(ContextCompat.getColor(owner, color));
        }

        @Override
        public void setBottomBarColor(int color) {
            owner.getBottomBar().setBackgroundColor(ContextCompat.getColor(owner, color));
        }

        @Override
        public void setSubtitleColor(int color) {
            owner.getSubtitleView().setTextColor(ContextCompat.getColor(owner, color));
        }

        @Override
        public void setSubtitle(String text) {
            owner.getSubtitleView().setText(text);
        }

        @Override
        public void displayVideos(List items) {
            owner.getVideosView().showVideos(items);
        }

        @Override
        public void hideVideos() {
            owner.getVideosView().hideContent();
        }

        @Override
        public void showLoading() {
            owner.getVideosView().showProgress();
        }

        @Override
        public void hideLoading() {
            owner.getVideosView().hideProgress();
        }

        @Override
        public void finishScreen() {
            owner.finish();
        }

        @Override
        public void loadImage(String url, int placeholderRes) {
            // Glide.with(owner) ties the load to this activity's lifecycle. The placeholder shows
            // until the image at url is ready, and centerCrop fills the image view.
            Glide.with(owner)
                    .load(url)
                    .centerCrop()
                    .placeholder(placeholderRes)
                    .into(owner.getImageView());
        }
    }

    public final ViewCallback createViewCallback() {
        return new ViewCallback(this);
    }

    public static final class PlayClickListener implements View.OnClickListener {
        public final YChsActivity owner;

        public PlayClickListener(YChsActivity activity) {
            super();
            this.owner = activity;
        }

        @Override
        public final void onClick(View v) {
            try {
                // showBanner gets true only when the config value equals the fixed string. The
                // presenter is called from onResult whatever the connected value is. Any exception
                // here is ignored, so the click then does nothing.
                AppSettings.getInstance().showBanner(StringDecoder.decode(-1449314687520376L).equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1449331867389560L), StringDecoder.decode(-1449353342226040L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean connected) {
                        PlayClickListener.this.owner.getPresenter().onCloseClicked();
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    public static final class NextClickListener implements View.OnClickListener {

        public final YChsActivity owner;

        public NextClickListener(YChsActivity activity) {
            super();
            this.owner = activity;
        }

        @Override
        public final void onClick(View v) {
            try {
                AppSettings.getInstance().showBanner(StringDecoder.decode(-1449357637193336L).equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1449374817062520L), StringDecoder.decode(-1449396291899000L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean connected) {
                        NextClickListener.this.owner.getPresenter().onPlayClicked();
                    }
                });
            } catch (Exception e) {
            }
        }
    }


    public static final class SubtitleClickListener implements View.OnClickListener {
        public final YChsActivity owner;

        public SubtitleClickListener(YChsActivity activity) {
            super();
            this.owner = activity;
        }

        @Override
        public final void onClick(View v) {
            try {
                AppSettings.getInstance().showBanner(StringDecoder.decode(-1449400586866296L).equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1449417766735480L), StringDecoder.decode(-1449439241571960L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean connected) {
                        // Sends the subtitle view's text as it is when the banner reports its
                        // result, not as it was at click time.
                        SubtitleClickListener.this.owner.getPresenter().onCardClicked(SubtitleClickListener.this.owner.getSubtitleView().getText().toString());
                    }
                });
            } catch (Exception e) {
            }
        }
    }


    /**
     * Assigned once in the static initializer at the end of the class, and shared by every
     * ViewCallback.
     */
    public static final WindowHelper HELPER;


    public static final class WindowHelper {
        public final void launch(Context context, String subtitle) {
            try {

                AppSettings.getInstance().showBanner(StringDecoder.decode(-1449267442880120L).equals(CryptoUtil.getConfigValue(StringDecoder.decode(-1449284622749304L), StringDecoder.decode(-1449310392553080L))), new DownloadSink() {
                    @Override
                    public void onResult(boolean connected) {
                        // Runs only after the banner reports its result. The context and subtitle
                        // are captured from the launch call.
                        Intent intent = new Intent(context, YChsActivity.class);
                        if (!(context instanceof Activity)) {
                            // A context that is not an Activity needs a new task to start an
                            // activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                        intent.putExtra(StringDecoder.decode(-1449099939155576L), subtitle);
                        context.startActivity(intent);
                    }
                });

            } catch (Exception e) {

            }
        }


        public void setLightStatusBar(Window window, boolean enable) {
            int flags = window.getDecorView().getSystemUiVisibility();
            if (enable) {
                flags |= 8192;
            } else {
                // -8193 is the complement of 8192, so the AND clears only that bit. For example,
                // flags 8208 (8192 + 16) become 16.
                flags &= -8193;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }

        public void setLightNavigationBar(Window window, boolean enable) {
            int flags = window.getDecorView().getSystemUiVisibility();
            if (enable) {
                // 16 is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, and -17 clears only that bit.
                flags |= 16;
            } else {
                flags &= -17;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    static {
        // Runs when the class loads, before any activity instance uses HELPER.
        HELPER = new WindowHelper();
    }
}
