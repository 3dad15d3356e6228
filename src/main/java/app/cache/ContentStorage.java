package app.cache;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.channels.FileChannel;

/**
 * Where a download is written: a plain file (file:// uri) or a document of a content provider
 * (content:// uri). The tag says what the file is for (audio or video). A storage made from a bare
 * string, as ItemDatabase does for a uri it cannot read back, is restricted: it has no file to
 * reach.
 */
public class ContentStorage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Set for file:// storage, null for documents and restricted storage.
     */
    public File file;
    /**
     * Needed to reach documents; not kept when the storage is serialized, see setContext.
     */
    public transient Context context;
    public final String uri;
    /**
     * The folder the file was chosen in, or null.
     */
    public final String parent;
    public final String name;
    public final String tag;
    public final String mimeType;
    public final boolean restricted;

    /**
     * Throws when path is a document that cannot be reached (no context given, or the provider no
     * longer knows it).
     */
    public ContentStorage(Context context, Uri parent, Uri path, String tag) throws IOException {
        this.context = context;
        this.uri = path.toString();
        this.parent = parent == null ? null : parent.toString();
        this.tag = tag;
        this.restricted = false;
        this.mimeType = null;
        if ("file".equals(path.getScheme())) {
            this.file = new File(path.getPath());
            this.name = this.file.getName();
        } else {
            DocumentFile document = context == null ? null : DocumentFile.fromSingleUri(context, path);
            String documentName = document == null ? null : document.getName();
            if (documentName == null) {
                throw new IOException("Cannot reach " + path);
            }
            this.name = documentName;
        }
    }

    /**
     * A restricted storage that only remembers the uri string it was made from.
     */
    public ContentStorage(Context context, String path, String mimeType, String tag) {
        this.context = context;
        this.uri = path;
        this.parent = null;
        this.tag = tag;
        this.mimeType = mimeType;
        this.restricted = true;
        String last = path == null ? null : Uri.parse(path).getLastPathSegment();
        this.name = last == null ? (path == null ? "" : path) : last;
    }

    /**
     * Gives a storage read back from disk the context it needs for documents.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Uri getUri() {
        return Uri.parse(uri);
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public boolean isFile() {
        return file != null;
    }

    /**
     * True when there is no file behind this storage that the app can reach.
     */
    public boolean isRestricted() {
        return restricted || (file == null && context == null);
    }

    /**
     * ItemDatabase finds the row of a restricted storage by its timestamp alone, since its uri
     * may not be the one stored.
     */
    public boolean isKeyedByTimestamp() {
        return isRestricted();
    }

    public boolean exists() {
        if (isRestricted()) {
            return false;
        }
        if (file != null) {
            return file.isFile();
        }
        DocumentFile document = DocumentFile.fromSingleUri(context, getUri());
        return document != null && document.exists();
    }

    /**
     * The MIME type: the provider's for documents, else guessed from the file name; null when not
     * known.
     */
    public String getMimeType() {
        if (restricted) {
            return mimeType;
        }
        if (file == null && context != null) {
            String type = context.getContentResolver().getType(getUri());
            if (type != null) {
                return type;
            }
        }
        String extension = FileUtils.getExtension(name);
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase());
    }

    /**
     * The top-level part of the MIME type, such as "audio" for "audio/mp4"; null when not known.
     */
    public String getMediaType() {
        String type = getMimeType();
        if (type == null) {
            return null;
        }
        int slash = type.indexOf('/');
        return slash < 0 ? type : type.substring(0, slash);
    }

    /**
     * Current size of the file in bytes, 0 when it cannot be read.
     */
    public long length() {
        if (!exists()) {
            return 0;
        }
        if (file != null) {
            return file.length();
        }
        return DocumentFile.fromSingleUri(context, getUri()).length();
    }

    /**
     * Opens the file for writing at any position, creating a missing plain file and its folders.
     */
    public FileChannel openChannel() throws IOException {
        if (isRestricted()) {
            throw new IOException("No file to write for " + uri);
        }
        if (file != null) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            return new RandomAccessFile(file, "rw").getChannel();
        }
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(getUri(), "rw");
        if (descriptor == null) {
            throw new IOException("Cannot open " + uri);
        }
        return new ParcelFileDescriptor.AutoCloseOutputStream(descriptor).getChannel();
    }

    /**
     * True when the file is gone afterwards.
     */
    public boolean delete() {
        if (!exists()) {
            return true;
        }
        if (file != null) {
            return file.delete();
        }
        return DocumentFile.fromSingleUri(context, getUri()).delete();
    }
}
