package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;

/**
 * A promotion: title, message, an optional image and extra line, and two buttons; a tap on either
 * goes to the action listener with the button that was tapped.
 */
public class PromoDialog extends AlertDialog {
    private final DialogInterface.OnClickListener actionListener;
    private final ImageView imageView;
    private final TextView extraView;

    public PromoDialog(Activity activity, DialogInterface.OnClickListener actionListener) {
        super(activity);
        this.actionListener = actionListener;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        extraView = new TextView(activity);
        content.addView(imageView);
        content.addView(extraView);
        setView(content);
    }

    public void setPositiveLabel(String label) {
        setButton(BUTTON_POSITIVE, label, actionListener);
    }

    public void setNegativeLabel(String label) {
        setButton(BUTTON_NEGATIVE, label, actionListener);
    }

    public void setImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).into(imageView);
        }
    }

    public void setExtra(String extra) {
        extraView.setText(extra);
    }
}
