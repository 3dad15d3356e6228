package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.cache.ContentStorage;
import app.stream.PlaybackEvent;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Saving a downloaded track as mp3: the file, tagged with the stream's uploader as artist, is copied
 * into a new Downloads entry under Download/Music/Music named after the download, the download's
 * own file is gone, and the listener hears last that the save succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSaverTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedTrackIsTaggedAndCopiedIntoDownloads() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File source = Mp3TagWriterTest.silentMp3(folder.newFile("song.mp3"));
        ContentStorage storage = new ContentStorage(activity, Uri.fromFile(folder.getRoot()), Uri.fromFile(source), "audio");
        PlaybackEvent event = new PlaybackEvent();
        event.id = "abc";
        event.uploaderName = "Uploader";
        List<Boolean> results = new ArrayList<>();

        new MediaSaver(event, storage, (path, success) -> results.add(success)).saveMedia("mp3", activity, null, "song", "mp3");

        assertEquals(true, results.get(results.size() - 1));
        assertEquals(0, folder.getRoot().list().length);
        Cursor row = activity.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("song.mp3", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
        assertEquals("audio/mpeg", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
        assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)).startsWith("Download/Music/Music"));
        File copy = new File(folder.getRoot(), "copy.mp3");
        try (InputStream in = activity.getContentResolver().openInputStream(
                ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, row.getLong(row.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))))) {
            Files.copy(in, copy.toPath());
        }
        assertEquals("Uploader", AudioFileIO.read(copy).getTag().getFirst(FieldKey.ARTIST));
    }

    @Test
    public void aTrackThatCannotBeConvertedIsNotSavedAsMp3() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File source = folder.newFile("song.m4a");
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        ContentStorage storage = new ContentStorage(activity, Uri.fromFile(folder.getRoot()), Uri.fromFile(source), "audio");
        PlaybackEvent event = new PlaybackEvent();
        event.id = "abc";
        List<Boolean> results = new ArrayList<>();

        new MediaSaver(event, storage, (path, success) -> results.add(success)).saveMedia("mp3", activity, null, "song", "m4a");

        assertEquals(List.of(false), results);
        assertTrue(source.exists());
        assertEquals(0, activity.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
    }
}
