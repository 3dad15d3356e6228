/*
 * Builds a bottom navigation bar with four section buttons (home, download, subscription and
 * settings), a center view and a background. A tap on a section logs an analytics event and passes
 * that section to a BottomBarUserAction. The action is created lazily on first use and then
 * reused. Outside edit mode the action is a BottomBarPresenter that receives a
 * BottomBarViewUpdater, through which it can change visibility, tints and the center background,
 * and forward section clicks to the registered SectionClickListener. Window attach and detach call
 * onAttach and onDetach on that same action.
 */
package com.fast.browser.social.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evmevel.android.R;

import strings.StringDecryptor;

public final class MainBottomBar extends FrameLayout {

  /**
   * Receives the section forwarded by BottomBarViewUpdater.notifySectionClick; only one listener
   * is held, and a later one replaces the earlier one.
   */
  public interface SectionClickListener {
    void onSectionClick(Section section);
  }

  /**
   * Holds the lazily built action, so the constructor never creates the presenter itself; it must
   * exist before any click or attach reaches getUserAction.
   */
  private final BottomBarUserActionProvider userActionProvider;
  /**
   * Set by the inflate call before any findView lookup, because findView searches from it.
   */
  private View rootView;
  public SectionClickListener sectionClickListener;
  /**
   * The public view fields are what BottomBarViewUpdater writes to, so they are how the presenter
   * changes the bar.
   */
  public final View backgroundView;
  public final ImageView homeIcon;
  public final TextView homeLabel;
  public final View downloadLayout;
  public final ImageView downloadIcon;
  public final TextView downloadLabel;
  public final View centerView;
  public final View subscriptionLayout;
  public final ImageView subscriptionIcon;
  public final TextView subscriptionLabel;
  public final View settingsLayout;
  public final ImageView settingsIcon;
  public final TextView settingsLabel;

  public MainBottomBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MainBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Because this view is passed as the root, the layout is attached to it and the returned view
    // is this bar; every lookup below searches that hierarchy.
    this.rootView = View.inflate(context, R.layout.h4, this);
    this.backgroundView = findView(R.id.yn);
    this.centerView = findView(R.id.yx);
    // The home container stays a local because the updater never shows or hides it; it is only
    // styled and given its click listener.
    View homeLayout = findView(R.id.yr);
    this.homeIcon = findView(R.id.ys);
    this.homeLabel = findView(R.id.yt);
    this.downloadLayout = findView(R.id.yo);
    this.downloadIcon = findView(R.id.yp);
    this.downloadLabel = findView(R.id.yq);
    this.subscriptionLayout = findView(R.id.yy);
    this.subscriptionIcon = findView(R.id.yz);
    this.subscriptionLabel = findView(R.id.z0);
    this.settingsLayout = findView(R.id.yu);
    this.settingsIcon = findView(R.id.yv);
    this.settingsLabel = findView(R.id.yw);
    // Created after the views are found; the action itself is built on the first getUserAction
    // call, not here.
    this.userActionProvider = new BottomBarUserActionProvider(this);
    // Each section container gets the same card styling and its own listener that maps a tap to
    // one Section value.
    CardStyler styler = CardStyler.INSTANCE;
    styler.style(homeLayout);
    homeLayout.setOnClickListener(new HomeClickListener(this));
    styler.style(subscriptionLayout);
    subscriptionLayout.setOnClickListener(new SubscriptionClickListener(this));
    styler.style(downloadLayout);
    downloadLayout.setOnClickListener(new DownloadClickListener(this));
    styler.style(settingsLayout);
    settingsLayout.setOnClickListener(new SettingsClickListener(this));
  }

  static final class SettingsClickListener implements View.OnClickListener {

    final MainBottomBar bottomBar;

    SettingsClickListener(MainBottomBar bottomBar) {
      this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View it) {
      // Records the tap before switching the section
      AnalyticsTracker.getInstance()
          .logEvent(StringDecryptor.decrypt(-263064053241177L));
      // Goes through the lazily created action, so a tap that comes before the bar is attached
      // still builds it.
      bottomBar.getUserAction().setSection(Section.SETTINGS);
    }
  }

  static final class DownloadClickListener implements View.OnClickListener {

    final MainBottomBar bottomBar;

    DownloadClickListener(MainBottomBar bottomBar) {
      this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View it) {
      AnalyticsTracker.getInstance()
          .logEvent(StringDecryptor.decrypt(-263033988470105L));
      bottomBar.getUserAction().setSection(Section.DOWNLOAD);
    }
  }

  static final class SubscriptionClickListener implements View.OnClickListener {

    final MainBottomBar bottomBar;

    SubscriptionClickListener(MainBottomBar bottomBar) {
      this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View it) {
      AnalyticsTracker.getInstance()
          .logEvent(StringDecryptor.decrypt(-263003923699033L));
      bottomBar.getUserAction().setSection(Section.SUBSCRIPTION);
    }
  }

  static final class HomeClickListener implements View.OnClickListener {

    final MainBottomBar bottomBar;

    HomeClickListener(MainBottomBar bottomBar) {
      this.bottomBar = bottomBar;
    }

    @Override
    public final void onClick(View it) {
      AnalyticsTracker.getInstance()
          .logEvent(StringDecryptor.decrypt(-262978153895257L));
      bottomBar.getUserAction().setSection(Section.HOME);
    }
  }

  /**
   * Gives the presenter write access to this bar's views; it keeps no state beyond the bar
   * reference.
   */
  public static final class BottomBarViewUpdater implements BottomBarUpdater {

    final MainBottomBar bottomBar;

    BottomBarViewUpdater(MainBottomBar bottomBar) {
      this.bottomBar = bottomBar;
    }

    @Override
    public void setSubscriptionVisible(boolean visible) {
      // toVisibility turns the flag into the int that setVisibility takes; the whole container,
      // icon and label together, is shown or hidden.
      bottomBar.subscriptionLayout.setVisibility(
          VisibilityMapper.INSTANCE.toVisibility(visible));
    }

    @Override
    public void setCenterBackground(boolean large) {
      // large chooses between two drawable resources; false selects the second.
      int background = large ? R.drawable.hz : R.drawable.a58;
      bottomBar.centerView.setBackgroundResource(background);
    }

    @Override
    public void setCenterVisible(boolean visible) {
      bottomBar.centerView.setVisibility(
          VisibilityMapper.INSTANCE.toVisibility(visible));
    }

    @Override
    public void notifySectionClick(Section section) {
      // The listener is read once into a local so the null check and the call use the same
      // reference; with no listener set, the click is dropped.
      SectionClickListener sectionClickListener = bottomBar.sectionClickListener;
      if (sectionClickListener != null) {
        sectionClickListener.onSectionClick(section);
      }
    }

    @Override
    public void setSectionTint(Section section, int tint) {
      // tint is a color resource id, resolved to a color int against the bar's context before it
      // is applied.
      int color = ContextCompat.getColor(bottomBar.getContext(), tint);
      // Two switches over the same section: the first tints the icon with a color filter, the
      // second gives the label the same color. A null section throws NullPointerException at the
      // first switch.
      switch (section) {
        case HOME -> bottomBar.homeIcon.setColorFilter(color);
        case DOWNLOAD -> bottomBar.downloadIcon.setColorFilter(color);
        case SUBSCRIPTION -> bottomBar.subscriptionIcon.setColorFilter(color);
        case SETTINGS -> bottomBar.settingsIcon.setColorFilter(color);
      }
      switch (section) {
        case HOME -> bottomBar.homeLabel.setTextColor(color);
        case DOWNLOAD -> bottomBar.downloadLabel.setTextColor(color);
        case SUBSCRIPTION -> bottomBar.subscriptionLabel.setTextColor(color);
        case SETTINGS -> bottomBar.settingsLabel.setTextColor(color);
      }
    }

    @Override
    public void setDownloadVisible(boolean visible) {
      bottomBar.downloadLayout.setVisibility(
          VisibilityMapper.INSTANCE.toVisibility(visible));
    }

    @Override
    public void setSettingsVisible(boolean visible) {
      bottomBar.settingsLayout.setVisibility(
          VisibilityMapper.INSTANCE.toVisibility(visible));
    }

    @Override
    public void setBackgroundTint(int color) {
      // color is a resource id here too, resolved before it is set as the background color.
      bottomBar.backgroundView.setBackgroundColor(
          ContextCompat.getColor(bottomBar.getContext(), color));
    }
  }

  /**
   * Caches one BottomBarUserAction per bar, so clicks, onAttach and onDetach all reach the same
   * instance.
   */
  static final class BottomBarUserActionProvider {

    final MainBottomBar bottomBar;

    private BottomBarUserAction userAction;

    BottomBarUserActionProvider(MainBottomBar bottomBar) {
      this.bottomBar = bottomBar;
    }

    public final BottomBarUserAction getUserAction() {
      // Built on the first request; after that the stored instance is returned and
      // createUserAction is not called again.
      if (userAction == null) {
        userAction = bottomBar.createUserAction();
      }
      return userAction;
    }
  }

  private <T extends View> T findView(int id) {
    return rootView.findViewById(id);
  }

  private BottomBarViewUpdater createUpdater() {
    return new BottomBarViewUpdater(this);
  }

  public final BottomBarUserAction createUserAction() {
    // In a layout editor preview isInEditMode is true and the no-op action is returned, so no
    // AppConfig or YApp lookups happen there.
    return isInEditMode()
        ? new NoOpBottomBarUserAction()
        : new BottomBarPresenter(
            getContext(),
            createUpdater(),
            AppConfig.values.getChannelFavoriteManager(),
            AppConfig.values.getDownloadManager(),
            AppConfig.values.getSubscriptionManager(),
            AppConfig.values.getPreferences(),
            AppConfig.values.getSettingsAvailableManager(),
            AppConfig.values.getSchedulers(),
            AppConfig.values.getTaskRunner(),
            YApp.Companion.getInstance().getComponent().getBottomBarSource()
        );
  }

  /**
   * Ignores every call, so the bar can render in a preview with no presenter behind it.
   */
  public static final class NoOpBottomBarUserAction
    implements BottomBarUserAction {

    NoOpBottomBarUserAction() {
    }

    @Override
    public void setSection(Section section) {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }
  }

  public final BottomBarUserAction getUserAction() {
    return userActionProvider.getUserAction();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // super runs first so the view is attached before the action starts; this call may also be the
    // one that creates the action.
    getUserAction().onAttach();
  }

  @Override
  protected void onDetachedFromWindow() {
    // The action is detached while the view is still attached; super is called last, the reverse
    // of onAttachedToWindow.
    getUserAction().onDetach();
    super.onDetachedFromWindow();
  }

  public final void setSectionClickListener(
    SectionClickListener sectionClickListener
  ) {
    // Replaces any earlier listener; passing null stops section clicks from being forwarded.
    this.sectionClickListener = sectionClickListener;
  }
}
