/*
 * Builds an account card from the screen_premium_card layout and links it to a presenter that sets
 * the card's look and handles its two click targets. The constructor inflates the layout, looks up
 * the card, text, avatar and sign-in views, and then creates the presenter. That presenter gets a
 * ViewCallback, through which it recolors the texts and card and picks the avatar animation. The
 * sign-in button and the avatar pass clicks to the presenter along with the hosting context cast
 * to an Activity, and window attach and detach map to the presenter's onStart and onStop. In the
 * layout editor a presenter with empty hooks replaces the real one.
 */
package com.easy.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;
import app.ui.CardStyleListener;
import app.ui.LifecycleListener;

public final class AccountCardView extends FrameLayout {
  public final TextView titleView;
  public final LifecycleListener presenter;
  public final TextView subtitleView;
  public final View avatarView;
  public View signInButton;
  public final TextView statusView;
  public final CardView cardView;
  public View rootView;

  // Default-argument variant: bits 2 and 4 of the mask replace attrs and defStyleAttr with their defaults
  public AccountCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
  /**
   * inflate with this as parent attaches the layout and returns the parent, so rootView is the
   * card itself and lookups search only its own children.
   */
  public final View findChildView(int id) {
    return rootView.findViewById(id);
  }
  public final ViewCallback createViewCallback() {
    return new ViewCallback(this);
  }
  /**
   * isInEditMode is true only inside layout tooling, so previews never reach
   * AppContainer2.services.
   */
  public final LifecycleListener createPresenter() {
    if (isInEditMode()) {
      return new NoOpPresenter();
    }
    ViewCallback callback = createViewCallback();
    Object accountManager = AppContainer2.services.getAccountManager();
    AppContainer2.ServiceLocator services = AppContainer2.services;
    // The account manager, analytics and playback host are read from the shared service locator
    // once, when the card is constructed.
    return new ActivityPresenter(callback, accountManager, services.getAnalytics(), services.getPlaybackHost());
  }
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // onStart runs after super, so the view is already attached when the presenter acts.
    presenter.onStart();
  }
  @Override
  public void onDetachedFromWindow() {
    // onStop runs before super, mirroring attach, so the presenter finishes while the view is
    // still attached.
    presenter.onStop();
    super.onDetachedFromWindow();
  }
  public AccountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    rootView = inflate(context, R.layout.screen_premium_card, this);
    View buttonView = findChildView(R.id.account_sign_in_button);
    signInButton = buttonView;
    cardView = (CardView) findChildView(R.id.account_card);
    titleView = (TextView) findChildView(R.id.account_title);
    subtitleView = (TextView) findChildView(R.id.account_subtitle);
    statusView = (TextView) findChildView(R.id.account_status);
    avatarView = findChildView(R.id.account_avatar);
    // The presenter is built after every lookup and before the click listeners, because its
    // callback writes to these views and both listeners read card.presenter when clicked.
    presenter = createPresenter();
    // Both listeners cast the context to Activity on click, so this view needs an Activity context
    // or a click throws ClassCastException.
    buttonView.setOnClickListener(new SignInClickListener(this, context));
    avatarView.setOnClickListener(new SignOutClickListener(this, context));
  }

  /**
   * Turns color resource ids into colors through ContextCompat against the card's context and
   * applies them to the card's views.
   */
  public static final class ViewCallback implements CardStyleListener {
    public final AccountCardView card;

    public ViewCallback(AccountCardView accountCardView) {
      this.card = accountCardView;
    }

    /**
     * The secondary color goes to both the title and the status text, while the subtitle gets its
     * color from setTextPrimaryColorRes.
     */
    @Override
    public void setTextSecondaryColorRes(int i) {
      AccountCardView accountCardView = this.card;
      int color = ContextCompat.getColor(accountCardView.getContext(), i);
      accountCardView.titleView.setTextColor(color);
      accountCardView.statusView.setTextColor(color);
    }

    @Override
    public void setCardColorRes(int i) {
      AccountCardView accountCardView = this.card;
      accountCardView.cardView.setCardBackgroundColor(ContextCompat.getColor(accountCardView.getContext(), i));
    }

    @Override
    public void setDefaultScheme(boolean z) {
      // True picks rc_anim_active_0 and false picks rc_anim_active_1. Each must be an
      // animation-list, because the background is cast to AnimationDrawable and any other type
      // throws ClassCastException.
      if (z) {
        card.avatarView.setBackgroundResource(R.drawable.rc_anim_active_0);
      } else {
        card.avatarView.setBackgroundResource(R.drawable.rc_anim_active_1);
      }
      Drawable background = this.card.avatarView.getBackground();
      AnimationDrawable animationDrawable = (AnimationDrawable) background;
      // Frames appear at once and fade out over 2000 ms, so consecutive frames cross-fade before
      // the animation is started.
      animationDrawable.setEnterFadeDuration(0);
      animationDrawable.setExitFadeDuration(2000);
      animationDrawable.start();
    }

    @Override
    public void setTextPrimaryColorRes(int colorRes) {
      AccountCardView accountCardView = card;
      int color = ContextCompat.getColor(accountCardView.getContext(), colorRes);
      accountCardView.subtitleView.setTextColor(color);
    }
  }

  public static final class NoOpPresenter implements LifecycleListener {
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onStop() {
    }
  }

  public static final class SignInClickListener implements View.OnClickListener {
    public final Context context;

    public final AccountCardView card;
    public SignInClickListener(AccountCardView accountCardView, Context context) {
      this.card = accountCardView;
      this.context = context;
    }

    /**
     * A sign-in click hands the hosting Activity to the presenter's onActivityResumed.
     */
    @Override
    public final void onClick(View view) {
      card.presenter.onActivityResumed((Activity) this.context);
    }
  }

  public static final class SignOutClickListener implements View.OnClickListener {
    public final AccountCardView card;
    public final Context context;
    public SignOutClickListener(AccountCardView accountCardView, Context context) {
      this.card = accountCardView;
      this.context = context;
    }

    /**
     * An avatar click hands the hosting Activity to the presenter's onActivityStarted.
     */
    @Override
    public final void onClick(View view) {
      card.presenter.onActivityStarted((Activity) this.context);
    }
  }
}
