package code.yance.app.musicplayer.fragments.other;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easy.app.MainActivity;
import com.easy.app.R;

/**
 * The choice dialog the main screen opens (ShowDialogRunnable). Its buttons report 1 (accept) or
 * 2 (decline) to MainActivity.dialogListener, which decides whether the dialog closes; a cancel
 * reports 2. A full-screen one fills the window.
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {
    public boolean fullScreen;

    /**
     * Hears the result code of the dialog.
     */
    public interface ResultListener {
        void onResult(int code);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fullScreen) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(requireContext());
        message.setText(R.string.choice_dialog_message);
        root.addView(message);
        Button accept = new Button(requireContext());
        accept.setText(android.R.string.ok);
        accept.setOnClickListener(v -> sendResult(1));
        root.addView(accept);
        Button decline = new Button(requireContext());
        decline.setText(android.R.string.cancel);
        decline.setOnClickListener(v -> sendResult(2));
        root.addView(decline);
        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        sendResult(2);
    }

    public final void sendResult(int code) {
        ResultListener listener = MainActivity.dialogListener;
        if (listener != null) {
            listener.onResult(code);
        }
    }
}
