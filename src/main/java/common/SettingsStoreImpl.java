package common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Keeps downloads in the app's own external Downloads folder; a downloaded app package is
 * installed from the same folder it was downloaded to.
 */
public final class SettingsStoreImpl implements SettingsStore {
    public final Context context;

    public SettingsStoreImpl(Context context) {
        this.context = context;
    }

    /**
     * Falls back to the internal files folder when external storage is not available.
     */
    @Override
    public File getDownloadDir() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : context.getFilesDir();
    }

    @Override
    public File getInstallDir() {
        return getDownloadDir();
    }
}
