/*
 * Static helpers for file paths. joinPaths builds a normalized path string. uriToFile turns a URI
 * whose encoded path is /root/<subpath> into a canonical File resolved against "/". isValidName
 * checks a single name segment.
 */
package app.filepicker;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public abstract class PathUtils {
    public static String joinPaths(String parent, String appended) {
        // Collapse repeated separators
        String tmp = parent + "/" + appended;
        // The loop is needed because replaceAll does not match overlapping pairs: "a///b" becomes
        // "a//b" on one pass and "a/b" on the next.
        while (tmp.contains("//")) {
            tmp = tmp.replaceAll("//", "/");
        }

        // Trim trailing separator
        if (tmp.length() > 1 && tmp.endsWith("/")) {
            return tmp.substring(0, tmp.length() - 1);
        }
        return tmp;
    }

    public static File uriToFile(Uri uri) {
        String encode = uri.getEncodedPath();

        // For "/root/sdcard/x" the split index is 5, giving tag "root" and subpath "sdcard/x". A
        // path with no second slash makes substring throw. The tag check ignores case.
        int splitIndex = encode.indexOf('/', 1);
        String tag = Uri.decode(encode.substring(1, splitIndex));
        String subPath = Uri.decode(encode.substring(splitIndex + 1));

        if (!"root".equalsIgnoreCase(tag)) {
            throw new IllegalArgumentException(String.format("Can't decode paths to '%s', only for 'root' paths.", tag));
        }

        File realPath = new File("/");
        File jointPath = new File(realPath, subPath);

        // Resolve the path and make sure it stays below the root
        final File cannonicalPath;
        try {
            cannonicalPath = jointPath.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + jointPath);
        }
        if (!cannonicalPath.getPath().startsWith(realPath.getPath())) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }

        return cannonicalPath;
    }

    public static boolean isValidName(String name) {
        // Reject empty names, separators and relative references.
        return !TextUtils.isEmpty(name) && !name.contains("/") && !name.equals(".") && !name.equals("..");
    }
}
