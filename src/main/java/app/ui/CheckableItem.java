/*
 * Contract for list items that can be reset, checked and recolored.
 */
package app.ui;

public interface CheckableItem {
    public abstract void reset();

    public abstract void setChecked(boolean checked);
    public abstract void setTextPrimaryColorRes(int resId);
}
