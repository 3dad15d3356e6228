package app.ui;

import java.util.List;

/**
 * Room access to the stored DownloadItem rows of ChannelData; ItemDao is the implementation.
 */
public interface DownloadItemStore {
    void insertAll(List items);

    List get();
}
