/*
 * Inflates a card with three labelled check rows and an info line, and connects each row to a
 * setting. The first row passes its new state to the presenter. The second row toggles
 * App.isLocked and the third toggles App.isFirstLaunch, each saved to app preferences as 1 or 0
 * and then pushed to other parts of the UI. Colour changes arrive through a ThemeListener kept in
 * a static list on MainActivity and are passed to the presenter's player object. Attaching and
 * detaching the view start and stop both the presenter and that listener.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import code.yance.app.musicplayer.util.PreferenceUtil;

import app.strings.StringDecoder;
import common.ThemeListener;
import app.ui.ThemeColorTarget;
import app.ui.ThemeSettingsPresenter;
import androidx.core.content.ContextCompat;

public class ThemeSettingsView extends LinearLayout {
   public View rootView;
   public CardView cardView;
   public TextView titleView;
   public TextView subtitleView;
   public TextView durationView;
   public CheckBox firstCheckBox;
   public CheckBox secondCheckBox;
   public CheckBox thirdCheckBox;
   public TextView infoView;
   public ThemeSettingsPresenter presenter;
   private ThemeListener themeListener;

   // Bits 2 and 4 of the mask select the default attrs and style
   public ThemeSettingsView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }

   public final View findChildView(int id) {
      return this.rootView.findViewById(id);
   }

   public final ThemeSettingsPresenter createPresenter() {
      ThemeSettingsPresenter result;
      // In edit mode, which is the layout preview, a presenter that does nothing is used, so the
      // preview does not touch AppContainer2 services.
      if(this.isInEditMode()) {
         result = (ThemeSettingsPresenter)(new ThemeSettingsView.NoOpCallback());
      } else {
         result = (ThemeSettingsPresenter)(new PlayerBinding(this.createThemeApplier(), AppContainer2.services.getPlaybackHost()));
      }

      return result;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // The constructor has already registered the listener, so the contains check stops the first
      // attach from adding it twice; after a detach, it is added back here.
      if(this.themeListener != null && !MainActivity.themeListeners.contains(this.themeListener)) {
         MainActivity.themeListeners.add(this.themeListener);
      }
      this.presenter.onAttach();
   }

   @Override
   public void onDetachedFromWindow() {
      // The presenter is detached first and the listener removed second, the reverse of the attach
      // order.
      this.presenter.onDetach();
      MainActivity.themeListeners.remove(this.themeListener);
      super.onDetachedFromWindow();
   }

   public final ThemeSettingsView.ThemeColorApplier createThemeApplier() {
      return new ThemeSettingsView.ThemeColorApplier(this);
   }

   public ThemeSettingsView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);

      try {
         this.rootView = View.inflate(context, R.layout.view_theme_settings, this);
         this.cardView = (CardView)this.findChildView(R.id.theme_card);
         this.titleView = (TextView)this.findChildView(R.id.theme_first_label);
         this.subtitleView = (TextView)this.findChildView(R.id.theme_second_label);
         this.durationView = (TextView)this.findChildView(R.id.theme_third_label);
         this.infoView = (TextView)this.findChildView(R.id.theme_info);
         CheckBox firstBox = (CheckBox)this.findChildView(R.id.theme_first_check);
         final CheckBox thirdBox = (CheckBox)this.findChildView(R.id.theme_third_check);
         final CheckBox secondBox = (CheckBox)this.findChildView(R.id.theme_second_check);
         // The boxes start from the current static flags, not from stored preferences.
         secondBox.setChecked(App.isLocked);
         thirdBox.setChecked(App.isFirstLaunch);
         this.firstCheckBox = firstBox;
         this.secondCheckBox = secondBox;
         this.thirdCheckBox = thirdBox;
         this.presenter = this.createPresenter();
         this.setOrientation(1);

         try {
            // The listener is added to a static list; it is removed when this view detaches and
            // added back when it attaches again.
            this.themeListener = new ThemeListener() {
                     @Override
                     public void onThemeChanged(int textColor, int infoColor, int backgroundColor) {
                        // These colours are already resolved values, so true is passed with each
                        // call. In edit mode the presenter is a NoOpCallback, so the cast fails
                        // and the exception is only logged.
                        try {
                           ((PlayerBinding)ThemeSettingsView.this.presenter).player.applyBackgroundColor(backgroundColor, true);
                           ((PlayerBinding)ThemeSettingsView.this.presenter).player.applyTextColor(textColor, true);
                           ((PlayerBinding)ThemeSettingsView.this.presenter).player.applyInfoTextColor(infoColor, true);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                     }
                  };
            MainActivity.themeListeners.add(this.themeListener);
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.findViewById(R.id.theme_first_row).setOnClickListener((View.OnClickListener)(new ThemeSettingsView.CheckClickListener(this)));
         this.findViewById(R.id.theme_third_row).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     try {
                        boolean checked;
                        // The new state is the opposite of the box's current state; the click is
                        // handled by the row, not by the box.
                        if(!thirdBox.isChecked()) {
                           checked = true;
                        } else {
                           checked = false;
                        }

                        App.isFirstLaunch = checked;
                        ThemeSettingsView.this.thirdCheckBox.setChecked(checked);
                        // Saved as 1 or 0; the static flag is set before the write, so the stored
                        // value matches it.
                        App.getAppPrefs().edit().putInt(StringDecoder.decode(-1410127405911672L), App.isFirstLaunch ? 1 : 0).apply();

                        try {
                           // A failure here is caught separately, so the artwork reload below
                           // still runs.
                           PreferenceUtil.INSTANCE.setFirstLaunch(App.isFirstLaunch);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                        FrameLayout layout = MainActivity.controllerHolder.getPlayerPanel();
                        // The player panel is either a sliding panel or a video player view, and
                        // in both cases its controller reloads artwork with a null argument after
                        // the flag changes.
                        if(layout instanceof PlayerSlidingPanel) {
                           ((PlayerPresenter)((PlayerSlidingPanel)layout).presenter).loadArtwork(null);
                        } else {
                           ((PlayerPresenter)((VideoPlayerView2)layout).playerController).loadArtwork(null);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               });
         this.findViewById(R.id.theme_second_row).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     try {
                        boolean checked;
                        if(!secondBox.isChecked()) {
                           checked = true;
                        } else {
                           checked = false;
                        }

                        App.isLocked = checked;
                        secondBox.setChecked(checked);
                        App.getAppPrefs().edit().putInt(StringDecoder.decode(-1410157470682744L), App.isLocked ? 1 : 0).apply();
                        // After the value is saved, the lock is applied or released at once on the
                        // controller holder.
                        if(App.isLocked) {
                           MainActivity.controllerHolder.enableLock();
                        } else {
                           MainActivity.controllerHolder.disableLock(false);
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               });
      } catch (Exception e) {
         // Any failure while building the view is only logged.
         e.printStackTrace();
      }

   }

   public static final class CheckClickListener implements View.OnClickListener {
      public final ThemeSettingsView owner;

      public CheckClickListener(ThemeSettingsView owner) {
         this.owner = owner;
      }

      @Override
      public void onClick(View view) {
         boolean checked;
         // Unlike the other two rows, the new state is not saved here but handed to the presenter.
         if(!this.owner.firstCheckBox.isChecked()) {
            checked = true;
         } else {
            checked = false;
         }

         this.owner.firstCheckBox.setChecked(checked);
         this.owner.presenter.onCheckedChanged(checked);
      }
   }

   public static final class NoOpCallback implements ThemeSettingsPresenter {
      @Override
      public void onAttach() {
      }

      @Override
      public void onCheckedChanged(boolean checked) {
      }

      @Override
      public void onDetach() {
      }
   }

   public static final class ThemeColorApplier implements ThemeColorTarget {
      public final ThemeSettingsView owner;

      public ThemeColorApplier(ThemeSettingsView owner) {
         this.owner = owner;
      }

      /**
       * When resolved is false, color is a colour resource id and is looked up through the
       * context; when it is true, color is used as the colour value itself. The same rule applies
       * to the other two apply methods.
       */
      @Override
      public void applyBackgroundColor(int color, boolean resolved) {
         ThemeSettingsView view = this.owner;
         int value = color;
         if(!resolved) {
            Context context = view.getContext();
            value = ContextCompat.getColor(context, color);
         }

         view.cardView.setCardBackgroundColor(value);
      }

      @Override
      public void applyTextColor(int color, boolean resolved) {
         if(!resolved) {
            ThemeSettingsView view = this.owner;
            color = ContextCompat.getColor(view.getContext(), color);
         }

         // One colour is used for the three labels and all three check boxes.
         this.owner.titleView.setTextColor(color);
         this.owner.subtitleView.setTextColor(color);
         this.owner.durationView.setTextColor(color);
         this.owner.firstCheckBox.setTextColor(color);
         this.owner.secondCheckBox.setTextColor(color);
         this.owner.thirdCheckBox.setTextColor(color);
      }

      @Override
      public void applyInfoTextColor(int color, boolean resolved) {
         ThemeSettingsView view = this.owner;
         int value = color;
         if(!resolved) {
            Context context = view.getContext();
            value = ContextCompat.getColor(context, color);
         }

         view.infoView.setTextColor(value);
      }

      /**
       * Sets only the first box and does not call the presenter, unlike a click on the first row.
       */
      @Override
      public void setChecked(boolean checked) {
         this.owner.firstCheckBox.setChecked(checked);
      }
   }
}
