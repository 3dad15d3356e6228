/*
 * Player UI callbacks: lifecycle events, track metadata, position, duration and progress, repeat
 * mode, a time formatter and messages with an int argument.
 */
package app.ui;

public interface PlayerCallback {
    String formatTime(int i, int i2, String str);

    void onComplete();

    void onStart();

    void onStop();

    void setAlbum(String str);

    void setArtist(String str);

    void setDuration(int i);

    void setPosition(int i);

    void setProgress(int i);

    void setRepeatMode(int i);

    void setTitle(String str);

    void showMessage(String str, int i);
}
