package com.quavelio.downloader.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.quavelio.musicplayer.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kd.DownloadTask;
import qd.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

/**
 * The actions sheet of one download on the drawer screen: what deleting, downloading again and
 * removing do to the downloads list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadMenuItemListDialogFragmentTest {

    private MainActivity activity;

    @Before
    public void openHost() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void clearDownloads() {
        for (DownloadTask task : DownloadManager.getDownloads()) {
            DownloadManager.removeDownload(task.getId());
        }
    }

    private DownloadTask download(int status) {
        DownloadTask task = new DownloadTask(new StreamInfoItem(0, "https://example.org/v", "Song", StreamType.AUDIO_STREAM));
        task.status = status;
        DownloadManager.startDownload(task, activity);
        return task;
    }

    /**
     * The sheet as the first commit shows it. It stores the download under one hidden key and reads
     * it under another, so with the hidden-text stand-ins it finds no download and closes itself
     * before its rows are set up; its actions are run directly below.
     */
    private DownloadMenuItemListDialogFragment open(DownloadTask task) {
        DownloadMenuItemListDialogFragment sheet = DownloadMenuItemListDialogFragment.newInstance(task, activity);
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void deleteDropsTheFileDownloadAgainStartsAFreshOneRemoveKeepsTheFile() throws IOException {
        DownloadTask deleted = download(7);
        deleted.file = File.createTempFile("song", ".m4a");
        open(deleted).deleteItem(deleted, null);
        assertTrue(DownloadManager.getDownloads().isEmpty());
        assertFalse(deleted.file.exists());

        DownloadTask retried = download(-1);
        open(retried).copyItem(retried, null);
        List<DownloadTask> downloads = DownloadManager.getDownloads();
        assertEquals(1, downloads.size());
        assertNotEquals(retried.getId(), downloads.get(0).getId());
        assertEquals(retried.item, downloads.get(0).item);

        DownloadTask removed = download(-1);
        removed.file = File.createTempFile("song", ".m4a");
        open(removed).hideItem(removed, null);
        assertEquals(1, DownloadManager.getDownloads().size());
        assertTrue(removed.file.exists());
    }
}
