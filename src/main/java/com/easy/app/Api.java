package com.easy.app;

import app.ui.ChannelPage;
import app.ui.SearchResult;

/**
 * The search service: paged search with four filters, a channel's page and a text fetch.
 * SearchApiClient is the implementation.
 */
public interface Api {

    /**
     * Ordinal 0 is no duration filter, 1 short videos, 2 long videos.
     */
    enum Duration {
        Default,
        Short,
        Long
    }

    enum DateRange {
        Default,
        LastHour,
        LastDay,
        LastWeek,
        LastMonth,
        LastYear
    }

    /**
     * Ordinal 2 asks for channels, 3 for playlists; the others for all types.
     */
    enum ContentType {
        Default,
        LiveOnly,
        ChannelOnly,
        PlaylistOnly
    }

    enum Sort {
        Default,
        Relevance,
        UploadDate,
        ViewCount,
        Rating
    }

    /**
     * Returns null when the search fails.
     */
    SearchResult search(String query, int page, Duration duration, DateRange dateRange, ContentType contentType, Sort sort);

    /**
     * Returns null when the channel cannot be loaded or has no videos.
     */
    ChannelPage getChannel(String channelId);

    String fetchText(String path);
}
