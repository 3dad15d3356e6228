/*
 * Callback contract for a media request. It exposes the URL, title, items and length, and receives
 * start, progress, data, error and completion notifications.
 */
package app.web;

import java.util.List;

import app.media2.LoadState;
import app.model.MediaInfo;

public interface MediaRequestHandler {
    List getItems();

    void setTitle(String title);

    String getUrl();

    String getTitle();

    void onStart(LoadState state);

    void onError(MediaInfo info);

    void onProgress(MediaInfo info);

    void onData(MediaInfo data);

    void onComplete();

    Long getLength();
}
