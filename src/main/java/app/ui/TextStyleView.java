/*
 * Sets a text colour resource, a size in sp, and label, hint, prefix and suffix strings.
 */
package app.ui;

public interface TextStyleView {
    void setTextPrimaryColorRes(int resId);
    void setTextSize(int sp);
    void setLabel(String text);
    void setHint(String text);
    void setPrefix(String text);
    void setSuffix(String text);
}
