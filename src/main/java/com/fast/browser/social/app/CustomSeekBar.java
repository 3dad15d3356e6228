/*
 * Draws a horizontal seek bar and lets one pointer drag its value. The bar is a full-width track
 * line, with a buffer line and a progress line over it, and a thumb with a press halo. In mode 0
 * the value runs from 0 to 1, measured from the track's left edge; in mode 1 it runs from -0.5 to
 * 0.5, measured from the centre. onMeasure sizes trackRect, and onDraw recomputes the thumb centre
 * from value. Touch handlers update value, notify the listener and flip the press state, which an
 * ObjectAnimator eases into pressProgress to grow or shrink the halo.
 */
package com.fast.browser.social.app;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Property;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CustomSeekBar extends View {

  /**
   * Parcels the current value alongside the superclass state; buffer value, mode and press state
   * are not written, so onRestoreInstanceState cannot bring them back.
   */
  static class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    float savedValue;

    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);

      dest.writeFloat(this.savedValue);
    }

    SavedState(Parcelable superState) {
      super(superState);
    }

    /**
     * Reads fields in the order writeToParcel wrote them: superclass state first, then the single
     * float.
     */
    private SavedState(Parcel in) {
      super(in);
      this.savedValue = in.readFloat();
    }

    static class SavedStateCreator implements Parcelable.Creator<SavedState> {
      @Override public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    }
  }

  /**
   * Both callbacks run synchronously from touch handling: onValueChanged on every down or move
   * that updates the value, onPressStateChanged each time a press starts or ends.
   */
  public interface OnSeekBarListener {
    void onValueChanged(CustomSeekBar view, float value);

    void onPressStateChanged(CustomSeekBar view, boolean pressed);
  }

  /**
   * Converts density-independent pixels to pixels and truncates toward zero; e.g. 6dp at density
   * 2.625 is 15.75, returned as 15.
   */
  public static int dpToPx(DisplayMetrics displayMetrics, float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
  }

  protected static final int DEFAULT_BAR_COLOR = Color.parseColor("#59FFFFFF");
  protected static final int DEFAULT_BAR_OVER_COLOR = Color.parseColor("#ff3a48");
  protected static final int DEFAULT_THUMB_COLOR = Color.parseColor("#ff3a48");
  protected static final int DEFAULT_SHADOW_COLOR = Color.parseColor("#40888888");

  protected final Paint barPaint = new Paint();
  protected final Paint bufferPaint = new Paint();
  protected final Paint barOverPaint = new Paint();
  protected final Paint thumbPaint = new Paint();
  protected boolean pressed;
  protected int mode;
  protected int bufferColor;
  protected int barColor;
  protected int barOverColor;
  protected int thumbColor;
  protected int shadowColor;
  protected float barWidth;
  protected float barOverWidth;
  protected float thumbRadius;
  protected float thumbMinRadius;
  protected float thumbMaxRadius;
  /**
   * Animated between 0 (released) and 1 (pressed); it sets the halo radius in
   * drawProgressAndThumb.
   */
  protected float pressProgress;
  protected ObjectAnimator pressAnimator;

  protected RectF trackRect;
  protected PointF thumbCenter;
  protected OnSeekBarListener listener;
  protected float value;
  protected float bufferValue;
  /**
   * Id of the pointer that owns the drag, or -1 when none does; new downs are refused while it is
   * set.
   */
  protected int activePointerId;
  protected Paint thumbInnerPaint;

  public CustomSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void drawTrack(Canvas canvas) {
    canvas.drawLine(trackRect.left, trackRect.centerY(), trackRect.right, trackRect.centerY(),
        barPaint);
  }

  private void drawProgressAndThumb(Canvas canvas) {
    if(mode == 1) {
      // In mode 1 both lines start at the track centre and run right for positive fractions and
      // left for negative ones; e.g. value -0.25 on a 300px track ends 75px left of centre.
      canvas.drawLine(trackRect.centerX(), trackRect.centerY(),
          trackRect.centerX() + trackRect.width() * bufferValue, trackRect.centerY(), bufferPaint);
      canvas.drawLine(trackRect.centerX(), trackRect.centerY(), trackRect.centerX() + trackRect.width() * value,
          trackRect.centerY(), barOverPaint);
    } else {
      canvas.drawLine(trackRect.left, trackRect.centerY(),
          trackRect.left + trackRect.width() * bufferValue, trackRect.centerY(), bufferPaint);
      canvas.drawLine(trackRect.left, trackRect.centerY(), trackRect.left + trackRect.width() * value,
          trackRect.centerY(), barOverPaint);
    }
    // The halo radius interpolates with pressProgress; with 6dp and 12dp bounds, progress 0.5
    // gives 9dp. It is drawn before the thumb so the fixed-radius thumb sits on top.
    canvas.drawCircle(thumbCenter.x, thumbCenter.y,
        thumbMinRadius + (thumbMaxRadius - thumbMinRadius) * pressProgress, thumbInnerPaint);
    canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbRadius, thumbPaint);
  }

  protected void init(Context context, AttributeSet attrs) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();

    // Attributes are read before the paints are configured below, since the paints copy the colour
    // and width fields.
    readAttributes(context, metrics, attrs);

    barPaint.setColor(barColor);
    barPaint.setStyle(Paint.Style.STROKE);
    barPaint.setStrokeWidth(barWidth);

    bufferPaint.setColor(bufferColor);
    bufferPaint.setStyle(Paint.Style.STROKE);
    bufferPaint.setStrokeWidth(barWidth);

    barOverPaint.setColor(barOverColor);
    barOverPaint.setStyle(Paint.Style.STROKE);
    barOverPaint.setStrokeWidth(barOverWidth);

    // thumbRadius and thumbMinRadius are both 6dp, so at rest the halo is exactly covered by the
    // thumb.
    thumbRadius = dpToPx(metrics, 6);

    thumbPaint.setColor(thumbColor);
    thumbPaint.setStyle(Paint.Style.FILL);
    thumbPaint.setAntiAlias(true);

    thumbMinRadius = dpToPx(metrics, 6);
    thumbMaxRadius = dpToPx(metrics, 12);

    thumbInnerPaint = new Paint();
    thumbInnerPaint.setColor(shadowColor);
    thumbInnerPaint.setStyle(Paint.Style.FILL);
    thumbInnerPaint.setAntiAlias(true);

    trackRect = new RectF(0, 0, 0, 0);
    thumbCenter = new PointF(0, 0);
    value = 0f;
    activePointerId = -1;
    pressed = false;
    pressProgress = 0;

    // The animator sets the "pressedState" property through a Property wrapper that calls
    // setPressedState(float).
    pressAnimator = ObjectAnimator.ofFloat(this,
        new Property<CustomSeekBar, Float>(Float.class, "pressedState") {
          @Override public Float get(CustomSeekBar view) {
            return view.pressProgress;
          }

          @Override public void set(CustomSeekBar view, Float progress) {
            view.setPressedState(progress);
          }
        }, 0);
    // On API 24 and above a hovering pointer shows a grab hand, switched to a grabbing hand while
    // a drag is active; isInEditMode skips this in the layout editor.
    if (!isInEditMode() && Build.VERSION.SDK_INT >= 24) {
      setPointerIcon(
          PointerIcon.getSystemIcon(context, PointerIcon.TYPE_GRAB));
    }
  }

  protected void setPressedState(float value) {
    pressProgress = value;
    invalidate();
  }

  public float getValue() {
    return value;
  }

  /**
   * Stores the value without clamping or notifying the listener; values outside 0..1 in mode 0 or
   * -0.5..0.5 in mode 1 place the thumb beyond the track ends.
   */
  public void setValue(float value) {
    this.value = value;
    invalidate();
  }

  public void setBufferValue(float bufferValue) {
    this.bufferValue = bufferValue;
    invalidate();
  }

  @Override public boolean isPressed() {
    return pressed;
  }

  /**
   * Does not invalidate, so the new mode shows at the next redraw; the current value is not
   * converted between the two ranges.
   */
  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setBarColor(int barColor) {
    this.barColor = barColor;
    barPaint.setColor(barColor);
  }

  public void setBarOverColor(int barOverColor) {
    this.barOverColor = barOverColor;
    barOverPaint.setColor(barOverColor);
  }

  public void setThumbColor(int thumbColor) {
    this.thumbColor = thumbColor;
    thumbPaint.setColor(thumbColor);
  }

  public void setOnSeekBarListener(OnSeekBarListener listener) {
    this.listener = listener;
  }

  /**
   * Cancels any running animation and starts from the current pressProgress, so a release
   * mid-animation reverses smoothly instead of jumping to an end value.
   */
  protected void animatePressState() {
    pressAnimator.cancel();
    pressed = !pressed;
    if (pressed) {
      pressAnimator.setFloatValues(pressProgress, 1);
    } else {
      pressAnimator.setFloatValues(pressProgress, 0);
    }
    pressAnimator.start();
    if (listener != null) {
      listener.onPressStateChanged(this, pressed);
    }
  }

  /**
   * Only mode 0 measures from the left edge; every other mode measures from the centre, matching
   * updateValueFromEvent.
   */
  protected void updateThumbPosition() {
    if(mode == 0) {
      thumbCenter.x = trackRect.left + trackRect.width() * value;
    } else {
      thumbCenter.x = trackRect.centerX() + trackRect.width() * value;
    }
    thumbCenter.y = trackRect.centerY();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    updateThumbPosition();
    drawTrack(canvas);
    drawProgressAndThumb(canvas);
  }

  /**
   * The track fills the padded content box; lines are drawn at its vertical centre, so height only
   * positions them.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int paddingLeft = getPaddingLeft();
    int width = getMeasuredWidth();
    int paddingRight = getPaddingRight();
    int paddingTop = getPaddingTop();
    int height = getMeasuredHeight();
    int paddingBottom = getPaddingBottom();

    trackRect.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
  }

  /**
   * States not produced by this class go straight to the superclass, leaving value untouched.
   */
  @Override public void onRestoreInstanceState(Parcelable state) {
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    this.value = savedState.savedValue;
    invalidate();
  }

  @Override public Parcelable onSaveInstanceState() {
    SavedState savedState = new SavedState(super.onSaveInstanceState());
    savedState.savedValue = value;
    return savedState;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override public boolean onTouchEvent(MotionEvent event) {
    // ACTION_POINTER_DOWN is routed to onPointerUp: the new pointer's id does not match the active
    // one, so it returns false and the drag continues.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        return onPointerDown(event);
      case MotionEvent.ACTION_MOVE:
        return onPointerMove(event);
      case MotionEvent.ACTION_POINTER_DOWN:
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        return onPointerUp(event);
      default:
        return false;
    }
  }

  /**
   * Uses the given pointer index rather than the primary pointer, so the owning finger is followed
   * in multi-touch events.
   */
  protected void updateValueFromEvent(MotionEvent event, int pointerIndex) {
    float x = event.getX(pointerIndex) - trackRect.left;
    if(mode == 0) {
      // In mode 0 the value is x over track width clamped to [0, 1]; e.g. x=150 on a 300px track
      // gives 0.5. The x here is measured from the track's left edge, past the left padding.
      value = Math.min(1f, Math.max(0f, (x / trackRect.width())));
    } else {
      // In mode 1 the fraction is shifted down by half and clamped to [-0.5, 0.5]; e.g. x=75 on a
      // 300px track gives 0.25 - 0.5 = -0.25.
      value = Math.min(0.5f, Math.max(-0.5f, (x / trackRect.width()) - 0.5f));
    }

    // The listener is called even if the clamped value equals the previous one, e.g. when dragging
    // past an end.
    if (listener != null) {
      listener.onValueChanged(this, value);
    }
  }

  /**
   * Claims the pointer, sets the value from the touch point and starts the press animation;
   * returning true keeps the rest of the gesture coming to this view.
   */
  protected boolean onPointerDown(MotionEvent event) {
    if (activePointerId != -1) {
      return false;
    }

    int actionIndex = event.getActionIndex();
    if (actionIndex >= event.getPointerCount()) {
      return false;
    }

    activePointerId = event.getPointerId(actionIndex);
    updateValueFromEvent(event, actionIndex);
    invalidate();
    animatePressState();
    if (Build.VERSION.SDK_INT < 24) {
      return true;
    }
    setPointerIcon(
        PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_GRABBING));
    return true;
  }

  protected boolean onPointerMove(MotionEvent event) {
    int actionIndex = event.getActionIndex();
    if (actionIndex >= event.getPointerCount()) {
      return false;
    }

    if (event.getPointerId(actionIndex) != activePointerId) {
      return false;
    }

    updateValueFromEvent(event, actionIndex);
    invalidate();
    return true;
  }

  /**
   * Ends the drag only for the active pointer; clearing activePointerId lets the next ACTION_DOWN
   * start a new drag, and animatePressState toggles pressed back to false.
   */
  protected boolean onPointerUp(MotionEvent event) {
    int actionIndex = event.getActionIndex();
    if (event.getPointerId(actionIndex) != activePointerId) {
      return false;
    }
    activePointerId = -1;
    animatePressState();
    if (Build.VERSION.SDK_INT < 24) {
      return true;
    }
    setPointerIcon(
        PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_GRAB));
    return true;
  }

  private void readAttributes(Context context, DisplayMetrics metrics, AttributeSet attrs) {
    // With no attributes, the shadow colour and both stroke widths keep their field default of 0.
    if (attrs == null) {
      mode = 0;
      barColor = DEFAULT_BAR_COLOR;
      barOverColor = DEFAULT_BAR_OVER_COLOR;
      bufferColor = Color.RED;
      thumbColor = DEFAULT_THUMB_COLOR;
      return;
    }
    TypedArray attributes= context.obtainStyledAttributes(attrs, SeekBarStyleable.ATTRS,0,0);
    try {
      // Indexes are positions in SeekBarStyleable.ATTRS: 4 mode, 1 bar, 2 progress, 0 buffer, 5
      // thumb, 6 shadow, 3 width.
      mode = attributes.getInt(4, 0);
      barColor = attributes.getColor(1, DEFAULT_BAR_COLOR);
      barOverColor = attributes.getColor(2, DEFAULT_BAR_OVER_COLOR);
      bufferColor = attributes.getColor(0, Color.RED);
      thumbColor = attributes.getColor(5, DEFAULT_THUMB_COLOR);
      shadowColor = attributes.getColor(6, DEFAULT_SHADOW_COLOR);
      // Both widths read index 3, so bar and progress strokes match, 4dp when the attribute is
      // absent.
      barWidth = attributes.getDimensionPixelSize(3,
          dpToPx(metrics, 4));
      barOverWidth = attributes.getDimensionPixelSize(3,
          dpToPx(metrics, 4));
    } finally {
      // recycle sits in finally so the TypedArray is released even if reading throws.
      attributes.recycle();
    }
  }
}
