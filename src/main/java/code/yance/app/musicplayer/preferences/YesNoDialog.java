package code.yance.app.musicplayer.preferences;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import code.yance.app.musicplayer.R;
import com.easy.app.CacheInfoView;

/**
 * A confirmation dialog: the callback hears true for yes and false for no or a cancel.
 */
public class YesNoDialog extends DialogFragment {
    public CacheInfoView.ConfirmCallback resultCallback;

    public void setResultCallback(CacheInfoView.ConfirmCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.yes_no_question)
                .setPositiveButton(R.string.ok, (dialog, which) -> sendResult(true))
                .setNegativeButton(R.string.cancel, (dialog, which) -> sendResult(false))
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        sendResult(false);
    }

    public final void sendResult(boolean confirmed) {
        if (resultCallback != null) {
            resultCallback.onResult(confirmed);
        }
    }
}
