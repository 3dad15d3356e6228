/*
 * Display contract covering title, subtitle, hint, message, error, icon, summary and checked
 * state, plus keyboard, focus, scrolling and show, dismiss and finish calls.
 */
package app.ui;

public interface SettingsView {
    void reset();
    void setTitle(String title);
    void setSubtitle(String subtitle);
    void setHint(String hint);
    void setLoading(boolean loading);
    void hideKeyboard();
    void setMessage(CharSequence message);
    void setError(String error);
    void scrollToTop();
    void setIcon(String code);
    void setChecked(boolean checked);
    void setSummary(String text);
    void clear();
    void setVisibleState(boolean visible);
    void show();
    void finish();
    void focus();
    void dismiss();
}
