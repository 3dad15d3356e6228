package com.easy.app;

import java.util.ArrayList;
import java.util.List;

import app.stream.StreamType;
import media.StreamItem;

/**
 * What the shorts page shows: of the feed's shorts (MainView.getShorts()), the ones of one minute
 * or less that are not live, as the shorts repository keeps them.
 */
public final class ShortsContext {

    public List<StreamItem> getItems() {
        List<StreamItem> items = new ArrayList<>();
        for (StreamItem item : MainView.getShorts()) {
            if (item.getDuration() <= 60 && item.getKind() != StreamType.LIVE_STREAM) {
                items.add(item);
            }
        }
        return items;
    }

    public static final class Factory {
        public static ShortsContext create() {
            return new ShortsContext();
        }
    }
}
