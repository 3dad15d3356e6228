/*
 * Holds each view of the main activity layout that callers reach by ID, with the DrawerLayout root
 * stored in two fields. The inflate methods build the layout and hand it to bind. bind looks up
 * sixteen required children in a fixed order, takes the root itself as the drawer, and returns a
 * holder whose fields never change. The first missing child stops the lookup and is reported by
 * its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;

import com.easy.app.MainBottomBar;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ui.drawer.NavHostView;

public final class MainActivityBinding4 implements ViewBinding {
  /**
   * Same object as drawerRoot, because bind casts the one root view for both fields.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final MainBottomBar bottomBar;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final DrawerLayout drawerRoot;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final NavHostView navHost;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout relativeContainer;

  /**
   * A ViewStub replaces itself in its parent when inflated, so afterwards this field still points
   * at the detached stub, not at the inflated view; the same holds for secondStub.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final SlidingUpPanelLayout secondSlidingPanel;

  @NonNull
  public final SlidingUpPanelLayout thirdSlidingPanel;

  /**
   * Parameters follow the order bind passes them, not the field order. Swapping two same-typed
   * arguments, such as the FrameLayouts or sliding panels, would still compile but bind the wrong
   * views.
   */
  public MainActivityBinding4(@NonNull DrawerLayout rootView, @NonNull MainBottomBar bottomBar,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull SlidingUpPanelLayout secondSlidingPanel,
      @NonNull SlidingUpPanelLayout thirdSlidingPanel,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull RelativeLayout relativeContainer, @NonNull CoordinatorLayout coordinatorContainer,
      @NonNull FrameLayout frameContainer, @NonNull DrawerLayout drawerRoot,
      @NonNull NavHostView navHost, @NonNull NavigationView navigationView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame, @NonNull ViewStub firstStub,
      @NonNull FrameLayout fourthFrame, @NonNull ViewStub secondStub) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.coordinatorContainer = coordinatorContainer;
    this.drawerRoot = drawerRoot;
    this.fragmentContainer = fragmentContainer;
    this.frameContainer = frameContainer;
    this.fourthFrame = fourthFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.firstFrame = firstFrame;
    this.navHost = navHost;
    this.navigationView = navigationView;
    this.relativeContainer = relativeContainer;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.slidingPanel = slidingPanel;
    this.secondSlidingPanel = secondSlidingPanel;
    this.thirdSlidingPanel = thirdSlidingPanel;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding4 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself. With attachToParent true the parent
    // must be non-null, or addView throws NullPointerException. When attachToParent is false, a
    // non-null parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding4 bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being checked, so a break carries the missing view's ID out of this block
    // and later IDs go unchecked. Example: if sliding_panel is absent, lookup stops there even if
    // second_stub is also absent, and the message names sliding_panel.
    missingId: {
      id = R.id.bottom_bar;
      MainBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.sliding_panel;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.second_sliding_panel;
      SlidingUpPanelLayout secondSlidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondSlidingPanel == null) {
        break missingId;
      }

      id = R.id.third_sliding_panel;
      SlidingUpPanelLayout thirdSlidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdSlidingPanel == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.relative_container;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_container;
      CoordinatorLayout coordinatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorContainer == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // No lookup here: the root is the drawer. If the layout's root is another type, this cast
      // throws ClassCastException after the first eight lookups and before nav_host is checked.
      DrawerLayout drawerRoot = (DrawerLayout) rootView;

      id = R.id.nav_host;
      NavHostView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.third_frame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = R.id.first_stub;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.fourth_frame;
      FrameLayout fourthFrame = ViewBindings.findChildViewById(rootView, id);
      if (fourthFrame == null) {
        break missingId;
      }

      id = R.id.second_stub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and drawerRoot hold one object.
      return new MainActivityBinding4((DrawerLayout) rootView, bottomBar, slidingPanel,
          secondSlidingPanel, thirdSlidingPanel, fragmentContainer, relativeContainer,
          coordinatorContainer, frameContainer, drawerRoot, navHost, navigationView, firstFrame,
          secondFrame, thirdFrame, firstStub, fourthFrame, secondStub);
    }
    // Reached only via break; getResourceName turns the integer ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
