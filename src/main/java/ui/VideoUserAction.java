package ui;

import android.content.Context;
import android.view.View;

import com.easy.app.MediaItem2;

/**
 * The actions of a video card: bind a video, attach and detach, and the entries of its item menu.
 */
public interface VideoUserAction {
    MediaItem2 getVideo();

    void share();

    void bind(MediaItem2 video);

    void detach();

    void saveOffline();

    void attach();

    void removeDownload();

    void playVideo();

    void openComments();

    void addToPlaylist();

    void downloadVideo(Context context);

    void showMenu(View anchor);

    void rename();

    void refresh();
}
