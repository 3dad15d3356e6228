package app.ui;

import app.feed2.FeedRequest;

/**
 * onResult delivers a FeedRequest. Errors arrive only as a message string.
 */
public interface UserAction {
    void onCancel();

    void onDismiss();

    void onResult(FeedRequest feedRequest);

    void onRetry();

    void showError(String str);
}
