package common;

import java.io.File;

/**
 * Where the download feature keeps its files: the folder downloads are written to and the folder
 * a downloaded app package is installed from. SettingsStoreImpl is the implementation.
 */
public interface SettingsStore {

    File getDownloadDir();

    File getInstallDir();
}
