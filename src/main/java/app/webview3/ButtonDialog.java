/*
 * Provides a dialog with up to three text buttons plus either an icon, message and title or a
 * single custom view. DialogBuilder fills AlertParams, then apply copies them into the dialog's
 * public fields and calls bindContent, which pushes those fields into the layout views. Each
 * button click reaches ButtonClickListener through a forwarder, which posts a dismiss message and
 * a copy of the button's stored Message to DialogHandler; the handler then calls the registered
 * DialogInterface.OnClickListener. Fields may change until show, which binds them again before
 * displaying.
 */
package app.webview3;

import com.easy.app.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.util.ActivityGuard;
import app.strings.StringDecoder;

import java.lang.ref.WeakReference;

public class ButtonDialog extends Dialog {
    /**
     * All three buttons reach this listener through their forwarders, so replacing it changes
     * click handling for every button, including the automatic dismiss.
     */
    public View.OnClickListener clickListener = new ButtonDialog.ButtonClickListener();
    public CharSequence title;
    public boolean cancelableOnBack;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    /**
     * Each holds what set to the button id and obj set to its DialogInterface.OnClickListener; a
     * copy is sent on every click, and null means the button only dismisses.
     */
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public Handler handler;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public CharSequence message;
    /**
     * Only values above zero are shown by bindIcon.
     */
    public int iconResId;
    public View customView;

    /**
     * A color resource id, not a color value: it is resolved through ContextCompat.getColor, and 0
     * leaves the root background unchanged.
     */
    public int backgroundColor;

    /**
     * The content view must be set before any bind method runs, since they all look up views in
     * it. Handler's no-argument constructor binds to the calling thread's looper, so the dialog
     * has to be created on a looper thread.
     */
    public ButtonDialog(Context context) {
        super(context, R.style.themeA6j);
        this.setContentView(this.getLayoutResId());
        this.handler = new ButtonDialog.DialogHandler(this);
    }

    /**
     * Runs more than once, from apply and again from show. With a custom view the container is
     * emptied first, so rebinding detaches and re-adds the same view instead of adding a view that
     * already has a parent, which would throw IllegalStateException. A custom view replaces icon,
     * message and title binding entirely; buttons are set up in both cases.
     */
    public void bindContent() {
        if(this.customView != null) {
            LinearLayout container = (LinearLayout)this.findViewById(R.id.button_dialog_content);
            container.removeAllViews();
            container.addView(this.customView);
        } else {
            this.bindIcon();
            this.bindMessage();
            this.bindTitle();
        }

        if (backgroundColor!=0) {
            this.findViewById(R.id.button_dialog_root).setBackgroundColor(ContextCompat.getColor(getContext(),backgroundColor));
        }
        this.setupButtons();
    }

    public int getLayoutResId() {
        return R.layout.dialog_buttons;
    }

    /**
     * whichButton uses DialogInterface's ids: -1 positive, -2 negative, -3 neutral; any other
     * value throws IllegalArgumentException. An explicit msg wins; otherwise a listener is wrapped
     * in a handler message whose what is the id. With neither, the button still shows and
     * dismisses but calls nothing. Only text and message are stored here; setupButtons updates the
     * views.
     */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg) {
        Message buttonMessage = msg;
        if(msg == null) {
            if(listener != null) {
                buttonMessage = this.handler.obtainMessage(whichButton, listener);
            }
        }

        if(whichButton == -3) {
            this.neutralText = text;
            this.neutralMessage = buttonMessage;
        } else if(whichButton == -2) {
            this.negativeText = text;
            this.negativeMessage = buttonMessage;
        } else {
            if(whichButton != -1) {
                throw new IllegalArgumentException(StringDecoder.decode(-971113028783736L));
            }

            this.positiveText = text;
            this.positiveMessage = buttonMessage;
        }

    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    /**
     * Returns true when at least one button has text. Example: with only neutralText set,
     * hasButton is false after the positive check and true after the neutral one, so the result is
     * true; with all three empty every button is GONE and the result is false. Listeners are
     * reattached on each call.
     */
    public boolean setupButtons() {
        boolean result = true;
        this.positiveButton = (Button)this.findViewById(R.id.button_dialog_positive);
        this.positiveButton.setOnClickListener(new ButtonDialog.PositiveButtonForwarder());
        boolean hasButton;
        if(TextUtils.isEmpty(this.positiveText)) {
            this.positiveButton.setVisibility(View.GONE);
            hasButton = false;
        } else {
            this.positiveButton.setText(this.positiveText);
            this.positiveButton.setVisibility(View.VISIBLE);
            hasButton = result;
        }

        this.negativeButton = (Button)this.findViewById(R.id.button_dialog_negative);
        this.negativeButton.setOnClickListener(new ButtonDialog.NegativeButtonForwarder());
        if(TextUtils.isEmpty(this.negativeText)) {
            this.negativeButton.setVisibility(View.GONE);
        } else {
            this.negativeButton.setText(this.negativeText);
            this.negativeButton.setVisibility(View.VISIBLE);
            hasButton = result;
        }

        this.neutralButton = (Button)this.findViewById(R.id.button_dialog_neutral);
        this.neutralButton.setOnClickListener(new ButtonDialog.NeutralButtonForwarder());
        if(TextUtils.isEmpty(this.neutralText)) {
            this.neutralButton.setVisibility(View.GONE);
        } else {
            this.neutralButton.setText(this.neutralText);
            this.neutralButton.setVisibility(View.VISIBLE);
            hasButton = result;
        }

        if(!hasButton) {
            result = false;
        }

        return result;
    }

    /**
     * A null or empty title leaves the title view as the layout defines it; nothing is hidden.
     */
    public void bindTitle() {
        if(!TextUtils.isEmpty(this.title)) {
            TextView titleView = (TextView)this.findViewById(R.id.button_dialog_title);
            if(titleView != null) {
                titleView.setText(this.title);
                titleView.setVisibility(View.VISIBLE);
            }
        }

    }

    public void bindIcon() {
        if(this.iconResId > 0) {
            ImageView iconView = (ImageView)this.findViewById(R.id.button_dialog_icon);
            if(iconView != null) {
                iconView.setImageResource(this.iconResId);
                iconView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Like bindTitle and bindIcon, this skips silently when the value is empty or the view is
     * missing from the layout.
     */
    public void bindMessage() {
        if(!TextUtils.isEmpty(this.message)) {
            TextView messageView = (TextView)this.findViewById(R.id.title_text);
            if(messageView != null) {
                messageView.setText(this.message);
                messageView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * When cancelableOnBack is true the dialog cancels directly, even after setCancelable(false);
     * otherwise Dialog's default applies, which cancels only a cancelable dialog.
     */
    @Override
    public void onBackPressed() {
        if(this.cancelableOnBack) {
            this.cancel();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Content is bound on every show, so field changes made after create appear; if
     * ActivityGuard.canShow rejects the context, the dialog is bound but not shown.
     */
    @Override
    public void show() {
        this.bindContent();
        if(ActivityGuard.canShow(this.getContext())) {
            super.show();
        }

    }

    /**
     * Holds the dialog weakly, so queued messages do not keep it alive. what -1 to -3 calls the
     * listener in obj with the dialog and the button id, and is dropped once the dialog is gone;
     * what 1 dismisses the dialog in obj, and an IllegalArgumentException from dismiss is
     * swallowed.
     */
    public static final class DialogHandler extends Handler {
        public WeakReference dialogRef;

        public DialogHandler(DialogInterface dialog) {
            this.dialogRef = new WeakReference(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case -3:
                case -2:
                case -1:
                    if(this.dialogRef.get() != null) {
                        ((DialogInterface.OnClickListener)msg.obj).onClick((DialogInterface)this.dialogRef.get(), msg.what);
                        return;
                    }
                    break;
                case 1:
                    try {
                        ((DialogInterface)msg.obj).dismiss();
                        return;
                    } catch (IllegalArgumentException ignored) {
                        return;
                    }
            }

        }
    }

    /**
     * The three forwarders are identical and read clickListener at click time, so replacing that
     * field takes effect without rebinding the buttons.
     */
    public class NeutralButtonForwarder implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ButtonDialog.this.clickListener.onClick(view);
        }
    }

    public class NegativeButtonForwarder implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ButtonDialog.this.clickListener.onClick(view);
        }
    }

    public class PositiveButtonForwarder implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ButtonDialog.this.clickListener.onClick(view);
        }
    }

    /**
     * The dismiss message is queued before the button's message, so when both target the same
     * handler the dialog is dismissed first and the listener runs afterwards, still getting the
     * dialog through the weak reference. Message.obtain copies the stored message because a sent
     * Message is in use and then recycled, so it cannot be sent again on the next click. A view
     * that matches no button, or a button without a message, only dismisses.
     */
    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ButtonDialog.this.handler.obtainMessage(1, ButtonDialog.this).sendToTarget();
            Message buttonMessage;
            if(view == ButtonDialog.this.positiveButton && ButtonDialog.this.positiveMessage != null) {
                buttonMessage = Message.obtain(ButtonDialog.this.positiveMessage);
            } else if(view == ButtonDialog.this.negativeButton && ButtonDialog.this.negativeMessage != null) {
                buttonMessage = Message.obtain(ButtonDialog.this.negativeMessage);
            } else if(view == ButtonDialog.this.neutralButton && ButtonDialog.this.neutralMessage != null) {
                buttonMessage = Message.obtain(ButtonDialog.this.neutralMessage);
            } else {
                buttonMessage = null;
            }

            if(buttonMessage != null) {
                buttonMessage.sendToTarget();
            }

        }
    }

    /**
     * Collects settings in AlertParams and copies them onto a new ButtonDialog in apply. Only
     * customView and cancelable have setters here; the other params fields are assigned directly.
     */
    public static class DialogBuilder {
        public Context context;
        public ButtonDialog.AlertParams params = new ButtonDialog.AlertParams();

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public ButtonDialog.DialogBuilder setCustomView(View customView) {
            this.params.customView = customView;
            return this;
        }

        public ButtonDialog.DialogBuilder setCancelable(boolean cancelable) {
            this.params.cancelable = cancelable;
            return this;
        }

        public ButtonDialog create() {
            ButtonDialog dialog = new ButtonDialog(this.context);
            this.apply(dialog);
            return dialog;
        }

        /**
         * For message, title and each button, a resource id above zero wins over the matching
         * text, and empty text is skipped. Example: with both positiveId and positiveText set, the
         * button shows the string resource. The back-press flag comes from cancelOnTouchOutside.
         * The call ends with bindContent, so the dialog is bound once here and again in show.
         */
        public void apply(ButtonDialog dialog) {
            if(this.params.customView != null) {
                dialog.setCustomView(this.params.customView);
            } else {
                if(this.params.iconId > 0) {
                    dialog.setIconResId(this.params.iconId);
                }

                if(this.params.messageId > 0) {
                    dialog.setMessage(this.context.getString(this.params.messageId));
                } else if(!TextUtils.isEmpty(this.params.messageText)) {
                    dialog.setMessage(this.params.messageText);
                }

                if(this.params.titleId > 0) {
                    dialog.setTitleText(this.context.getString(this.params.titleId));
                } else if(!TextUtils.isEmpty(this.params.title)) {
                    dialog.setTitleText(this.params.title);
                }
            }

            if(this.params.positiveId > 0) {
                dialog.setButton(-1, this.context.getString(this.params.positiveId), this.params.positiveListener, (Message)null);
            } else if(!TextUtils.isEmpty(this.params.positiveText)) {
                dialog.setButton(-1, this.params.positiveText, this.params.positiveListener, (Message)null);
            }

            if(this.params.negativeId > 0) {
                dialog.setButton(-2, this.context.getString(this.params.negativeId), this.params.negativeListener, (Message)null);
            } else if(!TextUtils.isEmpty(this.params.negativeText)) {
                dialog.setButton(-2, this.params.negativeText, this.params.negativeListener, (Message)null);
            }

            if(this.params.neutralId > 0) {
                dialog.setButton(-3, this.context.getString(this.params.neutralId), this.params.neutralListener, (Message)null);
            } else if(!TextUtils.isEmpty(this.params.neutralText)) {
                dialog.setButton(-3, this.params.neutralText, this.params.neutralListener, (Message)null);
            }

            dialog.setCancelable(this.params.cancelable);
            dialog.cancelableOnBack = this.params.cancelOnTouchOutside;
            dialog.bindContent();
        }

        /**
         * The dialog is returned whether or not it was shown; ActivityGuard is checked here and
         * again inside show.
         */
        public ButtonDialog show3() {
            ButtonDialog dialog = this.create();
            if(ActivityGuard.canShow(this.context)) {
                dialog.show();
            }

            return dialog;
        }
    }

    /**
     * Zero ids and null texts mean unset; cancelable defaults to true and cancelOnTouchOutside to
     * false.
     */
    public static class AlertParams {
        public boolean cancelable = true;
        public boolean cancelOnTouchOutside = false;
        public CharSequence title;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener neutralListener;
        public CharSequence messageText;
        public View customView;
        public int iconId;
        public int titleId;
        public int messageId;
        public int positiveId;
        public int negativeId;
        public int neutralId;
    }
}
