/*
 * Abstract controller base that holds a numeric id fixed at construction, plus a MediaInfo session
 * and a raw queue-item list that are set and read through plain accessors with no checks. The
 * companion object holds no state.
 */
package com.common.helper.ext;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.web.BaseController;

import app.model.MediaInfo;

import java.util.List;

public abstract class BaseMediaItem extends BaseController {
    public static final Companion Companion = new Companion(null);
    public MediaInfo session;

    public List queueItems;
    public final long id;

    public BaseMediaItem(long id) {
        this.id = id;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final MediaInfo getSession() {
        return session;
    }

    public List getQueueItems() {
        return this.queueItems;
    }

    public final void setQueueItems(List list) {
        this.queueItems = list;
    }

    public final void setSession(MediaInfo mediaInfo) {
        this.session = mediaInfo;
    }

    /**
     * Returns the same stored list as getQueueItems. Because this method is final, it still
     * reaches the field when a subclass overrides getQueueItems.
     */
    public final List peekQueueItems() {
        return this.queueItems;
    }

    public final long getId() {
        return this.id;
    }
}
