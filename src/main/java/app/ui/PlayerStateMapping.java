/*
 * Two parallel ordinal-to-case tables for PlayerType: both map EXO_PLAYER to 1 and WEB_VIEW to 2,
 * and any other constant stays 0, so it falls to a switch's default branch.
 */
package app.ui;

// Ordinal-to-case tables for switches over PlayerType.
public abstract class PlayerStateMapping {
    public static final int[] primaryIndex = new int[PlayerType.values().length];
    public static final int[] secondaryIndex;

    static {
        PlayerType exoPlayer = PlayerType.EXO_PLAYER;
        primaryIndex[exoPlayer.ordinal()] = 1;
        PlayerType webView = PlayerType.WEB_VIEW;
        primaryIndex[webView.ordinal()] = 2;
        secondaryIndex = new int[PlayerType.values().length];
        secondaryIndex[exoPlayer.ordinal()] = 1;
        secondaryIndex[webView.ordinal()] = 2;
    }
}
