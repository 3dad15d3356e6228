/*
 * Wraps another Drawable and forwards drawing, sizing, state, level, alpha, filter, tint and
 * hotspot calls to it, so a subclass can override selected behaviour while the rest passes
 * through. As the inner drawable's callback, it turns that drawable's invalidate and schedule
 * requests into the wrapper's own invalidateSelf, scheduleSelf and unscheduleSelf, which reach the
 * wrapper's host. Bounds are copied down whenever they change.
 */
package app.drawable2;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
   
    /**
     * Each forwarding method dereferences this without a null check, so it must be non-null before
     * any of them runs.
     */
    public Drawable wrappedDrawable;
    
    public DrawableWrapper(Drawable wrapDrawable){
        this.setWrappedDrawable(wrapDrawable);
    }

    /**
     * The callback on the old drawable is cleared before the swap, so it stops reporting into this
     * wrapper, and a non-null new one then routes its callbacks here. Passing null detaches
     * without attaching anything.
     */
    public void setWrappedDrawable(Drawable wrapDrawable){
        if (this.wrappedDrawable != null) {
            this.wrappedDrawable.setCallback(null);
        }
        this.wrappedDrawable = wrapDrawable;
        if (this.wrappedDrawable != null) {
            this.wrappedDrawable.setCallback(this);
        }   
    }

    @Override
    public void draw(Canvas canvas) {
        wrappedDrawable.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return wrappedDrawable.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        // Returns the wrapped drawable's current drawable rather than this wrapper, so callers of
        // getCurrent reach the inner object directly.
        return wrappedDrawable.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrappedDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrappedDrawable.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrappedDrawable.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrappedDrawable.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return wrappedDrawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect r) {
        return wrappedDrawable.getPadding(r);
    }

    @Override
    public int[] getState() {
        return wrappedDrawable.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrappedDrawable.getTransparentRegion();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // The who argument is ignored: any invalidation from the wrapped drawable becomes an
        // invalidation of the wrapper, which its own host then redraws.
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored(){
        // DrawableCompat is used here and for mirroring, hotspot and tint so these calls also work
        // on API levels where the platform methods are absent.
        return DrawableCompat.isAutoMirrored(wrappedDrawable);
    }

    @Override
    public boolean isStateful(){
        return wrappedDrawable.isStateful();
    }

    @Override
    public void jumpToCurrentState(){
        wrappedDrawable.jumpToCurrentState();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Drawable.setBounds calls this only when the bounds actually change, and copying them
        // down keeps the wrapped drawable drawn in the same rectangle.
        wrappedDrawable.setBounds(bounds);
    }

    @Override
    public boolean onLevelChange(int level){
        // The boolean from setLevel tells the caller whether the appearance changed, so the
        // wrapper reports exactly what the inner drawable reports.
        return wrappedDrawable.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when){
        // Scheduling is re-issued as the wrapper's own, so the wrapped drawable's animations run
        // through the wrapper's callback.
        scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha){
        wrappedDrawable.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(wrappedDrawable, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs){
        wrappedDrawable.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        wrappedDrawable.setColorFilter(cf);
    }

    @Override
    public void setDither(boolean dither) {
        wrappedDrawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter){
        wrappedDrawable.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(wrappedDrawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(wrappedDrawable, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet){
        return wrappedDrawable.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(wrappedDrawable, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint){
        DrawableCompat.setTintList(wrappedDrawable, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(wrappedDrawable, tintMode);
    }

    /**
     * super runs first and the wrapped drawable is always updated too, because | does not
     * short-circuit; the result reports whether either visibility changed.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return super.setVisible(visible, restart) | wrappedDrawable.setVisible(visible, restart);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what){
        unscheduleSelf(what);
    }
  }
