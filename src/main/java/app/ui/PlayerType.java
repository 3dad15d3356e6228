package app.ui;

/**
 * Which player shows the video: the embedded web page player or ExoPlayer.
 */
public enum PlayerType {

    WEB_VIEW,
    EXO_PLAYER;

}
