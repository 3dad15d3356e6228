/*
 * Static file helpers over java.io.File and Android's StatFs: a write probe, empty-file creation,
 * quiet recursive deletion and a free-space lookup. deletePath and deleteFile both funnel into
 * deleteQuietly, which hands directories to deleteContents, and none of the deletion helpers
 * report failure.
 */
package app.web;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import app.strings.StringDecoder;

public abstract class FileUtils {

    /**
     * True only when a uniquely named file can be created and deleted inside the directory, and
     * then a uniquely named subdirectory can be made and deleted; a null or missing directory, or
     * any failed step, gives false. Mixing time, thread id and a random long into the names keeps
     * concurrent probes from colliding.
     */
    public static boolean isWritable(File file) {
        if (file == null) {
            return false;
        } else {
            if (file.exists()) {
                File tempFile = new File(file, StringDecoder.decode(-490463238688376L) + System.currentTimeMillis() + StringDecoder.decode(-490471828622968L) + Thread.currentThread().getId() + StringDecoder.decode(-490480418557560L) + (new Random()).nextLong());

                try {
                    createEmptyFile(tempFile);
                } catch (Throwable e) {
                    return false;
                }

                if (tempFile.delete()) {
                    File dir = new File(file, StringDecoder.decode(-490489008492152L) + System.currentTimeMillis() + StringDecoder.decode(-490497598426744L) + Thread.currentThread().getId() + StringDecoder.decode(-490506188361336L) + (new Random()).nextLong());
                    return !dir.mkdir() ? false : dir.delete();
                }
            }

            return false;
        }
    }

    /**
     * A null or existing target throws IllegalArgumentException; otherwise opening and closing a
     * FileOutputStream leaves a zero-length file, and open failures surface as IOException.
     */
    public static void createEmptyFile(File file) throws IOException {
        if (file == null) {
            throw new IllegalArgumentException(StringDecoder.decode(-489986497318520L));
        } else if (file.exists()) {
            throw new IllegalArgumentException(StringDecoder.decode(-490042331893368L));
        } else if (file.isDirectory()) {
            throw new IllegalArgumentException(StringDecoder.decode(-490128231239288L));
        } else {
            FileOutputStream fos = new FileOutputStream(file);
            fos.close();
        }
    }

    public static void deleteFile(File file) {
        deleteQuietly(file);
    }


    public static void deletePath(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            deleteFile(file);
        }
    }

    public static void deleteQuietly(File _file) {
        if (_file != null && _file.exists()) {
            // Renaming to the path plus the current millis frees the original name before deletion
            // starts; if renameTo fails, the file is deleted under its own name.
            File to = new File(_file.getPath() + System.currentTimeMillis());
            File file = _file.renameTo(to) ? to : _file;
            if (file.isDirectory()) {
                deleteContents(file);
            } else {
                file.delete();
            }
        }
    }

    public static boolean fileExists(String filePath) {
        return TextUtils.isEmpty(filePath) ? false : new File(filePath).exists();
    }

    /**
     * Example: 4096-byte blocks with 1000 available give 4096000 bytes. An empty or missing path,
     * or any StatFs error, gives 0.
     */
    public static long getAvailableSpace(String filePath) {
        try {
            if (TextUtils.isEmpty(filePath) || !(new File(filePath)).exists()) {
                return 0L;
            }

            StatFs stat = new StatFs(filePath);
            return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * The list works as a breadth-first queue: files are deleted as found and directories are
     * appended after their parent. Deleting the list backwards then removes the deepest
     * directories first and _dir last, because File.delete fails on a non-empty directory.
     */
    public static void deleteContents(File _dir) {
        if (_dir != null && _dir.exists()) {
            ArrayList files = new ArrayList();
            files.add(_dir);

            for(int j = 0; j < files.size(); ++j) {
                File[] file = ((File)files.get(j)).listFiles();
                if (file != null && file.length != 0) {
                    for (File f : file) {
                        if (f.isDirectory()) {
                            files.add(f);
                        } else {
                            f.delete();
                        }
                    }
                }
            }

            for(int i = files.size() - 1; i >= 0; --i) {
                ((File)files.get(i)).delete();
            }

        }
    }

}
