package app.webview2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import dialogs.DialogCallback;
import dialogs.DialogEvent;

/**
 * Message, confirmation and text-input dialogs. An instance shows one message over an activity
 * with an OK button and, when cancelable, a Cancel button, and reports the choice to callback.
 */
public class DialogHelper {
    public final Activity activity;
    public final String title;
    public boolean cancelable;
    public boolean useAttrDialog;
    public String message;
    public DialogCallback callback;

    /**
     * Called when the user confirms a confirmation dialog.
     */
    public interface Callback2 {
        void onConfirm();
    }

    /**
     * Receives the text entered in an input dialog.
     */
    public interface InputCallback {
        void onInput(String input);
    }

    public DialogHelper(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    /**
     * With useAttrDialog the dialog takes the activity theme's alertDialogTheme attribute; otherwise
     * it is a platform alert dialog. The buttons get their listeners once the dialog is shown, so
     * that a click does not close it before the callback has run.
     */
    public Dialog show() {
        Dialog dialog;
        if (useAttrDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, null);
            if (cancelable) {
                builder.setNegativeButton(android.R.string.cancel, null);
            }
            AlertDialog alertDialog = builder.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogOkListener(this, alertDialog));
            if (cancelable) {
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogCancelListener(this, alertDialog));
            }
            dialog = alertDialog;
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, null);
            if (cancelable) {
                builder.setNegativeButton(android.R.string.cancel, null);
            }
            android.app.AlertDialog alertDialog = builder.show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogOkListener(this, alertDialog));
            if (cancelable) {
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogCancelListener(this, alertDialog));
            }
            dialog = alertDialog;
        }
        if (cancelable) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (callback != null) {
                        callback.onEvent(DialogEvent.CANCELLED);
                    }
                }
            });
        }
        return dialog;
    }

    public static void handleOk(DialogHelper owner, Dialog dialog, View view) {
        dialog.dismiss();
        if (owner.callback != null) {
            owner.callback.onEvent(DialogEvent.CONFIRMED);
        }
    }

    public static void handleCancel(DialogHelper owner, Dialog dialog, View view) {
        dialog.dismiss();
        if (owner.callback != null) {
            owner.callback.onEvent(DialogEvent.CANCELLED);
        }
    }

    /**
     * Asks the user to confirm; callback runs only on the positive button. onNegative may be null.
     */
    public static void showConfirmDialog(Context context, String title, String message, String positiveText, final Callback2 callback, String negativeText, final Runnable onNegative) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onNegative != null) {
                            onNegative.run();
                        }
                    }
                })
                .show();
    }

    /**
     * Asks for a line of text; callback gets the text on the positive button. onNegative may be
     * null.
     */
    public static void showInputDialog(Context context, String title, String message, String positiveText, final InputCallback callback, String negativeText, final Runnable onNegative) {
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(input)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onInput(input.getText().toString());
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onNegative != null) {
                            onNegative.run();
                        }
                    }
                })
                .show();
    }
}
