package com.easy.app;

/**
 * Resolves an item's stream address off the main thread and hands it to the player controller's
 * holder on the main thread.
 */
public interface PlaybackQueue {
    void resolve(String id, PlayerController2.ResolvedHolder holder);
}
