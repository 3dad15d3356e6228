/*
 * Saves a media file into public storage and, for type "mp3", first converts it to MP3 with
 * embedded cover art and tags. saveMedia renames the source to a temporary name, runs FFmpeg, then
 * writes artwork tags. It copies the result through MediaStore Downloads on API 29 and above, or
 * straight to a file under external storage below that. Finally it triggers a media scan and
 * reports the saved path to the Callback2 listener. metadataOverrides is a static map keyed by
 * stream id; its TrackInfo entries replace the title, artist or cover source used for tagging.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.cache.ContentStorage;
import app.stream.PlaybackEvent;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MediaSaver {

    /**
     * Shared by all instances. An entry for the stream's id supplies a title, artist and cover id,
     * and each one that is non-empty takes priority over the stream's own value.
     */
    public static HashMap metadataOverrides = new HashMap();
    public String audioFolder = "Music";
    public String videoFolder = "Videos";

    public String rootFolder = "Music";

    /**
     * These paths are computed at construction from the folder fields, so reassigning rootFolder,
     * audioFolder or videoFolder later does not change them. With the defaults, audio goes to
     * external storage under Music/Music.
     */
    public String rootPath = Environment.getExternalStorageDirectory() + File.separator + rootFolder;
    public String audioPath = rootPath + File.separator + audioFolder;
    public String videoPath = rootPath + File.separator + videoFolder;

    public interface Callback2 {
        void onComplete(String path, boolean success);
    }

    public Callback2 listener;

    public PlaybackEvent stream;
    public ContentStorage sourceHolder;

    public MediaSaver(PlaybackEvent stream, ContentStorage sourceHolder, Callback2 listener) {
        this.stream = stream;
        this.sourceHolder = sourceHolder;
        this.listener = listener;
    }

    /**
     * toString joins the three fields with slashes, so title Song, artist Band and id abc give
     * Song/Band/abc.
     */
    public static class TrackInfo {
        public String title;
        public String artist;
        public String videoId;

        @Override
        public String toString(){
            return title + "/" + artist + "/" + videoId;
        }
    }

    /**
     * Keeps the scanned file, but its onScanCompleted does nothing with the result.
     */
    public class ScanListener implements MediaScannerConnection.OnScanCompletedListener {

        public final File scannedFile;

        public ScanListener(File scannedFile) {
            this.scannedFile = scannedFile;
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
        }
    }

    /**
     * The string "mp3" for type converts and tags the file; any other value copies it unchanged to
     * the video folder. Every failure is caught at the end, where the listener hears false.
     * Callers must have set sourceHolder.file and stream before calling.
     */
    public void saveMedia(String type, Activity context, String savePath, String titleA, String anything) {

        try {
            Callback2 callback = this.listener;
            StreamWrapper serviceFactory = new StreamWrapper(this.stream);

            File file = this.sourceHolder.file;

            // The source file's directory, including its trailing separator, followed by titleA.
            String basePath = file.getPath().substring(0, file.getPath().lastIndexOf(File.separator) + 1) + titleA;

            // temporary names are built from the hash string without its first character
            String tempName = (basePath.hashCode() + "").substring(1) + "." + anything;

            // Appending "1" before dropping the first character keeps this name distinct from
            // tempName. With hash 123456 the names are 23456 and 234561; with hash -42 they are 42
            // and 421, each followed by the given extension.
            String convertedName = (basePath.hashCode() + "1").substring(1) + "." + anything;

            TrackInfo override = (TrackInfo) metadataOverrides.get(this.stream.id);
            boolean hasOverride = override != null;

            File workFile = new File(file.getPath().substring(0, file.getPath().lastIndexOf(File.separator) + 1), tempName);
            File convertedFile = new File(file.getPath().substring(0, file.getPath().lastIndexOf(File.separator) + 1), convertedName);
            // From here on the data lives at workFile; the original name is restored only on the
            // failed, non-mp3 branch below.
            file.renameTo(workFile);
            if (type.equals("mp3")) {

                Bitmap bitmap;

                if (hasOverride && !TextUtils.isEmpty(override.videoId)) {
                    bitmap = Mp3TagWriter.loadBitmapFromUrl(context,override.videoId);
                } else {
                    bitmap = Mp3TagWriter.loadBitmap(context, this.stream);
                }

                // The cover art is written as a full-quality JPEG into app-private storage, named
                // after the stream wrapper's key. It is deleted once FFmpeg has run.
                File coverFile = new File(context.getFilesDir() + File.separator + "tmp-" + serviceFactory.getKey() + ".jpeg");
                FileOutputStream fileOutputStream = null;

                try {

                    fileOutputStream = new FileOutputStream(coverFile);
                } catch (FileNotFoundException e) {

                    e.printStackTrace();
                }
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    fileOutputStream.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }

                String absolutePath = workFile.getAbsolutePath();
                List args = new LinkedList();
                // Registers a statistics callback whose apply does nothing.
                Config.enableStatisticsCallback(new StatisticsListener());
                args.add("-y");
                args.add("-i");
                args.add(absolutePath.replaceAll(",", "\\,"));
                args.add("-i");
                args.add(coverFile.getAbsolutePath().replaceAll(",", "\\,"));
                // Maps the first stream of the audio input and the first stream of the cover image
                // into the output, with ID3v2.4 tags.
                args.add("-map");
                args.add("0:0");
                args.add("-map");
                args.add("1:0");
                args.add("-codec");
                args.add("copy");
                args.add("-id3v2_version");
                args.add("4");
                args.add("-metadata");
                args.add("title=" + ((hasOverride && !TextUtils.isEmpty(override.title)) ? override.title : this.stream.getName()));
                args.add("-metadata");
                args.add("album=" );
                args.add("-metadata");
                args.add("artist=" + ((hasOverride && !TextUtils.isEmpty(override.artist)) ? override.artist : this.stream.getUploaderName()));
                args.add("-metadata");
                args.add("comment='EasyTube'");
                // Audio is re-encoded with LAME at VBR quality 0, the highest setting. This
                // audio-specific option takes precedence over the general copy codec, which still
                // applies to the cover image stream.
                args.add("-c:a");
                args.add("libmp3lame");
                args.add("-q:a");
                args.add("0");

                // The output name is convertedFile with a known audio or video extension swapped
                // for .mp3, so 234561.m4a becomes 234561.mp3.
                args.add(convertedFile.getAbsolutePath().replaceAll(".m4a", ".mp3").replaceAll(".mp4", ".mp3").replaceAll(",", "\\,").replaceAll(".webm", ".mp3").replaceAll(".opus", ".mp3"));
                // FFmpeg.execute blocks until the run ends and returns 0 on success.
                int execute = FFmpeg.execute((String[]) args.toArray(new String[args.size()]));

                // On success the temporary input is deleted, and the converted file becomes
                // basePath + "mp3" and the file that gets copied. On failure an mp3 source is
                // tagged and copied as it is; any other source gets its own name back, the
                // listener hears false and the method returns without tagging or copying.
                if (execute == 0) {
                    workFile.delete();
                    // Rebuilt with the same extension swaps as the output argument, so it points
                    // at the file FFmpeg wrote.
                    File mp3File = new File(convertedFile.getAbsolutePath().replaceAll(".m4a", ".mp3").replaceAll(".mp4", ".mp3").replaceAll(".webm", ".mp3").replaceAll(".opus", ".mp3"));
                    workFile = new File(basePath + "mp3");
                    mp3File.renameTo(workFile);


                } else if (!file.getName().endsWith(".mp3")) {
                    coverFile.delete();
                    workFile.renameTo(file);
                    if (callback != null) {
                        callback.onComplete(null, false);
                    }
                    return;
                }
                coverFile.delete();
            }

            if (type.equals("mp3")) {
                try {
                    // Tag-writing errors are printed and ignored, so the copy still happens.
                    Mp3TagWriter.writeArtwork(context, workFile, serviceFactory, this.stream, override);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            String targetDir;
            String relativePath;

            // targetDir is the direct filesystem location used below API 29. relativePath is the
            // folder inside Downloads handed to MediaStore from API 29, and it is also used for
            // the reported path.
            if (type.equals("mp3")) {
                targetDir = this.audioPath;
                relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + rootFolder + File.separator + this.audioFolder;
            } else {
                targetDir = this.videoPath;
                relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + rootFolder + File.separator + this.videoFolder;
            }
            // For mp3, a trailing .m4a, .mp4, .webm or .opus in the source file's name becomes
            // .mp3, so Song.webm becomes Song.mp3. Other types keep the source name.
            File targetFile = new File(targetDir + File.separator + (type.equals("mp3") ? file.getName().replaceAll("\\.m4a$", ".mp3").replaceAll("\\.mp4$", ".mp3").replaceAll("\\.webm$", ".mp3").replaceAll("\\.opus$", ".mp3") : file.getName()));


            // The directory is created on every API level, even where the copy then goes through
            // MediaStore.
            File dir = new File(targetDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            OutputStream os;

            // From API 29 a Downloads entry is inserted with a display name, MIME type and
            // relative path, and its URI is opened for writing. A null URI or stream is logged and
            // leaves os null.
            if (Build.VERSION.SDK_INT >= 29) {

                final ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, targetFile.getName());
                if (type.equals("mp3")) {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                } else {
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                }
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                final Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try {
                        os = context.getContentResolver().openOutputStream(uri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        os = null;
                    }
                    if (os == null) {
                        try {
                            throw new Exception("os is null");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        throw new Exception("uri is null");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    os = null;
                }
            } else {
                // Below API 29 the data is written directly to targetFile.
                try {
                    os = new FileOutputStream(targetFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    os = null;
                }
            }


            FileInputStream is = null;
            try {
                is = new FileInputStream(workFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Copies in 8 KB chunks. A read or write error is logged and rethrown, which reaches
            // the outer catch.
            byte[] buffer = new byte[8192];

            while (true) {
                int readSize;
                try {
                    readSize = is.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
                if (readSize <= 0) {
                    break;
                }
                try {
                    os.write(buffer, 0, readSize);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
            }

            try {
                os.close();
                is.close();
                // The working file is deleted only after both streams have closed without an
                // IOException.
                workFile.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Asks the media scanner to index targetFile's absolute path.
            MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, null, new ScanListener(workFile));
            // On API 29 and above, the reported path is rebuilt from external storage,
            // relativePath and the file name, for example Download/Music/Music/Song.mp3 under the
            // storage root, since MediaStore hands back only a URI.
            if (callback != null) {
                // Reports the location the file was saved to.
                callback.onComplete(Build.VERSION.SDK_INT >= 29 ? Environment.getExternalStorageDirectory() + File.separator + relativePath + File.separator + targetFile.getName() : targetFile.getAbsolutePath(), true);
            }
        } catch (Exception e) {
            // The listener hears ".." and false, and the error goes to Crashlytics through
            // CryptoUtil.reportError.
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.onComplete("..", false);
            }
            CryptoUtil.reportError("Over", e);
        }
    }

    /**
     * FFmpeg statistics callback that receives progress updates and discards them.
     */
    public class StatisticsListener implements StatisticsCallback {
        @Override
        public final void apply(Statistics statistics) {
        }
    }
}
