/*
 * Shows a loading screen run by a presenter. The presenter gets a SystemBarsCallback through which
 * it can colour the status and navigation bars, switch the light bar flags, tint the title and
 * close the screen. The presenter is built lazily from AppContainer2.services on first access in
 * onCreate and stopped in onDestroy. A local broadcast receiver registered in onCreate finishes
 * the activity when a matching intent arrives; it is unregistered in onDestroy, or earlier by
 * close().
 */
package com.fast.browser.social.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.easy.app.AppContainer2;
import com.evmevel.android.R;

import strings.StringDecryptor;

public final class LoadActivity extends androidx.appcompat.app.AppCompatActivity {
  private View titleView;

  /**
   * Holds the activity but builds no presenter until getPresenter is first called, so the service
   * locator is read during onCreate rather than at construction.
   */
  private final PresenterProvider presenterProvider = new PresenterProvider(this);

  /**
   * The same instance is registered and unregistered, so each unregister call refers to the
   * registered receiver.
   */
  public final ThemeReceiver themeReceiver = createReceiver();

  private final BroadcastRegistryProvider broadcastRegistryProvider = new BroadcastRegistryProvider(this);

  private final Presenter getPresenterProvider() {
    return this.presenterProvider.getPresenter();
  }

  private final ThemeReceiver createReceiver() {
    return new ThemeReceiver(this);
  }

  private final SystemBarsCallback createCallback() {
    return new SystemBarsCallback(this);
  }

  /**
   * Each call builds a new presenter with a new callback; PresenterProvider caches the first one
   * so this normally runs once.
   */
  public final Presenter createPresenter() {
    SystemBarsCallback callback = this.createCallback();
    AppContainer2.ServiceLocator config = AppContainer2.services;
    return new LoadPresenter(callback, config.getSession(), config.getPlaybackHost(), config.getAnalytics());
  }

  public final LocalBroadcastManager getBroadcastRegistry() {
    return this.broadcastRegistryProvider.getBroadcastRegistry();
  }

  public final TextView getTitleView() {
    return (TextView) this.titleView;
  }

  /**
   * color is a resource id resolved through ContextCompat; the bar colour needs API 21 and the
   * divider colour API 28.
   */
  public final void setNavigationBarColor(int color) {
    int colorValue = androidx.core.content.ContextCompat.getColor(this, color);
    Window window = this.getWindow();
    if (Build.VERSION.SDK_INT >= 21) {
      window.setNavigationBarColor(colorValue);
    }
    if (Build.VERSION.SDK_INT >= 28) {
      this.getWindow().setNavigationBarDividerColor(colorValue);
    }

  }

  /**
   * Passing true clears the light-navigation flag so the bar draws light icons, and false sets it
   * for dark icons; other visibility flags are kept by masking the current value.
   */
  public final void setLightNavigationBar(boolean isLight) {
    int visibility = this.getWindow().getDecorView().getSystemUiVisibility();
    this.getWindow().getDecorView().setSystemUiVisibility(isLight
        ? visibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        : visibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);

  }

  /**
   * Same masking as setLightNavigationBar, applied to the status-bar flag: true clears it, false
   * sets it.
   */
  public final void setLightStatusBar(boolean isLight) {
    int visibility = this.getWindow().getDecorView().getSystemUiVisibility();
    this.getWindow().getDecorView().setSystemUiVisibility(isLight
        ? visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        : visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_load);
    // The title view is stored before the presenter starts, since the callback's
    // setTextPrimaryColorRes reads it.
    View view = this.findViewById(R.id.load_title);
    titleView = view;
    this.getBroadcastRegistry().registerReceiver(this.themeReceiver, new IntentFilter(StringDecryptor.decrypt(-236443845940569L)));
    this.getPresenterProvider().start();
  }

  @Override
  protected void onDestroy() {
    this.getBroadcastRegistry().unregisterReceiver(this.themeReceiver);
    // The provider caches its presenter, so stop() here acts on the instance started in onCreate.
    this.getPresenterProvider().stop();
    super.onDestroy();
  }

  static {
    new Holder();
  }

  static final class PresenterProvider {
    final LoadActivity activity;

    private Presenter presenter;

    PresenterProvider(LoadActivity activity) {
      this.activity = activity;
    }

    /**
     * Returns the presenter, creating it on the first call and caching it afterwards.
     */
    public final Presenter getPresenter() {
      if (this.presenter == null) {
        this.presenter = this.activity.createPresenter();
      }
      return this.presenter;
    }
  }

  static final class BroadcastRegistryProvider {
    final LoadActivity activity;

    BroadcastRegistryProvider(LoadActivity activity) {
      this.activity = activity;
    }

    /**
     * Looks up the process-wide LocalBroadcastManager on each call rather than keeping it.
     */
    public final LocalBroadcastManager getBroadcastRegistry() {
      return LocalBroadcastManager.getInstance(this.activity);
    }
  }

  public static final class ThemeReceiver extends BroadcastReceiver {
    final LoadActivity activity;

    ThemeReceiver(LoadActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      // Finishes on any intent delivered here, ignoring its extras; the filter chooses which
      // broadcasts arrive.
      this.activity.finish();
    }
  }

  public static final class SystemBarsCallback implements SystemBarsListener {
    final LoadActivity activity;

    SystemBarsCallback(LoadActivity activity) {
      this.activity = activity;
    }

    @Override
    public void setStatusBarColor(int color) {
      int colorValue = androidx.core.content.ContextCompat.getColor(this.activity, color);
      Window window = this.activity.getWindow();
      if (Build.VERSION.SDK_INT >= 21) {
        window.setStatusBarColor(colorValue);
      }

    }

    @Override
    public void setNavigationColor(int color) {
      // setNavigationBarColor checks API 21 too, but this outer check also skips its colour lookup
      // on older devices.
      if (Build.VERSION.SDK_INT >= 21) {
        this.activity.setNavigationBarColor(color);
      }

    }

    @Override
    public void setLightSystemBars(boolean isLight) {
      // Light status icons need API 23 and light navigation icons API 26, so older devices ignore
      // the request.
      if (Build.VERSION.SDK_INT >= 23) {
        this.activity.setLightStatusBar(isLight);
      }

      if (Build.VERSION.SDK_INT >= 26) {
        this.activity.setLightNavigationBar(isLight);
      }

    }

    @Override
    public void setTextPrimaryColorRes(int color) {
      this.activity.getTitleView()
          .setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, color));
    }

    @Override
    public void close() {
      // Unregisters before finishing so no further broadcast reaches this activity; onDestroy
      // later unregisters the same receiver again.
      this.activity.getBroadcastRegistry().unregisterReceiver(this.activity.themeReceiver);
      this.activity.finish();
    }
  }

  public static final class Holder {
    private Holder() {
    }
  }
}
