/*
 * Runnable that resumes the held PlayerView when run, so the resume can be posted to a handler or
 * a thread.
 */
package app.ui;

import com.easy.app.PlayerView;

public final class PlayerRefreshTask implements Runnable {
    public final PlayerView playerView;

    public PlayerRefreshTask(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void run() {
        this.playerView.resume();
    }
}
