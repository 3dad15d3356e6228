package app.ui;

/**
 * What the theme colours are painted on: the background, text and info text colours (a colour
 * value when resolved, else a colour resource), and the check state of its option.
 */
public interface ThemeColorTarget {
    void applyBackgroundColor(int color, boolean resolved);

    void applyTextColor(int color, boolean resolved);

    void applyInfoTextColor(int color, boolean resolved);

    void setChecked(boolean checked);
}
