package diskcache;

import java.io.File;

/**
 * Where a DiskCache keeps its files, its version (a new version drops what an older one wrote)
 * and the most bytes it may hold.
 */
public class DiskCacheConfig {
    public final File directory;
    public final int version;
    public final long maxSize;

    public DiskCacheConfig(File directory, int version, long maxSize) {
        this.directory = directory;
        this.version = version;
        this.maxSize = maxSize;
    }
}
