package com.easy.app;

/**
 * One playlist's metadata as MetadataCache keeps it: the id, its load state and, once loaded,
 * the fetched text.
 */
public final class MetadataEntry {
    public static final Companion Companion = new Companion();
    public final String id;
    public final EntryState state;
    public final String json;

    public MetadataEntry(String id, EntryState state, String json) {
        this.id = id;
        this.state = state;
        this.json = json;
    }

    public final String getId() {
        return this.id;
    }

    public final EntryState getState() {
        return this.state;
    }

    /**
     * Null unless the state is Loaded.
     */
    public final String getJson() {
        return this.json;
    }

    public enum EntryState {
        NotLoaded,
        Loading,
        Loaded,
        Empty
    }

    public static final class Companion {

        public final MetadataEntry create(String id) {
            return new MetadataEntry(id, EntryState.NotLoaded, null);
        }

        public final MetadataEntry createLoading(String id) {
            return new MetadataEntry(id, EntryState.Loading, null);
        }

        /**
         * The fetch returned nothing for this id.
         */
        public final MetadataEntry createEmpty(String id) {
            return new MetadataEntry(id, EntryState.Empty, null);
        }

        public final MetadataEntry createLoaded(String id, String json) {
            return new MetadataEntry(id, EntryState.Loaded, json);
        }
    }
}
