/*
 * Shows a sleep-timer dialog where a value is typed as three digits on a keypad or with hardware
 * keys, and its buttons start or stop App's keep-alive timer. getTotalSeconds combines the views
 * as hoursView*60 + minutesView*10 + secondsView, and displayTime splits a total back into them.
 * Each change goes through updateButtons, which enables the start and clear controls only for a
 * nonzero total and saves total*60 in preferences; the constructor reads that value back and
 * divides by 60. The checkbox mirrors and saves CountdownTimer.sleepEnabled.
 */
package app.ui;

import com.easy.app.R;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import base.BaseActivity;
import app.strings.StringDecoder;

import com.easy.app.App;
import com.easy.app.MainActivity;

/**
 * Acts as its own listener for the dialog buttons, the show event, the keypad views and the
 * checkbox.
 */
public final class TimerDialog extends AlertDialog implements DialogInterface.OnClickListener, DialogInterface.OnShowListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Null until onShow, since an AlertDialog's buttons exist only once it is shown. updateButtons
     * skips it until then.
     */
    public Button positiveButton;
    /**
     * Its deadline is cleared and reset is called on every dialog button press, and the checkbox
     * also calls reset.
     */
    public CountdownTimer timerTicker = new CountdownTimer();
    /**
     * The clear key's image, enabled only while the total is above zero.
     */
    public ImageView iconView;

    public TextView hoursView;

    public TextView minutesView;

    public TextView secondsView;

    public TimerDialog(BaseActivity context) {
        super(context, 0);
        // Preferences hold total*60, so dividing by 60 restores the total. For example, a stored
        // 5100 gives 85, shown as 1, 2, 5, and a missing value gives 0.
        int i = App.getAppPrefs().getInt(StringDecoder.decode(-1416075935616632L), 0) / 60;
        View content = context.getLayoutInflater().inflate(R.layout.dialog_timer, null);
        this.hoursView = (TextView) content.findViewById(R.id.timer_hours);
        this.minutesView = (TextView) content.findViewById(R.id.timer_minutes);
        this.secondsView = (TextView) content.findViewById(R.id.timer_seconds);
        this.iconView = (ImageView) content.findViewById(R.id.timer_clear);
        // Binds the clear key and the ten digit keys; onClick(View) maps each id to resetTime or
        // pushDigit.
        bindButton(R.id.timer_clear, content);
        bindButton(R.id.timer_key_0, content);
        bindButton(R.id.timer_key_1, content);
        bindButton(R.id.timer_key_2, content);
        bindButton(R.id.timer_key_3, content);
        bindButton(R.id.timer_key_4, content);
        bindButton(R.id.timer_key_5, content);
        bindButton(R.id.timer_key_6, content);
        bindButton(R.id.timer_key_7, content);
        bindButton(R.id.timer_key_8, content);
        bindButton(R.id.timer_key_9, content);
        CheckBox checkBox = (CheckBox) content.findViewById(R.id.timer_finish_track);
        // The listener is attached after setChecked, so this initial value is not written back to
        // preferences.
        checkBox.setChecked(CountdownTimer.sleepEnabled);
        checkBox.setOnCheckedChangeListener(this);
        displayTime(i);
        ImageView imageView = this.iconView;
        if (imageView != null) {
            // Only the clear image can be set here; the start button's state is set in onShow,
            // since the button does not exist yet.
            imageView.setEnabled(i > 0);
        }
        setTitle(R.string.sleep_timer);
        setView(content);
        // Both buttons report to onClick(DialogInterface, int): -1 is the positive start button
        // and -2 the negative stop button.
        setButton(-1, ResourceText.getString2(R.string.action_start), this);
        setButton(-2, ResourceText.getString2(R.string.action_stop), this);
        setOnShowListener(this);
    }

    /**
     * Drops the last typed digit by shifting right. The units view takes the tens, the tens take
     * hoursView, and hoursView gets a fixed decoded value, so 1, 2, 5 leaves 1 and 2 in the lower
     * two views.
     */
    public final void resetTime() {
        this.secondsView.setText(this.minutesView.getText());
        this.minutesView.setText(this.hoursView.getText());
        this.hoursView.setText(StringDecoder.decode(-1416148950060664L));
        updateButtons();
    }

    /**
     * Adds i to the total and clamps at zero, then redraws and saves only if the total changed.
     * For example, 85 plus 1 gives 86, shown as 1, 2, 6, while 0 minus 1 stays 0 and nothing is
     * written. Redrawing also normalizes typed values: 0, 9, 9 (99) plus 1 becomes 100, shown as
     * 1, 4, 0.
     */
    public final void adjustTime(int i) {
        int totalSeconds = getTotalSeconds();
        int i2 = totalSeconds + i;
        if (i2 < 0) {
            i2 = 0;
        }
        if (totalSeconds != i2) {
            displayTime(i2);
            updateButtons();
        }
    }

    /**
     * Parses all three views as integers, so each must hold digit text; for example, 1, 2, 5 gives
     * 60 + 20 + 5 = 85. Typed digits are not range-checked per view, so minutesView can hold up to
     * 9.
     */
    public final int getTotalSeconds() {
        return Integer.parseInt(this.secondsView.getText().toString()) + (Integer.parseInt(this.minutesView.getText().toString()) * 10) + (Integer.parseInt(this.hoursView.getText().toString()) * 60);
    }

    /**
     * Shifts the digits left and puts i in secondsView, dropping the old hoursView value. For
     * example, 0, 1, 2 followed by 5 gives 1, 2, 5.
     */
    public final void pushDigit(int i) {
        this.hoursView.setText(this.minutesView.getText());
        this.minutesView.setText(this.secondsView.getText());
        this.secondsView.setText(Integer.toString(i));
        updateButtons();
    }

    /**
     * Updates the shared static flag at once and saves it asynchronously with apply.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CountdownTimer.sleepEnabled = z;
        SharedPreferences.Editor editor = App.getAppPrefs().edit();
        editor.putBoolean(StringDecoder.decode(-1416230554439288L), z);
        editor.apply();
        this.timerTicker.reset();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.timer_clear -> resetTime();
            case R.id.timer_key_0 -> pushDigit(0);
            case R.id.timer_key_1 -> pushDigit(1);
            case R.id.timer_key_2 -> pushDigit(2);
            case R.id.timer_key_3 -> pushDigit(3);
            case R.id.timer_key_4 -> pushDigit(4);
            case R.id.timer_key_5 -> pushDigit(5);
            case R.id.timer_key_6 -> pushDigit(6);
            case R.id.timer_key_7 -> pushDigit(7);
            case R.id.timer_key_8 -> pushDigit(8);
            case R.id.timer_key_9 -> pushDigit(9);
            default -> {
            }
        }
    }

    /**
     * Hardware keys mirror the keypad: DEL drops the last digit, MINUS subtracts one, and PLUS
     * breaks out to the adjustTime(1) after the switch. Digit keys map to 0 to 9 because KEYCODE_0
     * through KEYCODE_9 are consecutive from 7. Any other key goes to the superclass.
     */
    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        switch (i) {
            case KeyEvent.KEYCODE_DEL:
                resetTime();
                return true;
            case KeyEvent.KEYCODE_MINUS:
                adjustTime(-1);
                return true;
            case KeyEvent.KEYCODE_PLUS:
                break;
            default:
                switch (i) {
                    case KeyEvent.KEYCODE_0:
                    case KeyEvent.KEYCODE_1:
                    case KeyEvent.KEYCODE_2:
                    case KeyEvent.KEYCODE_3:
                    case KeyEvent.KEYCODE_4:
                    case KeyEvent.KEYCODE_5:
                    case KeyEvent.KEYCODE_6:
                    case KeyEvent.KEYCODE_7:
                    case KeyEvent.KEYCODE_8:
                    case KeyEvent.KEYCODE_9:
                        // For example, KEYCODE_5 is 12, and 12 - 7 = 5.
                        pushDigit(i - 7);
                        return true;
                    default:
                        return super.onKeyDown(i, keyEvent);
                }
        }
        // Reached only by the PLUS case, since every other case returns.
        adjustTime(1);
        return true;
    }

    /**
     * Captures the start button now that it exists and enables it only for a nonzero total.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button button = ((AlertDialog) dialogInterface).getButton(-1);
        this.positiveButton = button;
        if (button != null) {
            button.setEnabled(getTotalSeconds() > 0);
        }
    }

    /**
     * Called after every digit change. The total is saved as total*60 with apply, so the
     * constructor's divide by 60 brings back the same total; for example, 85 is saved as 5100.
     */
    public final void updateButtons() {
        int totalSeconds = getTotalSeconds();
        Button button = this.positiveButton;
        if (button != null) {
            button.setEnabled(totalSeconds > 0);
        }
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setEnabled(totalSeconds > 0);
        }
        SharedPreferences.Editor editor = App.getAppPrefs().edit();
        editor.putInt(StringDecoder.decode(-1416157539995256L), totalSeconds * 60);
        editor.apply();
    }

    /**
     * Ids missing from the inflated layout are skipped instead of failing.
     */
    public final void bindButton(int i, View view) {
        View button = view.findViewById(i);
        if (button != null) {
            button.setOnClickListener(this);
        }
    }

    /**
     * Splits a total into hoursView i/60, minutesView (i%60)/10 and secondsView i%10; for example,
     * 85 gives 1, 2, 5. Totals of 600 or more give a multi-digit hoursView.
     */
    public final void displayTime(int i) {
        this.hoursView.setText(Integer.toString(i / 60));
        int i2 = i % 60;
        this.minutesView.setText(Integer.toString(i2 / 10));
        this.secondsView.setText(Integer.toString(i2 % 10));
    }

    /**
     * On start with a nonzero total, total*60000 ms goes to startKeepAlive, so 85 gives 5,100,000.
     * Stop calls stopKeepAlive. Each shows a toast on MainActivity.controllerHolder's UI thread,
     * so that activity must be set.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int totalSeconds = getTotalSeconds();
        this.timerTicker.deadline = 0L;
        if (i == -1 && totalSeconds > 0) {
            App.startKeepAlive(totalSeconds * 60000);
            MainActivity.controllerHolder.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int totalSeconds2 = totalSeconds;
                    BaseActivity activity = MainActivity.controllerHolder;
                    Toast.makeText(activity, activity.getResources().getString(R.string.sleep_timer_set, Integer.valueOf(totalSeconds2)), Toast.LENGTH_LONG).show();
                }
            });
        }
        if (i == -2) {
            App.stopKeepAlive();
            MainActivity.controllerHolder.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseActivity activity = MainActivity.controllerHolder;
                    Toast.makeText(activity, activity.getResources().getString(R.string.sleep_timer_cancelled), Toast.LENGTH_LONG).show();
                }
            });
        }
        this.timerTicker.reset();
    }
}
