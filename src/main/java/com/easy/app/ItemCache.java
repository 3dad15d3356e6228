/*
 * Keeps one DownloadJob per string key. getOrCreateTask returns the stored job for a known key;
 * otherwise it builds a DownloadTask from the shared file, extractor, resolver and callbacks,
 * stores it and returns it. Entries are never removed here, so repeated calls with one key always
 * reach the same job.
 */
package com.easy.app;

import java.io.File;
import java.util.HashMap;

import common.TaskFactory;
import app.ui.EntryMap;
import app.ui.StreamUrlResolver;

/**
 * Lazily creates one DownloadJob per key and keeps it in memory for reuse.
 */
public final class ItemCache implements TaskFactory {
    public final HashMap entries = new HashMap();
    public final File file;
    public final BaseExtractor serializer;
    public final StreamUrlResolver formatter;
    public final AppContainer.AppCallbacks callbacks;

    public ItemCache(File file, BaseExtractor baseExtractor, StreamUrlResolver textFormatter, AppContainer.AppCallbacks appCallbacks) {
        this.file = file;
        this.serializer = baseExtractor;
        this.formatter = textFormatter;
        this.callbacks = appCallbacks;
    }

    @Override
    public DownloadJob getOrCreateTask(String str) {
        // A key stored with a null value still counts as present and is returned as is.
        if (this.entries.containsKey(str)) {
            return (DownloadJob) EntryMap.getValue(this.entries, (Object) str);
        }
        DownloadJob downloadEntryCreateEntry = createEntry(str);
        this.entries.put(str, downloadEntryCreateEntry);
        return downloadEntryCreateEntry;
    }

    /**
     * Builds a fresh task on each call; only getOrCreateTask caches the result.
     */
    public final DownloadJob createEntry(String str) {
        return new DownloadTask(this.file, this.serializer, this.formatter, str, this.callbacks);
    }
}
