/*
 * Holds an immutable set of video, playlist and channel IDs plus click-tracking parameters,
 * created through ViewTargetBuilder. The builder offers two setter names for each field, and
 * build() copies the four values into the final fields of a new ViewTarget. equals and hashCode
 * compare all four strings, with null treated as a value of its own that only matches another
 * null.
 */
package app.feed;

import app.strings.StringDecoder;

/**
 * The class is final, so equals needs no canEqual check: no subclass can make the comparison
 * one-sided.
 */
public final class ViewTarget {
    public final String videoId;
    public final String playlistId;
    public final String channelId;
    /**
     * All four fields are final Strings, so an instance cannot change after construction and its
     * hash stays stable when it is used as a map key.
     */
    public final String clickTrackingParams;

    public ViewTarget(String videoId, String playlistId, String channelId, String clickTrackingParams) {
        this.videoId = videoId;
        this.playlistId = playlistId;
        this.channelId = channelId;
        this.clickTrackingParams = clickTrackingParams;
    }

    public static ViewTargetBuilder builder() {
        return new ViewTargetBuilder();
    }

    public String getClickTrackingParams() {
        return this.clickTrackingParams;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getPlaylistId() {
        return this.playlistId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ViewTarget)) return false;
        ViewTarget other = (ViewTarget) o;
        Object this$videoId = getVideoId();
        Object other$videoId = other.getVideoId();
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this$videoId == null ? other$videoId != null : !this$videoId.equals(other$videoId))
            return false;
        Object this$playlistId = getPlaylistId();
        Object other$playlistId = other.getPlaylistId();
        if (this$playlistId == null ? other$playlistId != null : !this$playlistId.equals(other$playlistId))
            return false;
        Object this$channelId = getChannelId();
        Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId))
            return false;
        Object this$clickTrackingParams = getClickTrackingParams();
        Object other$clickTrackingParams = other.getClickTrackingParams();
        return this$clickTrackingParams == null ? other$clickTrackingParams == null : this$clickTrackingParams.equals(other$clickTrackingParams);
    }

    @Override
    public int hashCode() {
        // Uses the 59/43 scheme: with all four fields null the steps give 102, 6061, 357642 and
        // finally 21100921.
        int result = 1;
        Object $videoId = getVideoId();
        result = result * 59 + ($videoId == null ? 43 : $videoId.hashCode());
        Object $playlistId = getPlaylistId();
        result = result * 59 + ($playlistId == null ? 43 : $playlistId.hashCode());
        Object $channelId = getChannelId();
        result = result * 59 + ($channelId == null ? 43 : $channelId.hashCode());
        Object $clickTrackingParams = getClickTrackingParams();
        return result * 59 + ($clickTrackingParams == null ? 43 : $clickTrackingParams.hashCode());
    }

    @Override
    public String toString() {
        return StringDecoder.decode(-846958409158264L) + getVideoId() + StringDecoder.decode(-847048603471480L) + getPlaylistId() + StringDecoder.decode(-847095848111736L) + getChannelId() + StringDecoder.decode(-847186042424952L) + getClickTrackingParams() + StringDecoder.decode(-847271941770872L);
    }

    /**
     * Fields start null. The builder keeps its values after build(), so it can produce several
     * targets that differ in one field.
     */
    public static class ViewTargetBuilder {
        public String videoId;
        public String playlistId;
        public String channelId;

        public String clickTrackingParams;

        public ViewTarget build() {
            // Unset fields are passed as null; nothing here checks that any ID is present.
            return new ViewTarget(this.videoId, this.playlistId, this.channelId, this.clickTrackingParams);
        }

        /**
         * Alias of setVideoId: both write videoId, so whichever of the two runs last sets the
         * value.
         */
        public ViewTargetBuilder id(String videoId) {
            this.videoId = videoId;
            return this;
        }

        /**
         * Writes playlistId, the same field as setPlaylistId.
         */
        public ViewTargetBuilder text(String playlistId) {
            this.playlistId = playlistId;
            return this;
        }

        /**
         * Writes channelId, the same field as setChannelId.
         */
        public ViewTargetBuilder label(String channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * Writes clickTrackingParams, the same field as setClickTrackingParams.
         */
        public ViewTargetBuilder description(String clickTrackingParams) {
            this.clickTrackingParams = clickTrackingParams;
            return this;
        }

        public ViewTargetBuilder setClickTrackingParams(String clickTrackingParams) {
            this.clickTrackingParams = clickTrackingParams;
            return this;
        }

        public ViewTargetBuilder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public ViewTargetBuilder setPlaylistId(String playlistId) {
            this.playlistId = playlistId;
            return this;
        }

        public ViewTargetBuilder setVideoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        @Override
        public String toString() {
            // Shows the builder's current values, with null fields printed as "null".
            return StringDecoder.decode(-846546092297848L) + this.videoId + StringDecoder.decode(-846726480924280L) + this.playlistId + StringDecoder.decode(-846773725564536L) + this.channelId + StringDecoder.decode(-846863919877752L) + this.clickTrackingParams + StringDecoder.decode(-846949819223672L);
        }
    }
}
