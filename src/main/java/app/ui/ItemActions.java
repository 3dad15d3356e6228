/*
 * Callback contract for playback controls, view clicks, track selection and refresh requests.
 */
package app.ui;

import android.view.View;

import com.easy.app.TrackInfo;

public interface ItemActions {

    void onPlay();

    void onPause();

    void onStop();

    void onViewClick(View view);

    void onItemSelected(TrackInfo track);

    void onRefresh();
}
