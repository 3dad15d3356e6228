package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.yance.app.musicplayer.R;
import code.yance.app.musicplayer.views.LollipopFixedWebView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * A class that provides binding to a single {@link View} with no variations.
 * <p>
 * Use this class to access the view instance using {@link WebViewPageBinding#getRoot()}.
 * <p>
 * To get an instance of this class, use {@link WebViewPageBinding#inflate(LayoutInflater)} or
 * {@link WebViewPageBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class WebViewPageBinding implements ViewBinding {
  /**
   * The root view instance.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The child view instance referenced by the view ID <code>app_bar</code>.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The child view instance referenced by the view ID web_scroll_view, not scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The child view instance referenced by the view ID web_view.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * The child view instance referenced by the view ID toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  public WebViewPageBinding(@NonNull CoordinatorLayout coordinator, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView scrollView, @NonNull LollipopFixedWebView webView,
      @NonNull MaterialToolbar toolbar) {
    this.coordinator = coordinator;
    this.appBar = appBar;
    this.scrollView = scrollView;
    this.webView = webView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinator;
  }

  @NonNull
  public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below so the returned root is the layout's own view; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_web_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewPageBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    // Each required lookup sets id first, so the thrown message names the first view not found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The id searched is web_scroll_view; a layout that only has scroll_view fails here.
      id = R.id.web_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.web_view;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new WebViewPageBinding((CoordinatorLayout) rootView, appBar, scrollView, webView,
          toolbar);
    }
    // Only reached after a break, so id always holds a looked-up id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
