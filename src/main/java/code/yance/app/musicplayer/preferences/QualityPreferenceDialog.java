package code.yance.app.musicplayer.preferences;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.media2.MediaItem2;
import code.yance.app.musicplayer.R;
import com.common.helper.ext.QualitySelector;

/**
 * Picks the preferred download format from QualitySelector's list; the choice is saved by the
 * selector.
 */
public class QualityPreferenceDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        QualitySelector selector = QualitySelector.instance;
        List<MediaItem2> options = new ArrayList<>();
        for (Object item : selector.getItems()) {
            if (item instanceof MediaItem2) {
                options.add((MediaItem2) item);
            }
        }
        String[] labels = new String[options.size()];
        int checked = -1;
        for (int i = 0; i < labels.length; i++) {
            MediaItem2 option = options.get(i);
            labels[i] = selector.getItemTag(option);
            if (checked < 0 && selector.isCurrentTag(option.getUrl())) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.quality)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    selector.select(0, options.get(which));
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
