/*
 * Returns the text after the last dot of a path's final segment, ignoring any query; null or empty
 * input is returned unchanged.
 */
package app.media;

import app.strings.StringDecoder;

/**
 * URL and file path helpers.
 */
public abstract class PathUtils {
    public static String getExtension(String path) {
        if (path != null && path.length() != 0) {
            int index = path.indexOf('?');
            if (index >= 0) {
                path = path.substring(0, index);
            }
            int dirIndex = path.lastIndexOf('/');
            int wrongDirIndex = path.lastIndexOf('\\');
            int dotIndex = path.lastIndexOf('.');
            // The dot must come after both separator kinds; in "a.b/c" the dot (1) precedes the
            // slash (3), giving the fixed fallback.
            if (dotIndex >= dirIndex && dotIndex >= wrongDirIndex) {
                path = path.substring(dotIndex + 1);
            } else {
                path = StringDecoder.decode(-1557045352205944L);
            }
        }
        return path;
    }
}
