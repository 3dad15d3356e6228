/*
 * Dialog that asks for a non-empty piece of text. onCreate inflates the layout, fills the field
 * with the initial text, and attaches the cancel listener, the text watcher and the confirm
 * listener. Confirming trims the input. Non-empty text is passed to the OnTextConfirmed callback
 * and the dialog closes; empty text shows an error label and marks the field selected until the
 * watcher sees non-blank text again. An ON_STOP lifecycle handler also cancels it, and Launcher
 * creates and shows a new instance.
 */
package com.common.helper.ext;

import app.media.OnTextConfirmed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.media2.ActionClickListener;
import app.media2.ClickForwarder;
import app.media2.BaseDialog;

import com.easy.app.App;

public final class TextInputDialog extends BaseDialog {
    public static final Launcher Companion = new Launcher(null);
    public final CharSequence initialText;
    public final OnTextConfirmed onConfirm;

    public TextInputDialog(Context context, CharSequence charSequence, OnTextConfirmed onTextConfirmed) {
        super(context, R.style.themeTa);
        this.initialText = charSequence;
        this.onConfirm = onTextConfirmed;
    }

    public static final void onCancelClick(TextInputDialog dialog, View v) {
        dialog.cancel();
    }

    /**
     * Trims leading and trailing blanks, including non-breaking spaces, before the emptiness
     * check, so input made only of spaces counts as empty. The callback receives the trimmed text,
     * and cancel runs only after the callback returns.
     */
    public static final void onConfirmClick(TextInputDialog dialog, View v) {
        EditText editText = (EditText) dialog.findViewById(R.id.text_input_field);
        String text = trim(String.valueOf(editText != null ? editText.getText() : null)).toString();
        if (!TextUtils.isEmpty(text)) {
            dialog.onConfirm.invoke(text);
            dialog.cancel();
            return;
        }
        // Empty input: show the error label and highlight the field
        TextView errorView = (TextView) dialog.findViewById(R.id.text_input_error);
        if (errorView != null) {
            errorView.setText(App.peekInstance().getString(R.string.error_empty_name));
            errorView.setVisibility(View.VISIBLE);
        }
        // The selected state is the field's error highlight; InputTextWatcher clears it.
        if (editText != null) {
            editText.setSelected(true);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onActivityStop() {
        cancel();
    }

    /**
     * Two-pointer trim: i moves past leading blanks, then length moves back past trailing blanks,
     * and the range i to length is returned. Example: "  ab " gives i 2 and length 3, so the
     * result is "ab". An all-blank input ends with i equal to length plus one, which gives an
     * empty subsequence; empty input never enters the loop.
     */
    public static final CharSequence trim(CharSequence string) {
        int length = string.length() - 1;
        int i = 0;
        boolean foundStart = false;
        while (i <= length) {
            boolean blank = isBlankChar(string.charAt(!foundStart ? i : length));
            if (!foundStart) {
                if (blank) {
                    i++;
                } else {
                    foundStart = true;
                }
            } else {
                if (!blank) {
                    break;
                }
                length--;
            }
        }
        return string.subSequence(i, length + 1);
    }

    /**
     * Accepts both Java whitespace and Unicode space characters, so non-breaking spaces, which
     * isWhitespace rejects, are trimmed too.
     */
    public static final boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context applicationContext = App.peekInstance();
        setContentView(LayoutInflater.from(applicationContext).inflate(R.layout.dialog_text_input, null));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(5);
        }
        View buttonView = findViewById(R.id.text_input_cancel);
        TextView textView = (TextView) buttonView;
        if (textView != null) {
            textView.setOnClickListener(new ClickForwarder(this));
        }
        // The initial text is set before the watcher is attached, so filling it does not run
        // afterTextChanged.
        CharSequence charSequence = this.initialText;
        if (charSequence != null) {
            View inputView = findViewById(R.id.text_input_field);
            EditText editText = (EditText) inputView;
            if (editText != null) {
                editText.setText(charSequence);
            }
        }
        View inputView2 = findViewById(R.id.text_input_field);
        EditText editText2 = (EditText) inputView2;
        if (editText2 != null) {
            editText2.addTextChangedListener(new InputTextWatcher(this));
        }
        View secondButtonView = findViewById(R.id.text_input_ok);
        TextView textView2 = (TextView) secondButtonView;
        if (textView2 != null) {
            textView2.setOnClickListener(new ActionClickListener(this));
        }
    }

    /**
     * Only afterTextChanged does anything. When the trimmed text is non-empty and the error label
     * is visible, it makes the label INVISIBLE, which keeps its layout space, and clears the
     * field's selected highlight. Blank or null text leaves the error state as it is.
     */
    public static final class InputTextWatcher implements TextWatcher {

        public InputTextWatcher(TextInputDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            View errorHolder = this.dialog.findViewById(R.id.text_input_error);
            TextView textView = (TextView) errorHolder;
            String str = null;
            if (editable != null) {
                String text = String.valueOf(editable);
                if (text != null) {
                    str = TextInputDialog.trim(text).toString();
                }
            }
            // Hide the error label once the user has typed something
            if (!TextUtils.isEmpty(str) && textView != null && textView.getVisibility() == 0) {
                textView.setVisibility(View.INVISIBLE);
                View inputView = this.dialog.findViewById(R.id.text_input_field);
                EditText editText = (EditText) inputView;
                if (editText != null) {
                    editText.setSelected(false);
                }
            }
        }

        public final TextInputDialog dialog;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fresh dialog on each call and shows it right away, passing the text and
         * callback through unchanged.
         */
        public final void show2(Context context, CharSequence initialText, OnTextConfirmed onConfirm) {
            new TextInputDialog(context, initialText, onConfirm).show();
        }
    }
}
