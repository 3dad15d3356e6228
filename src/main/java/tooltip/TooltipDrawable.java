/*
 * Draws a tooltip bubble as a material shape, with an optional marker arrow and centered text.
 * create() builds the drawable and then reads the styled attributes. attachToAnchor records the
 * anchor's screen X and the visible window frame, then keeps them current on each layout change
 * until detachFromAnchor. draw scales about a pivot for the reveal animation, shifts the bubble so
 * it stays inside the visible frame, and draws the text. The arrow edge is offset the opposite way
 * so it stays over the anchor. Text is measured and painted through the AppRuntime helper, which
 * reports changes back through onTextHelperChanged.
 */
package tooltip;

import com.google.android.material.color.MaterialColors;

import ui.AppRuntime;
import ui.AttributeUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

import graphics.Colors;

import resources.StyledResources;
import resources.TextStyle;

import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;

public class TooltipDrawable extends MaterialShapeDrawable implements AppRuntime.Listener {

    public static final int DEFAULT_STYLE_RES = R.style.Widget_MaterialComponents_Tooltip;
    public static final int DEFAULT_STYLE_ATTR = R.attr.tooltipStyle;

    public final Context context;
    /**
     * A reused buffer, so reading font metrics during draw allocates nothing.
     */
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * The helper is given this drawable as its listener, so helper changes arrive in
     * onTextHelperChanged.
     */
    public final AppRuntime textHelper = new AppRuntime(this);

    /**
     * Re-reads the anchor position on every layout change. The same instance must be passed to
     * removeOnLayoutChangeListener in detachFromAnchor.
     */
    public final View.OnLayoutChangeListener layoutChangeListener =
            new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(
                        View v,
                        int left,
                        int top,
                        int right,
                        int bottom,
                        int oldLeft,
                        int oldTop,
                        int oldRight,
                        int oldBottom) {
                    TooltipDrawable.onAnchorLayoutChange(TooltipDrawable.this, v);
                }
            };

    @Nullable
    public CharSequence text;
    public int arrowSize;
    public int layoutMargin;
    public int minHeight;
    public int minWidth;
    public int padding;
    public boolean showMarker;
    public final Rect visibleFrame = new Rect();
    /**
     * The anchor's left edge in screen coordinates, from getLocationOnScreen.
     */
    public int anchorScreenX;

    /**
     * Scale and pivot are fractions of the bounds. The X pivot is fixed at the horizontal center,
     * and setRevealFraction moves the Y pivot.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public final float pivotX = 0.5f;

    public float pivotY = 0.5f;
    public float textAlpha = 1.0f;

    public TooltipDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // Matching the screen density keeps text measurement consistent with how it is drawn.
        textHelper.getPaint().density = context.getResources().getDisplayMetrics().density;
        // Center alignment is needed because drawText passes the bounds' center X as the text
        // position.
        textHelper.getPaint().setTextAlign(Paint.Align.CENTER);
    }

    public static TooltipDrawable create(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TooltipDrawable tooltipDrawable =
                new TooltipDrawable(context, attrs, defStyleAttr, defStyleRes);

        // Attributes are read after construction, so a drawable built directly with the
        // constructor keeps zero sizes, no marker and no text.
        tooltipDrawable.readAttributes(attrs, defStyleAttr, defStyleRes);
        return tooltipDrawable;
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray arr =
                AttributeUtils.obtainStyledAttributes(
                        context,
                        attrs,
                        R.styleable.Tooltip,
                        defStyleAttr,
                        defStyleRes);

        // The default arrow size, which is set back to 0 below when no marker is shown.
        arrowSize = context.getResources().getDimensionPixelSize(R.dimen.mtrl_tooltip_arrowSize);

        // The marker is shown unless the style turns it off.
        showMarker = arr.getBoolean(R.styleable.Tooltip_showMarker, true);
        if (showMarker) {
            setShapeAppearanceModel(
                    getShapeAppearanceModel()
                            .toBuilder()
                            .setEdgeTreatment(createArrowEdgeShape())
                            .build());
        } else {
            arrowSize = 0;
        }

        setText(arr.getText(R.styleable.Tooltip_android_text));

        TextStyle fontAppearance =
                StyledResources.createTextAppearance(context, arr, R.styleable.Tooltip_android_textAppearance);
        // The explicit text color overrides the appearance's color, but only when an appearance
        // was found.
        if (fontAppearance != null && arr.hasValue(R.styleable.Tooltip_android_textColor)) {
            fontAppearance.setTextColor(
                    StyledResources.getColorStateList(context, arr, R.styleable.Tooltip_android_textColor));
        }
        setTextAppearance(fontAppearance);

        int colorOnBackgroundColor =
                MaterialColors.getColor(
                        context, R.attr.colorOnBackground, TooltipDrawable.class.getCanonicalName());

        // The fallback fill is colorOnBackground at alpha 153 layered over colorBackground at
        // alpha 229. It is used only when backgroundTint is absent.
        int color =
                MaterialColors.layer(
                        Colors.withAlpha(
                                MaterialColors.getColor(
                                        context,
                                        android.R.attr.colorBackground,
                                        TooltipDrawable.class.getCanonicalName()),
                                229),
                        Colors.withAlpha(colorOnBackgroundColor, 153));
        setFillColor(ColorStateList.valueOf(arr.getColor(R.styleable.Tooltip_backgroundTint, color)));
        setStrokeColor(
                ColorStateList.valueOf(
                        MaterialColors.getColor(
                                context, R.attr.colorSurface, TooltipDrawable.class.getCanonicalName())));

        padding = arr.getDimensionPixelSize(R.styleable.Tooltip_android_padding, 0);
        minWidth = arr.getDimensionPixelSize(R.styleable.Tooltip_android_minWidth, 0);
        minHeight = arr.getDimensionPixelSize(R.styleable.Tooltip_android_minHeight, 0);
        layoutMargin = arr.getDimensionPixelSize(R.styleable.Tooltip_android_layout_margin, 0);

        // The array is recycled only after the last read, because reading from it afterwards is
        // not allowed.
        arr.recycle();
    }

    public void setRevealFraction(float fraction) {
        // A pivot of 1.2 places the scale origin 20% of the height below the bottom edge.
        pivotY = 1.2f;
        scaleX = fraction;
        scaleY = fraction;
        // The text stays transparent until the reveal fraction reaches 0.19, then fades in to full
        // opacity at fraction 1. With linear interpolation, fraction 0.595 gives alpha 0.5.
        textAlpha =
                animation.Interpolator2.lerp(
                        /* startValue= */ 0, /* endValue= */ 1, /* startFraction= */ 0.19f, /* endFraction= */ 1, fraction);

        invalidateSelf();
    }

    public static void onAnchorLayoutChange(TooltipDrawable tooltipDrawable, View anchorView) {
        tooltipDrawable.updateAnchorPosition(anchorView);
    }

    public void setText(@Nullable CharSequence text) {
        // TextUtils.equals accepts nulls. Unchanged text skips remeasuring and redrawing.
        if (!TextUtils.equals(this.text, text)) {
            this.text = text;
            // Marks the cached text width as stale, so the helper measures again.
            textHelper.setTextDirty(true);
            invalidateSelf();
        }
    }

    public void setTextAppearance(@Nullable TextStyle textAppearance) {
        textHelper.updateTextAppearance(textAppearance, context);
    }

    public final void updateAnchorPosition(View anchorView) {
        int[] loc = new int[2];
        // Both values are in screen coordinates, which getArrowOffsetX compares against each
        // other.
        anchorView.getLocationOnScreen(loc);
        anchorScreenX = loc[0];
        anchorView.getWindowVisibleDisplayFrame(visibleFrame);
    }

    @Override
    public void onTextHelperChanged() {
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        float arrowOffsetX = getArrowOffsetX();
        // Shifts the bubble up by arrowSize × (√2 − 1). For example, an arrowSize of 8 gives about
        // −3.31 px.
        float arrowOffsetY = (float) -(arrowSize * Math.sqrt(2.0) - arrowSize);
        // Scaling is applied before translation, so the translation is expressed in scaled
        // coordinates.
        canvas.scale(
                scaleX,
                scaleY,
                getBounds().left + getBounds().width() * pivotX,
                getBounds().top + getBounds().height() * pivotY);
        canvas.translate(arrowOffsetX, arrowOffsetY);

        // The shape is drawn first and the text on top. restore then undoes the scale and
        // translation.
        super.draw(canvas);

        drawText(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        // The height uses the text size alone, with no padding, and minHeight as a floor. For
        // example, a text size of 14 and minHeight 32 give 32.
        float textHeight = textHelper.getPaint().getTextSize();
        return (int) Math.max(textHeight, minHeight);
    }

    @Override
    public int getIntrinsicWidth() {
        // For example, a text width of 50 with padding 16 gives 82, and a minWidth of 100 raises
        // that to 100.
        float textWidth = getTextWidth() + padding * 2;
        return (int) Math.max(textWidth, minWidth);
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);

        // The arrow's clamp range depends on the bounds width, so the edge treatment is rebuilt
        // whenever the bounds change.
        if (showMarker) {
            setShapeAppearanceModel(
                    getShapeAppearanceModel()
                            .toBuilder()
                            .setEdgeTreatment(createArrowEdgeShape())
                            .build());
        }
    }

    public final float getArrowOffsetX() {
        float anchorOffsetXFromEdge;
        // The right edge is checked first and the left edge only when the right fits. For example,
        // a frame right of 1080, bounds right of 300, anchor X of 800 and margin 16 give −36,
        // shifting the bubble 36 px left. A frame left of 0, bounds left of 0, anchor X of 10 and
        // margin 16 give +6. If neither edge overflows, the offset is 0.
        if (visibleFrame.right - getBounds().right - anchorScreenX - layoutMargin < 0) {
            anchorOffsetXFromEdge =
                    visibleFrame.right - getBounds().right - anchorScreenX - layoutMargin;
        } else if (visibleFrame.left - getBounds().left - anchorScreenX + layoutMargin > 0) {
            anchorOffsetXFromEdge = visibleFrame.left - getBounds().left - anchorScreenX + layoutMargin;
        } else {
            return 0;
        }
        return anchorOffsetXFromEdge;
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }

    public final void drawText(Canvas canvas) {
        if (text == null) {
            return;
        }
        int textY = (int) (getTextY(getBounds()));

        if (textHelper.getTextAppearance() != null) {
            // Draw state and alpha are applied only when an appearance exists. Otherwise the paint
            // is used as it is.
            textHelper.getPaint().drawableState = getState();
            textHelper.updateDrawState(context);
            // Converts textAlpha from the 0–1 range to the paint's 0–255 range.
            textHelper.getPaint().setAlpha((int) (textAlpha * 255));
        }

        canvas.drawText(
                text, 0, text.length(), getBounds().centerX(), textY, textHelper.getPaint());
    }

    public final float getTextY(Rect bounds) {
        // Ascent is negative, so subtracting the mean of descent and ascent centers the glyphs
        // vertically. For example, an ascent of −20 and a descent of 5 put the baseline at centerY
        // + 7.5.
        return bounds.centerY() - getTextBaselineOffset();
    }

    private float getTextBaselineOffset() {
        textHelper.getPaint().getFontMetrics(fontMetrics);
        return (fontMetrics.descent + fontMetrics.ascent) / 2f;
    }

    public final float getTextWidth() {
        // Null text has width 0, so the intrinsic width becomes padding or minWidth.
        return text == null ? 0 : textHelper.measureText(text.toString());
    }

    public void attachToAnchor(@Nullable View anchorView) {
        if (anchorView == null) {
            return;
        }

        updateAnchorPosition(anchorView);
        // The position is read before the listener is registered, so it is valid even before the
        // first layout change.
        anchorView.addOnLayoutChangeListener(layoutChangeListener);
    }

    public final EdgeTreatment createArrowEdgeShape() {
        // The bubble shift is negated so the arrow moves back under the anchor.
        float arrowOffsetX = -getArrowOffsetX();
        // Half the width that the arrow's diagonal leaves free. For example, a width of 200 and an
        // arrowSize of 10 give about 92.93.
        float arrowHeight = (float) (getBounds().width() - arrowSize * Math.sqrt(2.0)) / 2;
        // Clamps the arrow offset into the range from −arrowHeight to +arrowHeight, so the arrow
        // stays on the edge.
        float arrowX = Math.min(Math.max(arrowOffsetX, -arrowHeight), arrowHeight);

        return new OffsetEdgeTreatment(new MarkerEdgeTreatment(arrowSize), arrowX);
    }

    public void detachFromAnchor(@Nullable View anchorView) {
        if (anchorView == null) {
            return;
        }

        // Removes the same listener instance that attachToAnchor added.
        anchorView.removeOnLayoutChangeListener(layoutChangeListener);
    }
}
