package ui;

import android.content.DialogInterface;

import com.quavelio.data.items.PromoItem;
import com.quavelio.musicplayer.MainActivity;

/**
 * The promotion dialog's buttons: the positive one opens the promotion's link, the other only
 * closes the dialog.
 */
public final class PromoActionListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final PromoItem item;

    public PromoActionListener(MainActivity activity, PromoItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.handleItemLink(item);
        }
        dialog.dismiss();
    }
}
