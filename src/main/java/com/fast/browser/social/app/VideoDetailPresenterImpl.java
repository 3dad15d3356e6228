package com.fast.browser.social.app;

import com.easy.app.MediaItem2;

import app.ui.HistoryStore;

/**
 * Shows a stored video's title, link and description; a video the store does not hold gets the
 * not-found message. Copying puts the shown video's title on the clipboard and says so.
 */
public final class VideoDetailPresenterImpl implements VideoDetailPresenter {
    private final VideoDetailView view;
    private final HistoryStore videos;
    private final int copiedMessage;
    private final int notFoundMessage;
    private String videoId;
    private MediaItem2 video;

    public VideoDetailPresenterImpl(VideoDetailView view, HistoryStore videos, int copiedMessage, int notFoundMessage) {
        this.view = view;
        this.videos = videos;
        this.copiedMessage = copiedMessage;
        this.notFoundMessage = notFoundMessage;
    }

    @Override
    public void load(String videoId) {
        this.videoId = videoId;
        video = videos.findByName(videoId);
        if (video == null) {
            view.showMessage(notFoundMessage);
            return;
        }
        view.showTitle(video.getTitle());
        view.showLink(video.getSourceUrl());
        view.showDescription(video.subtitle);
    }

    @Override
    public void reload() {
        load(videoId);
    }

    @Override
    public void copy() {
        if (video != null) {
            view.copyToClipboard(video.getTitle());
            view.showMessage(copiedMessage);
        }
    }

    @Override
    public void release() {
        video = null;
    }
}
