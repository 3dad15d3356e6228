/*
 * Player panel presenter lifecycle: attach with bootstrap flag and state, detach, restore,
 * release, hide.
 */
package com.easy.app;

public interface PlayerView2 {
    void hide();

    void detach();

    void release();

    void attach(boolean fromBootstrap, MainActivity.PlayerState2 appState);

    void restore();
}
