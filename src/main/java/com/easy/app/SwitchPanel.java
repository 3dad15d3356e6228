/*
 * Inflates a panel with three switches and three icons. Each switch is tied to a static App flag
 * that is also saved in the app preferences as 1 or 0. The constructor builds a presenter, or a
 * no-op one in the layout editor, and tells it when the panel is attached to or detached from the
 * window. On attach, SettingsPresenter calls back into setTextPrimaryColorRes, setChecked and
 * refreshView. The second switch also advances the player's play mode and refreshes the main
 * activity's controller.
 */
package com.easy.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import app.strings.StringDecoder;
import app.ui.AppComponent;
import app.ui.DataSource2;
import app.ui.SwitchPanelView;

import androidx.core.content.ContextCompat;

public final class SwitchPanel extends FrameLayout implements SwitchPanelView {
    /**
     * This field is assigned the same instance as primarySwitch after inflation, so text colours
     * set through it change the first switch.
     */
    public final SwitchCompat primarySwitchView;
    public SwitchCompat primarySwitch;
    public ImageView primaryIcon;
    public ImageView secondaryIcon;
    public SwitchCompat secondarySwitch;
    public SwitchCompat tertiarySwitch;
    public ImageView tertiaryIcon;
    public View rootView;
    public final CompoundButton.OnCheckedChangeListener checkedListener;
    public final DataSource2 presenter;


    public SwitchPanel(Context context,
                       AttributeSet attrs,
                       int styleRes,
                       int mask,
                       Object value) {
        // The mask picks defaults. Bit 2 replaces attrs with null and bit 4 replaces styleRes with
        // 0, so mask 6 gives (context, null, 0) and mask 0 keeps both. The value argument is never
        // read.
        this(context, (AttributeSet) ((mask & 2) != 0 ? null : attrs), (int) ((mask & 4) != 0 ? 0 : styleRes));
    }

    public void setText(int res) {
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setChecked(boolean enabled) {
    }

    /**
     * Reads the three static flags again. setChecked calls the listeners set in the constructor
     * when a switch's state actually changes, so those listeners save the same value back to
     * preferences.
     */
    public void syncSwitches() {
        boolean enable = App.isVibrationEnabled;
        ((CompoundButton) this.primarySwitch).setChecked(enable);

        ((CompoundButton) this.secondarySwitch).setChecked(App.isHapticEnabled);

        ((CompoundButton) this.tertiarySwitch).setChecked(App.isRateDialogShown);
    }

    public final View findView(int id) {
        // inflate with this panel as the parent returns the panel itself, so this searches the
        // same tree as findViewById.
        return rootView.findViewById(id);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first, so the presenter's attach work, such as adding its callback and
        // setting colours, happens while the view is attached. Detach runs in the reverse order,
        // so the presenter removes its callback before the view leaves the window.
        this.presenter.onAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        this.presenter.onDetached();
        super.onDetachedFromWindow();
    }

    @Override
    public void setTextPrimaryColorRes(int res) {
        // Turns the colour resource into a colour value using the context's resources. That one
        // value colours the first switch's text and tints all three icons.
        int color = ContextCompat.getColor(getContext(), res);
        this.primarySwitchView.setTextColor(color);
        this.secondaryIcon.setColorFilter(color);
        this.primaryIcon.setColorFilter(color);
        this.tertiaryIcon.setColorFilter(color);

    }

    public final DataSource2 createPresenter() {
        // In the layout editor preview a no-op presenter is returned, so no services or component
        // lookups happen there.
        if (this.isInEditMode()) {
            return new NoOpPresenter();
        } else {
            AppComponent component = App.componentHolder.get();
            AppContainer2.ServiceLocator services = AppContainer2.services;
            PlaybackHost themeHolder = services.getPlaybackHost();
            SettingsListener toggleSetter = services.getNotificationHelper();
            Object builder = component.getPlayer();
            PlaylistManager shareManager = services.getPlaylistManager();
            Object subscriptionManager = component.getCustomData();
            PlaybackState messageDispatcher = services.getSession();
            return new SettingsPresenter(this, themeHolder, toggleSetter, builder, shareManager, subscriptionManager, messageDispatcher);
        }
    }

    public final CheckedChangeHandler createCheckedListener() {
        return new CheckedChangeHandler(this);
    }

    public SwitchPanel(Context context,
                       AttributeSet attrs,
                       int styleRes) {
        super(context, attrs, styleRes);
        // All views are found before createPresenter runs and before any listener is set, since
        // both steps below use these fields.
        this.rootView = inflate(context, R.layout.view_switch_panel, this);
        this.primarySwitch = (SwitchCompat) findView(R.id.switch_primary);

        this.primaryIcon = (ImageView) findViewById(R.id.switch_primary_icon);
        this.secondaryIcon = (ImageView) findViewById(R.id.switch_secondary_icon);

        this.secondarySwitch = (SwitchCompat) findViewById(R.id.switch_secondary);

        this.tertiarySwitch = (SwitchCompat) findViewById(R.id.switch_tertiary);
        this.tertiaryIcon = (ImageView) findViewById(R.id.switch_tertiary_icon);
        this.primarySwitchView = this.primarySwitch;
        this.checkedListener = createCheckedListener();
        this.presenter = createPresenter();
        ((CompoundButton) this.primarySwitch).setChecked(App.isVibrationEnabled);
        ((CompoundButton) this.primarySwitch).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.isVibrationEnabled = isChecked;
                // apply() saves in the background. The switch state is stored as 1 when checked
                // and 0 when not.
                App.getAppPrefs().edit().putInt(StringDecoder.decode(-1416574151822968L), isChecked ? 1 : 0).apply();
            }
        });
        ((CompoundButton) this.secondarySwitch).setChecked(App.isHapticEnabled);
        ((CompoundButton) this.secondarySwitch).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.isHapticEnabled = isChecked;
                com.easy.app.App.getAppPrefs().edit().putInt(StringDecoder.decode(-1416604216594040L), isChecked ? 1 : 0).apply();
                // If the cast or the play-mode change throws, the exception is only printed, and
                // the refresh below still runs.
                try {
                    ((PlayerController3) App.componentHolder.get().getAudioFocus()).advancePlayMode();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                MainActivity.controllerHolder.refresh(null);
            }
        });

        ((CompoundButton) this.tertiarySwitch).setChecked(App.isRateDialogShown);
        ((CompoundButton) this.tertiarySwitch).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                App.isRateDialogShown = isChecked;
                App.getAppPrefs().edit().putInt(StringDecoder.decode(-1416634281365112L), isChecked ? 1 : 0).apply();
            }
        });
    }

    public static final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
        public final SwitchPanel panel;

        public CheckedChangeHandler(SwitchPanel panel) {
            super();
            this.panel = panel;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            this.panel.presenter.onToggled(isChecked);
        }
    }

    public static final class NoOpPresenter implements DataSource2 {
        @Override
        public void onToggled(boolean enabled) {
        }

        @Override
        public void onAttached() {
        }

        @Override
        public void onDetached() {
        }
    }
}
