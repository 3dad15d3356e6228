package app.download;

import android.os.Environment;

import java.io.File;

/**
 * Where new downloads go.
 */
public abstract class StorageDirs {

    /**
     * The shared Downloads folder, created when missing.
     */
    public static File getDownloadDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
