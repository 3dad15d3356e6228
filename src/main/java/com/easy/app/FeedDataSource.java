package com.easy.app;

/**
 * Where the home feed's filter tiles come from.
 */
public final class FeedDataSource {

    public static final class Filters {

        /**
         * One filter tile: a drawable id (-1 for none, then the image is loaded from value), its
         * label and its value.
         */
        public static final class FilterKey {
            public int id;
            public String label;
            public String value;
        }
    }
}
