/*
 * Shows one channel's page: artwork, title, subtitle, a footer and its videos. Launcher.launch
 * starts it with the channel id as an intent extra, and onCreate hands that id to the
 * ChannelPresenter, which the PresenterHolder field built before onCreate ran. The presenter
 * updates the screen through ChannelView and resolves string resources through StringResolver;
 * ChannelView's light-bar methods reuse the window helpers on the static launcher. Back, header
 * and card clicks reach the presenter only through AnalyticsTracker callbacks.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.evmevel.android.R;

import java.util.List;
import java.util.Objects;

import sf.StringDecryptor;

public final class ChannelsActivity extends AppCompatActivity {
  private View backButton;
  private View cardView;
  private View footerView;
  private View headerView;
  private View imageView;
  /**
   * Built during field initialisation, before onCreate, so the presenter exists before any view is
   * looked up; ChannelView only touches views when its methods are called.
   */
  private final PresenterHolder presenterHolder = new PresenterHolder(this);
  private View subtitleView;
  private View titleView;
  private View videosView;

  static final class PresenterHolder {
    final ChannelsActivity activity;
    ChannelPresenter presenter;

    PresenterHolder(ChannelsActivity channelsActivity) {
      super();
      this.activity = channelsActivity;
      this.presenter = channelsActivity.createPresenter();
    }

    public final ChannelPresenter getPresenter() {
      return this.presenter;
    }
  }

  /**
   * Attached to the card view in onCreate.
   */
  static final class SendClickListener implements View.OnClickListener {
    final ChannelsActivity activity;

    SendClickListener(ChannelsActivity channelsActivity) {
      super();
      this.activity = channelsActivity;
    }

    @Override
    public final void onClick(View view) {
      try {
        // The action is handed to the tracker together with a flag read from the stored configuration
        AnalyticsTracker.getInstance().run(
              StringDecryptor.decrypt(-217885292254553L)
                      .equals(ConfigReader.get(StringDecryptor.decrypt(-217902472123737L),
                              StringDecryptor.decrypt(-217923946960217L))),
              new ResultCallback() {
                @Override
                public void onResult(boolean enabled) {
                  // Sends whatever text the title view shows when the click arrives, which is the
                  // value the presenter last set through setTitle.
                  activity.getPresenter().onCardClick(activity.getTitleView().getText().toString());
                }
              }
        );
      } catch (Exception e) {
      }
    }
  }

  /**
   * Attached to the header view; its action reaches onHeaderClick only inside the tracker
   * callback.
   */
  static final class ReloadClickListener implements View.OnClickListener {
    final ChannelsActivity activity;

    ReloadClickListener(ChannelsActivity channelsActivity) {
      super();
      this.activity = channelsActivity;
    }

    @Override
    public final void onClick(View view) {
      try {
        AnalyticsTracker.getInstance().run(
              StringDecryptor.decrypt(-217842342581593L)
                      .equals(ConfigReader.get(StringDecryptor.decrypt(-217859522450777L),
                              StringDecryptor.decrypt(-217880997287257L))),
              new ResultCallback() {
                @Override
                public void onResult(boolean enabled) {
                  activity.getPresenter().onHeaderClick();
                }
              }
        );
      } catch (Exception e) {
      }
    }
  }

  /**
   * Attached to the back button; the presenter decides what onBackClick does, while
   * ChannelView.close is what finishes the activity.
   */
  static final class RetryClickListener implements View.OnClickListener {
    final ChannelsActivity activity;

    RetryClickListener(ChannelsActivity channelsActivity) {
      super();
      this.activity = channelsActivity;
    }

    @Override
    public final void onClick(View view) {
      try {
        AnalyticsTracker.getInstance().run(
              StringDecryptor.decrypt(-217799392908633L)
                      .equals(ConfigReader.get(StringDecryptor.decrypt(-217816572777817L),
                              StringDecryptor.decrypt(-217838047614297L))),
              new ResultCallback() {
                @Override
                public void onResult(boolean enabled) {
                  activity.getPresenter().onBackClick();
                }
              }
        );
      } catch (Exception e) {
      }
    }
  }

  public static final class Launcher {
    private Launcher() {
      super();
    }

    // 0x10 is the light navigation bar flag
    public final void setLightNavigationBar(Window window, boolean enabled) {
      // -17 is ~16, so enabled = false clears just that bit and leaves the other flags as they
      // were.
      int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
      window.getDecorView().setSystemUiVisibility(
              enabled ? systemUiVisibility | 16 : systemUiVisibility & -17);
    }

    // 0x2000 is the light status bar flag
    public final void setLightStatusBar(Window window, boolean enabled) {
      // -8193 is ~8192, so false clears only that bit. For example, 0x2010 becomes 0x0010.
      int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
      window.getDecorView().setSystemUiVisibility(
              enabled ? systemUiVisibility | 8192 : systemUiVisibility & -8193);
    }


    /**
     * channelId travels as an intent extra. onCreate reads it back under its own decrypted key,
     * and the two keys must match, or onCreate throws on the missing value.
     */
    public final void launch(Context context, String channelId) {
      try {
        AnalyticsTracker.getInstance().run(
              StringDecryptor.decrypt(-217752148268377L)
                      .equals(ConfigReader.get(StringDecryptor.decrypt(-217769328137561L),
                              StringDecryptor.decrypt(-217795097941337L))),
              new ResultCallback() {
                @Override
                public void onResult(boolean enabled) {
                  Intent intent = new Intent(context, ChannelsActivity.class);
                  if (!(context instanceof Activity)) {
                    // 335544320 is 0x14000000, NEW_TASK plus CLEAR_TOP, which a context that is
                    // not an Activity needs in order to start an activity.
                    intent.setFlags(335544320);
                  }
                  intent.putExtra(StringDecryptor.decrypt(-217584644543833L), channelId);
                  context.startActivity(intent);
                }
              }
        );
      } catch (Exception e) {
      }
    }
  }

  /**
   * The ChannelScreen the presenter drives. Each method looks up the activity's view or window
   * when it is called, so it works only after onCreate has assigned the views.
   */
  public static final class ChannelView implements ChannelScreen {
    final ChannelsActivity activity;

    ChannelView(ChannelsActivity channelsActivity) {
      super();
      this.activity = channelsActivity;
    }

    @Override
    public void setStatusBarColor(int startColor) {
      int color = ContextCompat.getColor(this.activity, startColor);
      // The colour resource id is resolved to an ARGB value before it is applied to the window.
      this.activity.getWindow().setStatusBarColor(color);
    }

    @Override
    public void setSubtitle(String description) {
      this.activity.getSubtitleView().setText(description);
    }

    @Override
    public void hideLoading() {
      this.activity.getVideosView().hideLoading();
    }

    @Override
    public void setFooterColor(int backgroundColor) {
      this.activity.getFooterView().setBackgroundColor(ContextCompat.getColor(this.activity, backgroundColor));
    }

    @Override
    public void setLightStatusBar(boolean dark) {
      // Passes the flag straight to the shared helper; true sets the light-status-bar bit.
      ChannelsActivity.launcher.setLightStatusBar(this.activity.getWindow(), dark);
    }

    @Override
    public void setTitle(String title) {
      this.activity.getTitleView().setText(title);
    }

    @Override
    public void showVideos(List<Video> videos) {
      this.activity.getVideosView().showTracks(videos);
    }

    @Override
    public void setCardColor(int backgroundColor) {
      this.activity.getCardView().setCardBackgroundColor(ContextCompat.getColor(this.activity, backgroundColor));
    }

    @Override
    public void setNavigationBarColor(int startColor) {
      int color = ContextCompat.getColor(this.activity, startColor);
      this.activity.getWindow().setNavigationBarColor(color);
    }

    @Override
    public void hideContent() {
      this.activity.getVideosView().hideContent();
    }

    @Override
    public void setWindowBackgroundColor(int backgroundColor) {
      this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.activity, backgroundColor)));
    }

    @Override
    public void showLoading() {
      this.activity.getVideosView().showLoading();
    }

    @Override
    public void setLightNavigationBar(boolean dark) {
      ChannelsActivity.launcher.setLightNavigationBar(this.activity.getWindow(), dark);
    }

    @Override
    public void setTitleTextColor(int textColor) {
      this.activity.getTitleView().setTextColor(ContextCompat.getColor(this.activity, textColor));
    }

    @Override
    public void close() {
      this.activity.finish();
    }

    @Override
    public void loadImage(String imageUrl, int placeholderDrawableRes) {
      // Glide ties the request to the activity's lifecycle, shows the placeholder drawable while
      // the image loads, and centre-crops the result into the image view.
      Glide.with(this.activity).load(imageUrl).centerCrop().placeholder(placeholderDrawableRes).into(this.activity.getImageView());
    }
  }

  /**
   * Lets the presenter turn string resource ids into text through the activity without holding a
   * Context itself.
   */
  public static final class StringResolver implements ChannelPresenterImpl.StringProvider {
    final ChannelsActivity activity;

    StringResolver(ChannelsActivity channelsActivity) {
      super();
      this.activity = channelsActivity;
    }

    @Override
    public String getString(int resId) {
      return this.activity.getString(resId);
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The layout must be inflated before the findViewById calls below.
    setContentView(R.layout.a9);
    try {
      // FLAG_SECURE: keeps the window out of screenshots and screen recordings
      getWindow().setFlags(8192, 8192);
    } catch (Exception ignored) {
    }
    this.subtitleView = findViewById(R.id.ff);
    this.footerView = findViewById(R.id.fg);
    this.backButton = findViewById(R.id.fh);
    this.headerView = findViewById(R.id.fi);
    this.imageView = findViewById(R.id.fe);
    this.videosView = findViewById(R.id.fj);
    this.cardView = findViewById(R.id.fc);
    this.titleView = findViewById(R.id.fd);
    // The back, header and card clicks each reach the presenter only through their tracker
    // callbacks.
    getBackButton().setOnClickListener(new ChannelsActivity.RetryClickListener(this));
    getHeaderView().setOnClickListener(new ChannelsActivity.ReloadClickListener(this));
    getCardView().setOnClickListener(new ChannelsActivity.SendClickListener(this));

    Bundle extras = getIntent().getExtras();
    // Both requireNonNull checks throw NullPointerException if the activity was started without
    // extras or without the channel id, so the presenter is never started with a null id.
    Objects.requireNonNull(extras);
    String stringExtra = extras.getString(StringDecryptor.decrypt(-217928241927513L));
    ChannelPresenter presenter = getPresenter();
    Objects.requireNonNull(stringExtra);
    presenter.start(stringExtra);
  }

  private View getBackButton() {
    return this.backButton;
  }

  private View getHeaderView() {
    return this.headerView;
  }

  /**
   * Called from the PresenterHolder field initialiser, so it uses only static state
   * (AppConfig.values and YApp.holder) plus the not-yet-used ChannelView. R.string.a9l is passed
   * as a resource id, and StringResolver lets the presenter resolve it later.
   */
  public final ChannelPresenter createPresenter() {
    ChannelView channelView = createView();
    AppConfig.ConfigValues configValues = AppConfig.values;
    ChannelRepository channelRepository = configValues.channelRepository();
    ChannelDetailsRepository detailsRepository = configValues.channelDetailsRepository();
    AppComponent appComponent = YApp.holder.getComponent();
    return new ChannelPresenterImpl(channelView, channelRepository, detailsRepository, configValues.themeProvider(),
            appComponent.database(), appComponent.apiClient(),
            configValues.videoRepository(), appComponent.schedulers(), configValues.subscriptionManager(),
            configValues.settings(), configValues.playerController(), R.string.a9l, new StringResolver(this));
  }

  private ChannelView createView() {
    return new ChannelView(this);
  }

  public final CardView getCardView() {
    return (CardView) this.cardView;
  }

  public final TextView getTitleView() {
    return (TextView) this.titleView;
  }

  public final ImageView getImageView() {
    return (ImageView) this.imageView;
  }

  public final TextView getSubtitleView() {
    return (TextView) this.subtitleView;
  }

  public final View getFooterView() {
    return this.footerView;
  }

  public final ChannelPresenter getPresenter() {
    return this.presenterHolder.getPresenter();
  }

  public final VideosView getVideosView() {
    return (VideosView) this.videosView;
  }

  @Override
  protected void onDestroy() {
    // Destroying the presenter before super.onDestroy lets it release its work while the views
    // still exist.
    getPresenter().destroy();
    super.onDestroy();
  }

  /**
   * Static and created when the class loads, so ChannelView's light-bar methods can reach it
   * before any launch has happened.
   */
  public static final Launcher launcher = new Launcher();
}
