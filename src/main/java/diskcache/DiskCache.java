package diskcache;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A size-bounded disk cache of objects stored as JSON, one file per key. Keys are hashed, so any
 * string may be a key. A failed read, write or removal throws UncheckedIOException.
 */
public class DiskCache {
    public final DiskCacheConfig config;
    public final Gson gson = new Gson();
    public DiskLruCache cache;

    public DiskCache(DiskCacheConfig config) {
        this.config = config;
    }

    /**
     * Null when there is no config. The files are opened on first use.
     */
    public static DiskCache create(DiskCacheConfig config) {
        return config == null ? null : new DiskCache(config);
    }

    public synchronized DiskLruCache open() throws IOException {
        if (cache == null || cache.isClosed()) {
            cache = DiskLruCache.open(config.directory, config.version, 1, config.maxSize);
        }
        return cache;
    }

    /**
     * The lowercase hex SHA-256 of the key, which fits DiskLruCache's key rules.
     */
    public static String fileKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, Object value) {
        try {
            DiskLruCache.Editor editor = open().edit(fileKey(key));
            if (editor == null) {
                throw new IOException("Entry is being edited: " + key);
            }
            try {
                editor.set(0, gson.toJson(value));
                editor.commit();
            } finally {
                editor.abortUnlessCommitted();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The stored object read as type (or as cls when type is null), or null when the key is not
     * stored.
     */
    public Object get(String key, Class<?> cls, Type type) {
        try {
            DiskLruCache.Value value = open().get(fileKey(key));
            if (value == null) {
                return null;
            }
            String json = value.getString(0);
            return type != null ? gson.fromJson(json, type) : gson.fromJson(json, cls);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Removes every stored entry. The files are opened again on next use.
     */
    public synchronized void clear() {
        try {
            open().delete();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean remove(String key) {
        try {
            return open().remove(fileKey(key));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
