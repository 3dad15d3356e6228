/*
 * A card that inflates a full or compact layout and shows a label and icon for the menu item id in
 * type. The label, icon and card color come from CardStyler callbacks made by a lifecycle
 * presenter. The presenter is started on attach to the window and stopped on detach. A tap on the
 * action area sends type to one of two menu click handlers in MainActivity, depending on compact.
 * type should be set before the styling callbacks run, since they choose text and icons from it.
 */
package com.easy.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ads.interstitial.StatsReporter;
import androidx.core.content.ContextCompat;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import app.strings.StringDecoder;
import app.ui.CardStyleListener;
import app.ui.LifecycleListener;
import app.webview4.WebInterceptor;

public final class StatusCardView extends FrameLayout {

  public View actionView;
  public Context context;
  public final CardView cardView;
  public ImageView iconView;

  public boolean compact;
  public final TextView labelView;
  public final LifecycleListener lifecycle;
  public View rootView;

  // Menu item id shown by this card.
  public int type;

  // Bit 2 of defaultsMask drops attrs, bit 4 drops defStyleAttr.
  public StatusCardView(
    final Context context,
    final AttributeSet attrs,
    final int defStyleAttr,
    final int defaultsMask,
    final boolean compact
  ) {
    // For example, a mask of 6 passes null attrs and a defStyleAttr of 0, while a mask of 0 passes
    // both through.
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, compact);
  }

  public StatusCardView(
    final Context context,
    final AttributeSet attrs,
    final int defStyleAttr,
    final boolean compact
  ) {
    super(context, attrs, defStyleAttr);
    this.compact = compact;

    // Both layouts must contain an actionArea view, because the click listener is set on it
    // without a null check.
    final int layoutRes = compact ? R.layout.widget_status_card_compact : R.layout.widget_status_card;
    // With this view as the root, the layout is attached here and the root is returned, so
    // rootView is this card itself.
    rootView = View.inflate(context, layoutRes, this);
    final View actionAreaView = findView(R.id.actionArea);

    this.context = context;
    actionView = actionAreaView;
    iconView = findViewById(R.id.icon);
    cardView = (CardView) findView(R.id.card);
    labelView = (TextView) findView(R.id.label);
    // The lifecycle is created after every view field is set, so styler callbacks reach labelView,
    // iconView and cardView already filled in.
    lifecycle = createLifecycle();
    actionAreaView.setOnClickListener(new ClickHandler(this, context));
  }

  public final View findView(final int id) {
    return rootView.findViewById(id);
  }

  public final CardStyler createStyler() {
    return new CardStyler(this);
  }

  public final LifecycleListener createLifecycle() {
    // In the layout editor preview a no-op lifecycle is used, so the preview never reaches
    // App.serviceHolder or AppContainer2.
    if (isInEditMode()) {
      return new NoopLifecycle();
    } else {
      final CardStyler styler = createStyler();
      final Object controller = App.serviceHolder.get().getCustomData();
      final AppContainer2.ServiceLocator locator = AppContainer2.services;
      return new ActivityPresenter(styler, controller, locator.getAnalytics(), locator.getPlaybackHost());
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    lifecycle.onStart();
  }

  @Override
  public void onDetachedFromWindow() {
    // The presenter is stopped before super detaches, while the view is still attached.
    lifecycle.onStop();
    super.onDetachedFromWindow();
  }

  public static final class NoopLifecycle implements LifecycleListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onActivityStarted(final android.app.Activity activity) {
    }

    @Override
    public void onActivityResumed(final android.app.Activity activity) {
    }
  }

  public static final class CardStyler implements CardStyleListener {

    public final StatusCardView view;

    public CardStyler(final StatusCardView statusCardView) {
      view = statusCardView;
    }

    @Override
    public void setDefaultScheme(final boolean highlighted) {
    }

    // Resolves the color without applying it.
    @Override
    public void setTextSecondaryColorRes(final int colorRes) {
      ContextCompat.getColor(view.getContext(), colorRes);
    }

    @Override
    public void setTextPrimaryColorRes(final int colorRes) {
      final int color = ContextCompat.getColor(view.getContext(), colorRes);
      view.labelView.setTextColor(color);
      view.iconView.setColorFilter(color);

      if (view.compact) {
        if (view.type == NavigationMenu.ItemIds.libraryItemId) {
          view.labelView.setText(R.string.string_N_26);
          view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_library_black_24dp));
        } else if (view.type == NavigationMenu.ItemIds.homeItemId) {
          view.labelView.setText(R.string.string_N_37);
          view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_home_black_24dp));
        } else if (view.type == NavigationMenu.ItemIds.supportItemId) {
          view.labelView.setText(R.string.string_N_33);
          view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_support_black_24dp));
        } else if (view.type == NavigationMenu.ItemIds.settingsItemId) {
          view.labelView.setText(R.string.string_N_36);
          view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_settings_white_24dp));
        } else if (view.type == NavigationMenu.ItemIds.fwItemId) {
          view.labelView.setText(R.string.string_N_25);
          view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.fwicon));
        } else if (view.type == NavigationMenu.ItemIds.searchItemId) {
          view.labelView.setText(R.string.string_N_35);
          view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_search_24dp));
        } else if (view.type == NavigationMenu.ItemIds.aboutItemId) {
          view.labelView.setText(R.string.string_N_27);
          view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_about));
        } else if (view.type == NavigationMenu.ItemIds.actionItemId) {
          view.labelView.setText(R.string.string_N_23);
          view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_action_item));
        } else if (view.type == NavigationMenu.ItemIds.twitterItemId) {
          view.labelView.setText(R.string.string_N_38);
          view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_twitter));
        }
        return;
      }
      if (view.type == MenuPresenter.MenuIds.libraryItemId) {
        view.labelView.setText(R.string.string_N_45);
        view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_settings));
      } else if (view.type == MenuPresenter.MenuIds.homeItemId) {
        view.labelView.setText(StringDecoder.decode(-1406781626388088L));
        view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_settings_black_24dp));
      }
      // This chain is separate from the one above, not an else of it, so it is checked even after
      // library or home has matched.
      if (view.type == MenuPresenter.MenuIds.logoItemId) {
        view.labelView.setText(R.string.string_N_15);
        // The item id doubles as the drawable resource here.
        view.iconView.setImageDrawable(view.context.getDrawable(MenuPresenter.MenuIds.logoItemId));
      } else if (view.type == MenuPresenter.MenuIds.settingsItemId) {
        // Only the label is set for settings here; its icon is set below, and only while
        // StatsReporter is active.
        view.labelView.setText(StringDecoder.decode(-1406820281093752L));
      } else if (view.type == MenuPresenter.MenuIds.searchItemId) {
        view.labelView.setText(R.string.string_N_28);
        view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_settings_cog_material));
      } else if (view.type == MenuPresenter.MenuIds.aboutItemId) {
        view.labelView.setText(R.string.string_N_12);
        view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_changelog));
      } else if (view.type == MenuPresenter.MenuIds.shareItemId) {
        view.labelView.setText(StringDecoder.decode(-1406824576061048L));
        view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_share_material));
      } else if (view.type == MenuPresenter.MenuIds.helpItemId) {
        view.labelView.setText(R.string.string_N_44);
        view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_help));
      }
      // This repeats the help styling when the reporter is inactive; when it is active, the block
      // below decides instead.
      if (view.type == MenuPresenter.MenuIds.helpItemId && !StatsReporter.isActive) {
        view.labelView.setText(R.string.string_N_44);
        view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_help));
      }
      // While the reporter is active, the settings and help items are styled again from
      // MainActivity.altMenuMode, replacing the earlier choice. For settings, alt mode shows
      // acceptEncoding, or string_N_41 if it is null or empty, and otherwise shows sessionHeader,
      // or string_N_43.
      if (StatsReporter.isActive) {
        final boolean altMode = MainActivity.altMenuMode;
        if (view.type == MenuPresenter.MenuIds.settingsItemId) {
          try {
            if (altMode) {
              if (!TextUtils.isEmpty(WebInterceptor.acceptEncoding)) {
                view.labelView.setText(WebInterceptor.acceptEncoding);
              } else {
                view.labelView.setText(R.string.string_N_41);
              }
            } else if (!TextUtils.isEmpty(WebInterceptor.sessionHeader)) {
              view.labelView.setText(WebInterceptor.sessionHeader);
            } else {
              view.labelView.setText(R.string.string_N_43);
            }
          } catch (Exception e) {
          }
          // This runs even when setting the label threw, since that exception is swallowed above.
          if (!altMode) {
            view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_help_outline));
          } else {
            view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_settings_material));
          }
        }
        if (view.type == MenuPresenter.MenuIds.helpItemId) {
          // Alt mode gives help string_N_39 with an info outline icon; otherwise string_N_44 with
          // the help icon.
          view.labelView.setText(altMode ? R.string.string_N_39 : R.string.string_N_44);
          if (!altMode) {
            view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_help));
          } else {
            view.iconView.setImageDrawable(view.context.getDrawable(R.drawable.ic_info_outline));
          }
        }
      }
    }

    @Override
    public void setCardColorRes(final int colorRes) {
      // Unlike the secondary text color, this color is resolved and applied to the card
      // background.
      view.cardView.setCardBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
  }

  public static final class ClickHandler implements android.view.View.OnClickListener {

    public final StatusCardView card;
    public final Context context;

    public ClickHandler(final StatusCardView statusCardView, final Context context) {
      card = statusCardView;
      this.context = context;
    }

    @Override
    public final void onClick(final android.view.View view) {
      // Any exception, including a NullPointerException from an unset holder or handler, is
      // printed and the tap is dropped.
      try {
        if (!card.compact) {
          MainActivity.controllerHolder.menuClickHandler.onIndexSelected(card.type);
        } else {
          // The sliding panel is hidden before the compact handler runs, so that handler sees the
          // panel already hidden.
          MainActivity.controllerHolder.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
          MainActivity.controllerHolder.compactMenuClickHandler.onIndexSelected(card.type);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
