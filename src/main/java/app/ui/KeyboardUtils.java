/*
 * Hides or shows the soft keyboard for an EditText through the InputMethodManager that its context
 * returns for a decoded service name.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.strings.StringDecoder;

public abstract class KeyboardUtils {
    /**
     * Flag 0 hides the keyboard no matter how it was shown.
     */
    public static void hideKeyboard(EditText editText) {
        ((InputMethodManager) editText.getContext().getSystemService(StringDecoder.decode(-1272404984598136L))).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Flag 1 is InputMethodManager.SHOW_IMPLICIT.
     */
    public static void showKeyboard(EditText editText) {
        ((InputMethodManager) editText.getContext().getSystemService(StringDecoder.decode(-1272460819172984L))).showSoftInput(editText, 1);
    }
}
