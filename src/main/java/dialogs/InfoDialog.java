package dialogs;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.quavelio.AppRegistry;
import com.quavelio.ConfigResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's information: the configuration's title, with its subtitle, body and footer texts as
 * the message, one paragraph each.
 */
public class InfoDialog extends AlertDialog {

    public InfoDialog(Activity activity) {
        super(activity);
        ConfigResponse data = AppRegistry.instance().data;
        if (data != null && data.settings != null) {
            setTitle(data.settings.titleText);
            List<String> parts = new ArrayList<>();
            for (String text : new String[]{data.settings.subtitleText, data.settings.bodyText, data.settings.footerText}) {
                if (!TextUtils.isEmpty(text)) {
                    parts.add(text);
                }
            }
            setMessage(TextUtils.join("\n\n", parts));
        }
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
