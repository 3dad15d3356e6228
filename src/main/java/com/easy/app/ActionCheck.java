package com.easy.app;

/**
 * Checks whether the app must act before it goes on (ActionProvider gives the default one).
 */
public interface ActionCheck {

    Result check();

    /**
     * What the check asks for.
     */
    enum Result {
        NEED_TO_QUIT_APP,
        NO_ACTION_REQUIRED
    }
}
