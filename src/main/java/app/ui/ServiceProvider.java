package app.ui;

import com.easy.app.FileDownloader;

/**
 * Single factory method for a FileDownloader.
 */
public interface ServiceProvider {
    FileDownloader createService();
}
