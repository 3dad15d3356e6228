package com.fast.browser.social.app;

/**
 * The actions the boarding view hands out.
 */
public interface BoardingActions {

    /**
     * The boarding view's close action, run when the user swipes past the last page. It does
     * nothing unless the action says otherwise (BoardingView.CloseListener).
     */
    interface CloseCallback {
        default void onClose() {
        }
    }
}
