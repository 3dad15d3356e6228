/*
 * Abstracts where a device identifier is kept, with an enable flag, a read and a write.
 */
package app.media;

public interface DeviceIdStore {
    boolean isEnabled();

    String getStoredId();

    void storeId(String str);
}
