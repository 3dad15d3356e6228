/*
 * Shows the soft keyboard for an EditText once a dialog appears. onShow posts a KeyboardRunnable
 * to the EditText, and when that runnable runs it calls ViewUtils.showKeyboard.
 */
package app.feed2;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public final class KeyboardShowListener implements DialogInterface.OnShowListener {
    public final Context context;
    public final EditText editText;

    public KeyboardShowListener(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Posting defers the keyboard request so that it runs after onShow has returned.
        editText.post(new KeyboardRunnable(context, editText));
    }

    public final class KeyboardRunnable implements Runnable {
        public final Context context;
        public final EditText editText;


        public KeyboardRunnable(Context context, EditText editText) {
            this.context = context;
            this.editText = editText;
        }

        @Override
        public final void run() {
            ViewUtils.showKeyboard(editText);
        }
    }
}
