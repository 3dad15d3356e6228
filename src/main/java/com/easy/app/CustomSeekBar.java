/*
 * Draws a horizontal seek bar inside the view's padded area and lets one captured pointer drag its
 * value. onMeasure sets trackRect, the touch handlers turn that pointer's x into value, and onDraw
 * places the thumb from value before painting the track, the buffer and value lines, the ripple
 * and the thumb. The mode field decides whether value runs 0..1 from the left edge or -0.5..0.5
 * around the centre. Pressing and releasing toggle a pressed flag whose ObjectAnimator drives
 * pressedProgress through setPressedState, which grows or shrinks the ripple. Only value survives
 * instance-state saving, and an optional listener hears value and pressed changes.
 */
package com.easy.app;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import app.ui.StyleableIds;

@TargetApi(11)
public class CustomSeekBar extends View {

    public static final int DEFAULT_BAR_COLOR = Color.parseColor("#59FFFFFF");
    public static final int DEFAULT_BAR_OVER_COLOR = Color.parseColor("#ff3a48");
    public static final int DEFAULT_THUMB_COLOR = Color.parseColor("#ff3a48");
    public static final int DEFAULT_RIPPLE_COLOR = Color.parseColor("#40888888");

    /**
     * Parcelable state that carries only the current value; CREATOR lets the framework rebuild it
     * on restore.
     */
    public static class SavedState extends View.BaseSavedState {
        public  float savedValue;

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the superclass state first and then the float, the same order writeToParcel writes
         * them, so the two must change together.
         */
        public SavedState(Parcel in) {
            super(in);
            savedValue = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(savedValue);
        }
    }

    /**
     * Thumb position as a fraction of track width: touch input clamps it to 0..1 in mode 0 or
     * -0.5..0.5 otherwise, while setValue and state restore store it as given.
     */
    public float value;
    /**
     * Fraction of track width covered by the secondary line drawn beneath the value line; only
     * setBufferValue changes it.
     */
    public float bufferValue;
    public int barColor;
    public int progressColor;
    public int barOverColor;
    public float barStrokeWidth;
    public float barOverStrokeWidth;
    public int thumbColor;
    public PointF thumbCenter;
    public float thumbRadius;
    public int rippleColor;
    public Paint ripplePaint;
    public boolean pressed;
    public float minPressedRadius;
    public float maxPressedRadius;
    /**
     * Animated fraction from 0 to 1 that sets the ripple radius between minPressedRadius and
     * maxPressedRadius.
     */
    public float pressedProgress;
    public ObjectAnimator pressAnimator;
    public RectF trackRect;
    public int mode;
    public final Paint barPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public final Paint barOverPaint = new Paint();
    public final Paint thumbPaint = new Paint();

    public OnSeekBarListener listener;

    /**
     * Id of the pointer driving the drag, or -1 when no pointer is captured.
     */
    public int activePointerId;

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Converts with the display density and truncates toward zero, e.g. 4dp at density 2.625 gives
     * 10.5 and then 10 px.
     */
    public static int dpToPx(DisplayMetrics metrics, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public final void drawTrack(Canvas canvas) {
        canvas.drawLine(trackRect.left, trackRect.centerY(), trackRect.right, trackRect.centerY(), barPaint);
    }
    /**
     * The buffer line is drawn first so the value line covers it. In the centre branch a negative
     * value draws leftward from centreX. With radii of 16 and 32 px and pressedProgress 0.25, the
     * ripple radius is 16 + 16 * 0.25 = 20 px.
     */
    public final void drawBarsAndThumb(Canvas canvas) {

        if (mode == 1) {
            // start at center
            canvas.drawLine(trackRect.centerX(), trackRect.centerY(), trackRect.centerX() + trackRect.width() * bufferValue, trackRect.centerY(), progressPaint);
            canvas.drawLine(trackRect.centerX(), trackRect.centerY(), trackRect.centerX() + trackRect.width() * value, trackRect.centerY(), barOverPaint);
        } else {
            // start at left
            canvas.drawLine(trackRect.left, trackRect.centerY(), trackRect.left + trackRect.width() * bufferValue, trackRect.centerY(), progressPaint);
            canvas.drawLine(trackRect.left, trackRect.centerY(), trackRect.left + trackRect.width() * value, trackRect.centerY(), barOverPaint);
        }

        // now draw the ripple
        canvas.drawCircle(thumbCenter.x, thumbCenter.y, minPressedRadius + (maxPressedRadius - minPressedRadius) * pressedProgress, ripplePaint);

        // then draw thumb on top
        canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbRadius, thumbPaint);
    }
    /**
     * Without attributes, only mode and the four bar and thumb colours get defaults, and the
     * ripple colour and stroke widths stay at their field defaults.
     */
    public final void readAttributes(Context context, DisplayMetrics metrics, AttributeSet attrs) {
        if (attrs == null) {
            this.mode = 0;
            this.barColor = DEFAULT_BAR_COLOR;
            this.barOverColor = DEFAULT_BAR_OVER_COLOR;
            this.progressColor = Color.RED;
            this.thumbColor = DEFAULT_THUMB_COLOR;
            return;
        }

        // The numeric indices are positions in StyleableIds.attrsPrimary, and recycle sits in
        // finally so the TypedArray is returned even when a lookup throws.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.attrsPrimary, 0, 0);
        try {
            this.mode = a.getInt(4, 0);
            this.barColor = a.getColor(1, DEFAULT_BAR_COLOR);
            this.barOverColor = a.getColor(2, DEFAULT_BAR_OVER_COLOR);
            this.progressColor = a.getColor(0, Color.RED);
            this.thumbColor = a.getColor(5, DEFAULT_THUMB_COLOR);
            this.rippleColor = a.getColor(6, DEFAULT_RIPPLE_COLOR);

            // both stroke widths are read from the same attribute
            this.barStrokeWidth = a.getDimensionPixelSize(3, dpToPx(metrics, 4));
            this.barOverStrokeWidth = a.getDimensionPixelSize(3, dpToPx(metrics, 4));

        } finally {
            a.recycle();
        }
    }
    /**
     * Example: with trackRect.left 10, width 200 and touch x 110, x becomes 100, giving 0.5 in
     * mode 0 and 100/200 - 0.5 = 0 otherwise. A touch past either end clamps to the range limit.
     */
    public void updateValue(MotionEvent event, int pointerIndex) {
        float x = event.getX(pointerIndex) - trackRect.left;
        if (mode == 0) {
            this.value = Math.min(1, Math.max(0, x / trackRect.width()));
        } else {
            this.value = Math.min(.5f, Math.max(-.5f, x / trackRect.width() - .5f));
        }
        if (listener != null) {
            listener.onValueChanged(this, value);
        }
    }



    /**
     * Starts a drag only when no pointer is already captured, so a second finger cannot take over.
     * It records the pointer, jumps the value to the touch point, and starts the press animation.
     */
    public boolean handlePointerDown(MotionEvent event) {
        if (activePointerId==-1){
            int pointerIndex = event.getActionIndex();
            if (pointerIndex < event.getPointerCount()) {
                activePointerId = event.getPointerId(pointerIndex);
                updateValue(event, pointerIndex);
                invalidate();
                animatePressed();
                // setPointerIcon exists only from API 24, so older releases return before calling
                // it.
                if (Build.VERSION.SDK_INT < 24) {
                    return true;
                }
                setPointerIcon(PointerIcon.getSystemIcon(getContext(), 1021));
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores moves whose action-index pointer is not the captured one; returning false lets other
     * handlers see the event.
     */
    public boolean handlePointerMove(MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        if (pointerIndex < event.getPointerCount() && event.getPointerId(pointerIndex) == activePointerId) {
            updateValue(event, pointerIndex);
            invalidate();
            return true;
        }
        return false;
    }

    public float getValue(){
        return this.value;
    }
    /**
     * Releases the capture and reverses the press animation only when the action pointer is the
     * captured one. Otherwise it returns false and keeps pressed unchanged.
     */
    public boolean handlePointerUp(MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        if (event.getPointerId(pointerIndex) != activePointerId) {
            return false;
        }
        activePointerId = -1;
        animatePressed();
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        setPointerIcon(PointerIcon.getSystemIcon(getContext(), 1020));
        return true;
    }

    /**
     * Runs once from the constructor. Attributes must be read first because the paints below copy
     * their colours and widths. progressPaint uses barStrokeWidth, not barOverStrokeWidth.
     */
    public void init(Context context, AttributeSet attrs) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        readAttributes(context, metrics, attrs);

        this.barPaint.setColor(this.barColor);
        this.barPaint.setStyle(Style.STROKE);
        this.barPaint.setStrokeWidth(this.barStrokeWidth);

        this.progressPaint.setColor(this.progressColor);
        this.progressPaint.setStyle(Style.STROKE);
        this.progressPaint.setStrokeWidth(this.barStrokeWidth);

        this.barOverPaint.setColor(this.barOverColor);
        this.barOverPaint.setStyle(Style.STROKE);
        this.barOverPaint.setStrokeWidth(this.barOverStrokeWidth);

        this.thumbRadius = dpToPx(metrics, 6);

        this.thumbPaint.setColor(this.thumbColor);
        this.thumbPaint.setStyle(Style.FILL);
        this.thumbPaint.setAntiAlias(true);

        this.minPressedRadius = dpToPx(metrics, 6);
        this.maxPressedRadius = dpToPx(metrics, 12);

        this.ripplePaint = new Paint();
        this.ripplePaint.setColor(this.rippleColor);
        this.ripplePaint.setStyle(Style.FILL);
        this.ripplePaint.setAntiAlias(true);

        this.trackRect = new RectF(0, 0, 0, 0);
        this.thumbCenter = new PointF(0, 0);

        this.value = 0.0f;
        this.activePointerId = -1;
        this.pressed = false;
        this.pressedProgress = 0;
        // ObjectAnimator finds setPressedState through the property name pressedState, so that
        // setter's name must stay matched. animatePressed replaces the placeholder end value
        // before each start.
        this.pressAnimator = ObjectAnimator.ofFloat(this, "pressedState", 0f);

        // Skips the pointer icon in layout preview and on releases below API 24.
        if (!isInEditMode() && Build.VERSION.SDK_INT >= 24) {
            setPointerIcon(PointerIcon.getSystemIcon(context, 1020));
        }
    }

    /**
     * Reports this view's own pressed flag, which animatePressed toggles, instead of View's
     * built-in pressed state.
     */
    @Override
    public boolean isPressed() {
        return pressed;
    }
    /**
     * Cancels any running animation and animates from the current pressedProgress, so a release
     * during the grow animation shrinks smoothly from where it stopped. Each call flips pressed,
     * so down and up calls must pair.
     */
    public void animatePressed() {
        pressAnimator.cancel();
        pressed = !pressed;
        if (pressed) {
            pressAnimator.setFloatValues(pressedProgress, 1f);
        } else {
            pressAnimator.setFloatValues(pressedProgress, 0f);
        }
        pressAnimator.start();
        if (listener != null) {
            listener.onPressedChanged(this, pressed);
        }
    }

    /**
     * Example: for left 10, width 200 and value 0.25, mode 0 puts x at 60, while other modes put x
     * at centreX 110 + 50 = 160.
     */
    public void updateThumbCenter() {
        if (mode == 0) {
            this.thumbCenter.x = this.trackRect.left + this.trackRect.width() * this.value;
        } else {
            this.thumbCenter.x = this.trackRect.centerX() + this.trackRect.width() * this.value;
        }
        this.thumbCenter.y = this.trackRect.centerY();
    }

    /**
     * Recomputes the thumb centre on each frame, so value changes only need invalidate().
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateThumbCenter();
        drawTrack(canvas);
        drawBarsAndThumb(canvas);
    }

    /**
     * The track fills the content area inside the padding, and the lines are drawn along its
     * vertical middle.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int left = getPaddingLeft();
        int right = getMeasuredWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();


        trackRect.set(left, top, right, bottom);
    }

    /**
     * Only a SavedState carries a value; any other Parcelable goes straight to the superclass.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        float restoredValue = savedState.savedValue;
        this.value = restoredValue;

        invalidate();
    }

    /**
     * bufferValue, mode and the pressed state are not saved, so they return to their defaults
     * after recreation.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());

        savedState.savedValue = this.value;

        return savedState;
    }

    /**
     * Down and move events go to their handlers. The four remaining actions all go to
     * handlePointerUp, which acts only when the action pointer is the captured one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return handlePointerDown(event);
            case MotionEvent.ACTION_MOVE:
                return handlePointerMove(event);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:

                return handlePointerUp(event);
        }
        return false;
    }

    public void setBarColor(int color) {
        barColor = color;
        barPaint.setColor(color);
    }

    public void setBarOverColor(int color) {
        barOverColor = color;
        barOverPaint.setColor(color);
    }

    /**
     * Not clamped; the line's length is width times this fraction.
     */
    public void setBufferValue(float value) {
        bufferValue = value;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnSeekBarListener(OnSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * Called by pressAnimator on each animation frame, not by user code.
     */
    @SuppressWarnings("unused")
    public void setPressedState(float fraction) {
        pressedProgress = fraction;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        thumbPaint.setColor(color);
    }

    /**
     * Neither clamps nor notifies the listener; only touch-driven updates call onValueChanged.
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /**
     * onPressedChanged fires on each press toggle, and onValueChanged fires on each touch-driven
     * value update, including every move.
     */
    public interface OnSeekBarListener {
        void onPressedChanged(CustomSeekBar seekBar, boolean pressed);

        void onValueChanged(CustomSeekBar seekBar, float value);
    }


}
