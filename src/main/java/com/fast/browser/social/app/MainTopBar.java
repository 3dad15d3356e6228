/*
 * Builds a top bar with a title, an overflow menu button, a search button and a search icon. The
 * menu button opens a popup whose item ids go to an OverflowMenuListener. A search tap logs an
 * analytics event and calls onSearch on a lazily created TopBarUserAction. Outside edit mode that
 * action is a TopBarPresenter holding a TopBarViewUpdater, through which it sets the title, colors
 * and visibility and opens the search screen. On attach, onAttach runs after super; on detach,
 * onDetach runs before super.
 */
package com.fast.browser.social.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.evmevel.android.R;

import config.BuildFlags;
import strings.StringDecryptor;

public final class MainTopBar extends FrameLayout {

  /**
   * Receives the selected item's resource id, not its position in the menu.
   */
  interface OverflowMenuListener {
    void onMenuItemSelected(int menuItem);
  }

  private final TopBarUserActionProvider userActionProvider;
  private View rootView;
  /**
   * Public, with no setter in this class; while it is null, menu selections are ignored.
   */
  public OverflowMenuListener menuListener;
  public final View backgroundView;
  ImageButton menuButton;
  public final ImageView searchButton;
  public final TextView titleView;
  public final ImageView searchIcon;

  public MainTopBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MainTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.rootView = View.inflate(context, R.layout.h6, this);
    this.backgroundView = findView(R.id.z2);
    this.menuButton = findView(R.id.aw8);
    // A new PopupMenu is built on every tap, anchored to the tapped button and aligned to its end
    // edge.
    menuButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(context, v, Gravity.END);
        popupMenu.getMenuInflater()
            .inflate(BuildFlags.alternateMenu ? R.menu.ab : R.menu.aa, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            // This is the item's resource id, which is the value the listener receives.
            int index = item.getItemId();
            OverflowMenuListener listener =
                MainTopBar.this.menuListener;
            if (listener != null) {
              listener.onMenuItemSelected(index);
            }
            // Returning false reports the click as not consumed by this listener.
            return false;
          }
        });
        popupMenu.show();
      }
    });
    this.searchIcon = findView(R.id.z5);
    this.titleView = findView(R.id.z4);
    this.searchButton = findView(R.id.z3);
    // Created last; the action itself is built on the first getUserAction call.
    this.userActionProvider = new TopBarUserActionProvider(this);
    CardStyler.INSTANCE.style(searchButton);
    searchButton.setOnClickListener(new SearchClickListener(this));
  }

  static final class SearchClickListener implements View.OnClickListener {

    final MainTopBar topBar;

    SearchClickListener(MainTopBar topBar) {
      this.topBar = topBar;
    }

    @Override
    public final void onClick(View it) {
      // Records the tap before opening search
      AnalyticsTracker.getInstance()
          .logEvent(StringDecryptor.decrypt(-263437715395929L));
      // Goes through the lazily created action, creating it if the bar has not yet been attached.
      topBar.getUserAction().onSearch();
    }
  }

  /**
   * Lets the presenter change this bar's title, colors and visibility and start the search screen;
   * it holds only the bar reference.
   */
  public static final class TopBarViewUpdater implements TopBarUpdater {

    final MainTopBar topBar;

    TopBarViewUpdater(MainTopBar topBar) {
      this.topBar = topBar;
    }

    @Override
    public void setTitle(String title) {
      topBar.titleView.setText(title);
    }

    @Override
    public void setSearchVisible(boolean visible) {
      topBar.searchButton.setVisibility(
          VisibilityMapper.INSTANCE.toVisibility(visible));
    }

    @Override
    public void setBackgroundTint(int color) {
      topBar.backgroundView.setBackgroundColor(
          ContextCompat.getColor(topBar.getContext(), color));
    }

    @Override
    public void setIconVisible(boolean visible) {
      topBar.searchIcon.setVisibility(
          VisibilityMapper.INSTANCE.toVisibility(visible));
    }

    @Override
    public void openSearch() {
      // From API 21 the search screen starts with a reveal from the search button. The bar's
      // context must be an Activity here, or the cast throws ClassCastException.
      if (Build.VERSION.SDK_INT >= 21) {
        SearchActivity.WindowUtils windowUtils = SearchActivity.windowUtils;
        Context context = topBar.getContext();
        windowUtils.startRevealActivity(
            (Activity) context,
            topBar.searchButton
        );
      } else {
        // Older versions launch the search screen without the reveal and need only a Context.
        SearchActivity.windowUtils.launch(topBar.getContext());
      }
    }

    @Override
    public void setTextPrimaryColorRes(int colorRes) {
      // colorRes is a resource id, resolved to a color int before it is applied to the title.
      topBar.titleView.setTextColor(
          ContextCompat.getColor(topBar.getContext(), colorRes));
    }
  }

  static final class TopBarUserActionProvider {

    final MainTopBar topBar;

    private TopBarUserAction userAction;

    TopBarUserActionProvider(MainTopBar topBar) {
      this.topBar = topBar;
    }

    /**
     * Builds the action once, then returns the same instance, so search taps, onAttach and
     * onDetach share it.
     */
    public final TopBarUserAction getUserAction() {
      if (userAction == null) {
        userAction = topBar.createUserAction();
      }
      return userAction;
    }
  }

  private <T extends View> T findView(int id) {
    return rootView.findViewById(id);
  }

  private TopBarViewUpdater createUpdater() {
    return new TopBarViewUpdater(this);
  }

  public final TopBarUserAction createUserAction() {
    // In a layout editor preview a no-op action is used, so no YApp or AppConfig lookups happen.
    return isInEditMode()
        ? new NoOpTopBarUserAction()
        : new TopBarPresenter(
            createUpdater(),
            YApp.Companion.getInstance().getTopBarSource(),
            AppConfig.values.getHistoryManager(),
            AppConfig.values.getPreferences(),
            AppConfig.values.getSchedulers()
        );
  }

  /**
   * Ignores every call, so the bar can render in a preview with no presenter.
   */
  public static final class NoOpTopBarUserAction
    implements TopBarUserAction {

    NoOpTopBarUserAction() {
    }

    @Override
    public void onSearch() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }
  }

  public final TopBarUserAction getUserAction() {
    return userActionProvider.getUserAction();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    getUserAction().onAttach();
  }

  @Override
  protected void onDetachedFromWindow() {
    // The action is detached while the view is still attached, and super is called last.
    getUserAction().onDetach();
    super.onDetachedFromWindow();
  }
}
