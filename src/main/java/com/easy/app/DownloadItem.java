/*
 * Holds one download entry as five immutable fields, and the nested Mapper converts between it and
 * MediaItem3, element by element for lists. fromErrorCode passes title, author, link, duration and
 * timestamp positionally, so url receives the title, id the author, title the link, downloadState
 * the duration and duration the timestamp. toErrorCode passes url, id, title, state and duration
 * in that order to MediaItem3's constructor.
 */
package com.easy.app;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

/**
 * Download record with a nullable state and a primitive duration, mapped one-to-one to and from
 * MediaItem3.
 */
public final class DownloadItem {

    public static final Mapper MAPPER = new Mapper();

    public final String url;

    public final String id;

    public final String title;

    public final Long downloadState;

    public final long duration;

    public static final class Mapper {
        public Mapper() {
        }

        /**
         * Keeps input order and size, and an empty list yields an empty list.
         */
        public final List<DownloadItem> fromErrorCodes(List<MediaItem3> errorCodes) {
            ArrayList arrayList = new ArrayList();
            for (MediaItem3 errorCode : errorCodes) {
                arrayList.add(DownloadItem.MAPPER.fromErrorCode(errorCode));
            }
            return (List) arrayList;
        }

        public final List<String> toUrls(List<DownloadItem> downloadItems) {
            // Presized to the input list's size, so no resizing happens while urls are added.
            ArrayList urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(downloadItems, 10));
            for (DownloadItem item : downloadItems) {
                urls.add(item.getUrl());
            }
            return (List) urls;
        }

        public final MediaItem3 toErrorCode(DownloadItem item) {
            return new MediaItem3(item.getUrl(),
                    item.getId(),
                    item.getTitle(),
                    item.getDownloadState(),
                    item.getDuration());
        }

        public final DownloadItem fromErrorCode(MediaItem3 errorCode) {
            return new DownloadItem(errorCode.getTitle(),
                    errorCode.getAuthor(),
                    errorCode.getLink(),
                    errorCode.getDuration(),
                    errorCode.getTimestamp());
        }
    }

    public DownloadItem(String url, String id, String title, Long downloadState, long duration) {
        this.url = url;
        this.id = id;
        this.title = title;
        this.downloadState = downloadState;
        this.duration = duration;
    }

    public final Long getDownloadState() {
        return this.downloadState;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final long getDuration() {
        return this.duration;
    }
}
