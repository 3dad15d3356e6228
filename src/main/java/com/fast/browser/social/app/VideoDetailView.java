package com.fast.browser.social.app;

/**
 * What the video details presenter drives: the video's title, link and description, a copy to the
 * clipboard and a short message.
 */
public interface VideoDetailView {
    void copyToClipboard(String title);

    void showTitle(String title);

    void showMessage(int messageRes);

    void showLink(String url);

    void showDescription(String description);
}
