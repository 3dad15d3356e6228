package app.cache;

import android.content.Context;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import com.easy.app.R;

import java.util.Locale;

/**
 * Helpers for the downloads list: file name extensions, sizes, speeds and times as text, and the
 * icon and colours of a row by the kind of file.
 */
public abstract class FileUtils {

    public enum FileType {
        MUSIC,
        VIDEO,
        SUBTITLE,
        UNKNOWN
    }

    /**
     * The extension with its leading dot, such as ".mp3"; null when the name has none.
     */
    public static String getExtension(String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1 || name.indexOf('/', dot) >= 0) {
            return null;
        }
        return name.substring(dot);
    }

    /**
     * Bytes with a binary unit: 512 gives "512 B", 1536 gives "1.50 kB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 0) {
            return "?";
        }
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"kB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    /**
     * Bytes per second as text, such as "1.50 MB/s".
     */
    public static String formatSpeed(float bytesPerSecond) {
        return formatSize((long) bytesPerSecond) + "/s";
    }

    /**
     * Seconds as "m:ss", or "h:mm:ss" from one hour on.
     */
    public static String formatTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds / 60) % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /**
     * The kind decides ('a' audio, 'v' video, 's' subtitle); any other kind goes by the MIME type
     * that the name's extension gives.
     */
    public static FileType getFileType(char kind, String name) {
        switch (kind) {
            case 'a':
                return FileType.MUSIC;
            case 'v':
                return FileType.VIDEO;
            case 's':
                return FileType.SUBTITLE;
            default:
                break;
        }
        String extension = getExtension(name);
        String mime = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase(Locale.US));
        if (mime == null) {
            return FileType.UNKNOWN;
        }
        if (mime.startsWith("audio/")) {
            return FileType.MUSIC;
        }
        if (mime.startsWith("video/")) {
            return FileType.VIDEO;
        }
        if (mime.startsWith("text/") || mime.contains("subrip")) {
            return FileType.SUBTITLE;
        }
        return FileType.UNKNOWN;
    }

    public static int getIconRes(FileType type) {
        switch (type) {
            case MUSIC:
                return R.drawable.ic_format_audio;
            case VIDEO:
                return R.drawable.ic_format_video;
            default:
                return R.drawable.ic_tile_download;
        }
    }

    /**
     * Colour of the done part of a row's progress; the resources hold one pair for every type.
     */
    public static int getPrimaryColor(Context context, FileType type) {
        return ContextCompat.getColor(context, R.color.colorAccent);
    }

    /**
     * Colour of the part still to load.
     */
    public static int getSecondaryColor(Context context, FileType type) {
        return ContextCompat.getColor(context, R.color.colorInactive);
    }
}
