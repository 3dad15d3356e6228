package dispatch;

import download.Downloader;
import localization.Localization;

/**
 * Sets up the extraction engine: the downloader its page requests go through, and the language
 * and country its pages are asked in.
 */
public final class TaskQueue {
    public static Localization localization;

    private TaskQueue() {
    }

    public static void enqueue(Downloader downloader, Localization localization) {
        Downloader.instance = downloader;
        TaskQueue.localization = localization;
    }
}
