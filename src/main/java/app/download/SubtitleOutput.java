/*
 * Implements TextOutput so cue updates reach download-side code: a CueGroup goes to
 * DownloadHelper.a, and a raw cue list goes to CueCallbacks.notifyCues along with this output.
 */
package app.download;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

import app.text.CueCallbacks;

public final class SubtitleOutput implements TextOutput {
    @Override
    public final void onCues(CueGroup cueGroup) {
        DownloadHelper.a(cueGroup);
    }

    @Override
    public void onCues(List list) {
        CueCallbacks.notifyCues(this, list);
    }
}
