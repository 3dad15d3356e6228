package app.ui;

import android.content.Context;
import android.os.Environment;

import app.strings.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Copies the named database between app storage and a folder on external storage. Both directions
 * run only when storagePolicy.isGranted() returns true.
 */
public final class DatabaseBackup {
    public static final FileCopier copier = new FileCopier(null);
    public final String databaseName;
    public final ConnectivityChecker storagePolicy;

    public static final class FileCopier {
        public FileCopier(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public FileCopier() {
        }

        // Any failure while copying is swallowed
        public final void copyFile(File file, File file2) {
            // try-with-resources closes both channels even on failure. Copying starts at position
            // 0 and covers the source size measured at open time.
            try (FileChannel channel = new FileInputStream(file).getChannel();
                 FileChannel channel2 = new FileOutputStream(file2).getChannel()) {
                channel2.transferFrom(channel, 0L, channel.size());
            } catch (Throwable ignored) {
            }
        }
    }

    public DatabaseBackup(String str, ConnectivityChecker connectivityChecker) {
        this.databaseName = str;
        this.storagePolicy = connectivityChecker;
    }

    public final File getBackupFile(String str) {
        // The result of mkdirs is ignored, so the path is returned even if the folder could not be
        // created.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode(-1355426702429816L));
        file.mkdirs();
        return new File(file, str);
    }

    /**
     * Restores only when the database file is missing, so an existing database is never
     * overwritten.
     */
    public final void restoreFromBackup(Context context) {
        File backupFile;
        if (this.storagePolicy.isGranted()) {
            File databasePath = context.getDatabasePath(this.databaseName);
            // The backup path is computed only when the database is missing. Computing it also
            // creates the backup folder.
            if (!databasePath.exists() && (backupFile = getBackupFile(this.databaseName)).exists()) {
                FileCopier fileCopier = copier;
                try {
                    // copyFile catches every Throwable itself, so copy failures never reach this
                    // catch.
                    fileCopier.copyFile(backupFile, databasePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces any earlier backup with the current database file.
     */
    public final void backupToExternal(Context context) {
        if (this.storagePolicy.isGranted()) {
            File databasePath = context.getDatabasePath(this.databaseName);
            if (databasePath.exists()) {
                File backupFile = getBackupFile(this.databaseName);
                FileCopier fileCopier = copier;
                try {
                    fileCopier.copyFile(databasePath, backupFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
