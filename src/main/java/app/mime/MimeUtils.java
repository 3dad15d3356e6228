package app.mime;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Sorts MIME types and file extensions into video, audio and image media. The extension sets hold
 * lower-case extensions without the dot, as MediaItem2.getFileName returns them.
 */
public abstract class MimeUtils {

    public enum MediaType {
        VIDEO,
        AUDIO,
        IMAGE
    }

    public static final Set<String> VIDEO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "webm", "mkv", "3gp", "mov", "avi", "flv", "ts", "m3u8", "mpd", "wmv", "mpg", "mpeg"));
    public static final Set<String> AUDIO_EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp3", "m4a", "aac", "ogg", "oga", "opus", "wav", "flac", "weba", "wma", "amr"));
    public static final Set<String> IMAGE_EXTENSIONS = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "svg"));
    public static final Set<String> DOCUMENT_EXTENSIONS = new HashSet<>(Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "epub", "zip", "rar", "7z", "apk"));

    /**
     * Lower-cases the type and drops parameters such as codecs; null stays null.
     */
    public static String normalize(String mime) {
        if (mime == null) {
            return null;
        }
        int semicolon = mime.indexOf(';');
        String type = semicolon >= 0 ? mime.substring(0, semicolon) : mime;
        return type.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Playlist types (HLS and DASH manifests) count as video. Any other type gives null.
     */
    public static MediaType getMediaType(String mime) {
        String type = normalize(mime);
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        if (type.startsWith("video/") || type.endsWith("mpegurl") || type.equals("application/dash+xml")) {
            return MediaType.VIDEO;
        }
        if (type.startsWith("audio/")) {
            return MediaType.AUDIO;
        }
        if (type.startsWith("image/")) {
            return MediaType.IMAGE;
        }
        return null;
    }

    /**
     * Judges a url by the extension of its path; null when the extension names no media.
     */
    public static MediaType getType(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return null;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (VIDEO_EXTENSIONS.contains(extension)) {
            return MediaType.VIDEO;
        }
        if (AUDIO_EXTENSIONS.contains(extension)) {
            return MediaType.AUDIO;
        }
        if (IMAGE_EXTENSIONS.contains(extension)) {
            return MediaType.IMAGE;
        }
        return getMediaType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
    }

    /**
     * The usual extension for a MIME type, or null when the type is unknown.
     */
    public static String getExtension(String mime) {
        String type = normalize(mime);
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
    }

    /**
     * Takes a file name or a bare extension.
     */
    public static boolean isPdf(String fileName) {
        if (fileName == null) {
            return false;
        }
        String name = fileName.toLowerCase(Locale.ROOT);
        return name.equals("pdf") || name.endsWith(".pdf");
    }
}
