package app.ui;

import static org.junit.Assert.assertEquals;

import app.stream.PlaybackEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tagging a saved mp3: the override's title names the track and its album; where the override gives
 * no artist and the file has none, the stream's uploader is the artist.
 */
@RunWith(RobolectricTestRunner.class)
public class Mp3TagWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Twenty silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each), with no tag.
     */
    static File silentMp3(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < 20; i++) {
                byte[] frame = new byte[417];
                frame[0] = (byte) 0xFF;
                frame[1] = (byte) 0xFB;
                frame[2] = (byte) 0x90;
                out.write(frame);
            }
        }
        return file;
    }

    @Test
    public void savedMp3GetsTheOverrideTitleAndTheUploaderAsArtist() throws Exception {
        File file = silentMp3(folder.newFile("song.mp3"));
        PlaybackEvent event = new PlaybackEvent();
        event.id = "abc";
        event.name = "Stream name";
        event.uploaderName = "Uploader";
        MediaSaver.TrackInfo override = new MediaSaver.TrackInfo();
        override.title = "Chosen title";

        Mp3TagWriter.writeArtwork(RuntimeEnvironment.getApplication(), file, new StreamWrapper(event), event, override);

        Tag tag = AudioFileIO.read(file).getTag();
        assertEquals("Chosen title", tag.getFirst(FieldKey.TITLE));
        assertEquals("Chosen title", tag.getFirst(FieldKey.ALBUM));
        assertEquals("Uploader", tag.getFirst(FieldKey.ARTIST));
    }
}
