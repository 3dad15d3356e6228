package common;

import android.view.View;

import com.easy.app.TrackInfo;

/**
 * What a track item row asks of its presenter: bind a track, follow the row's attach and detach,
 * and run its click, play and menu actions.
 */
public interface ItemPresenter {
    void bind(TrackInfo item);

    void onDetach();

    void onStop();

    void onPause();

    void onClick2(View v);

    void onPlay();
}
