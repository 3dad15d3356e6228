package app.ui;

import com.easy.app.BaseExtractor;

/**
 * Gives the downloader that AppContainer's download tasks fetch files with.
 */
public interface PreferenceProvider {
    BaseExtractor getDownloader();
}
