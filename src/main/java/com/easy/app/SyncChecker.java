package com.easy.app;

/**
 * Decides whether a sync may run for a given trigger.
 */
public interface SyncChecker {

    boolean canSync(Trigger trigger);

    /**
     * What asks for the sync.
     */
    enum Trigger {
        LOCKED,
        CASTING,
        BUFFERING
    }
}
