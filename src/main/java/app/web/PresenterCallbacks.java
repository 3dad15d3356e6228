package app.web;

import app.media2.LoadState;
import app.model.MediaInfo;

import java.util.List;

/**
 * What a format loader reads from and reports to its presenter.
 */
public interface PresenterCallbacks {
    void setSourceUrl(String url);

    void onResult(MediaInfo data);

    void setLoadState(LoadState state);

    void publishResult(MediaInfo data);

    void updateMetadata(MediaInfo data);

    void requestLoad();

    String getTitle();

    String getSubtitle();

    Long getDuration();

    List getFormats();
}
