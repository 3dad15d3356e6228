/*
 * Shows AlertDialogs: a confirm dialog with optional positive and negative buttons, and a text
 * input dialog built around a single EditText. It also offers static handlers that null-check a
 * callback and run it. The confirm dialog wraps each Callback2 in a WeakReference and gives it to
 * its button listener. onPositiveClick and onNegativeClick read such a reference, run the callback
 * if present and dismiss the dialog. The three input-dialog methods narrow down to
 * showInputDialogFull, each filling the arguments it lacks with null.
 */
package com.easy.app;

import android.view.inputmethod.EditorInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import app.ui.NegativeClickListener;
import app.ui.PositiveClickListener;
import base.BaseActivity;

public abstract class DialogUtils {

    /**
     * Argument-free callback used for button presses and for dismissal.
     */
    public interface Callback2 {
        void onResult();
    }

    public interface InputCallback {
        void onInput(String value);
    }

    /**
     * Does nothing when context is null. A button is added only when its text is non-null, so null
     * texts for both give a dialog with just title and message. The dialog is created and shown at
     * once.
     */
    public static void showConfirmDialog(Context context, String title, String message, String positiveText, final Callback2 onPositive, String negativeText, final Callback2 onNegative) {
        if (context != null) {
            // The references also hold their callbacks strongly, so a callback still runs when its
            // button is clicked even if nothing else references it.
            final WeakReference weakReference = new WeakReference(onPositive) { private final Object held = onPositive; };
            final WeakReference weakReference2 = new WeakReference(onNegative) { private final Object held = onNegative; };
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, new PositiveClickListener(weakReference));
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, new NegativeClickListener(weakReference2));
            }
            builder.create().show();
        }
    }

    /**
     * Same as showInputDialogWithHint with no prefill and no dismiss callback, which in turn
     * passes no hint.
     */
    public static void showInputDialog(Context context, String title, String message, String positiveText, InputCallback onInputEntered, String negativeText, Callback2 onNegativeButton) {
        showInputDialogWithHint(context, title, message, positiveText, onInputEntered, negativeText, onNegativeButton, null, null);
    }

    /**
     * Forwards with a null hint, so the EditText gets no placeholder.
     */
    public static void showInputDialogWithHint(Context context, String title, String message, String positiveText, InputCallback onInputEntered, String negativeText, Callback2 onNegativeButton, String prefill, Callback2 onDismiss) {
        showInputDialogFull(context, title, message, positiveText, onInputEntered, negativeText, onNegativeButton, prefill, null, onDismiss);
    }

    /**
     * The DialogInterface argument is unused; only a non-null callback is run.
     */
    public static void onDismissed(Callback2 callback2, DialogInterface dialogInterface) {
        if (callback2 != null) {
            callback2.onResult();
        }
    }

    /**
     * Same null-check-and-run as onDismissed; the dialog and button index are ignored.
     */
    public static void onOkClicked(Callback2 callback2, DialogInterface dialogInterface, int i) {
        if (callback2 != null) {
            callback2.onResult();
        }
    }

    /**
     * Reads the EditText's text at the moment of the call, so it delivers what the user typed.
     * With no callback the text is never read.
     */
    public static void onInputConfirmed(InputCallback inputCallback, EditText editText, DialogInterface dialogInterface, int i) {
        if (inputCallback != null) {
            inputCallback.onInput(editText.getText().toString());
        }
    }

    /**
     * The reference can yield null; the dialog is still dismissed, whether or not a callback ran.
     */
    public static void onNegativeClick(WeakReference weakReference, DialogInterface dialogInterface, int i) {
        Callback2 callback2 = (Callback2) weakReference.get();
        if (callback2 != null) {
            callback2.onResult();
        }
        dialogInterface.dismiss();
    }

    /**
     * Mirror of onNegativeClick for the positive button: run the referenced callback if any, then
     * dismiss.
     */
    public static void onPositiveClick(WeakReference weakReference, DialogInterface dialogInterface, int i) {
        Callback2 callback2 = (Callback2) weakReference.get();
        if (callback2 != null) {
            callback2.onResult();
        }
        dialogInterface.dismiss();
    }

    /**
     * Returns without showing when context is a BaseActivity whose decor view is not shown. Other
     * contexts skip this check. Any exception while building or showing is printed and swallowed,
     * so callers get no failure signal.
     */
    public static void showInputDialogFull(Context context, String title, String message, String positiveText, final InputCallback onInputEntered, String negativeText, Callback2 onNegativeButton, String prefill, String hint, Callback2 onDismiss) {
        if ((context instanceof BaseActivity) && !((BaseActivity) context).getWindow().getDecorView().isShown()) {
            return;
        }
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            if (message != null) {
                builder.setMessage(message);
            }
            final EditText editText = new EditText(context);
            editText.setMaxLines(6);
            // IME_FLAG_NO_EXTRACT_UI keeps the keyboard's full-screen extract editor from covering
            // the dialog.
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            if (prefill != null) {
                editText.setText(prefill);
            }
            if (hint != null) {
                editText.setHint(hint);
            }
            // Unlike showConfirmDialog, both buttons are set here whatever their text.
            builder.setPositiveButton(positiveText, new EditDialogClickListener(onInputEntered, editText));
            builder.setNegativeButton(negativeText, new DismissClickListener(onNegativeButton));
            final Callback2 callback2 = onDismiss;
            builder.setOnDismissListener(new DismissListener(callback2));
            AlertDialog aVarCreate = builder.create();
            // The EditText is set on the created dialog before show, with spacing 38 left, 20 top,
            // 38 right and 0 bottom.
            aVarCreate.setView(editText, 38, 20, 38, 0);
            aVarCreate.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
