/*
 * Response cache of 100 entries that uses BaseCache's lookup unchanged.
 */
package app.net.request;

public final class PrimaryCache extends BaseCache {
    public static final PrimaryCache INSTANCE = new PrimaryCache();

    public PrimaryCache() {
        super(100);
    }
}
