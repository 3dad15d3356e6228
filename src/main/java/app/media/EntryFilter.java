/*
 * Gives a callback over result lists of media formats, and a check of whether a client name is one
 * of three fixed names.
 */
package app.media;

import android.content.Context;

import java.util.List;

import app.extractor.RequestUtils;
import app.model.Details;
import app.strings.StringDecoder;

public class EntryFilter implements ResultCallback {
    public final Context context;

    public EntryFilter(Context context) {
        this.context = context;
    }

    @Override
    public void onResults(Details details, List list) {
        // Each entry is cast to RequestUtils.MediaFormat, so a list holding any other type throws
        // ClassCastException.
        for (Object entry : list) {
            if (isSupportedType(((RequestUtils.MediaFormat) entry).getClientName())) {
                return;
            }
        }
    }

    /**
     * Returns true only when the name equals one of the three constants. A null name throws
     * NullPointerException from equals.
     */
    public static boolean isSupportedType(String str) {
        char c = 65535;
        if (str.equals(StringDecoder.decode(-1784798877978232L))) {
            c = 0;
        }
        if (str.equals(StringDecoder.decode(-1784846122618488L))) {
            c = 1;
        }
        if (str.equals(StringDecoder.decode(-1784944906866296L))) {
            c = 2;
        }
        if (c == 0 || c == 1 || c == 2) {
            return true;
        }
        return false;
    }
}
