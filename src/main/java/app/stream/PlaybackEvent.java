package app.stream;

import java.util.ArrayList;
import java.util.List;

import app.format.MediaFormat;
import app.model.MediaInfo;
import app.model.MediaItem2;

/**
 * What was found on one video page: its id, name, uploader and other details, and the streams it
 * can be downloaded in. A value the page did not give is null (0 for the numbers).
 */
public class PlaybackEvent {

    /**
     * A named category of a video.
     */
    public static class Category {
        public final String name;

        public Category(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public int serviceId;
    public String id;
    public String url;
    public String originalUrl;
    public String name;
    public String uploaderName;
    /**
     * Seconds.
     */
    public long duration;
    public String thumbnailUrl;
    public long viewCount;
    public Category category;
    public StreamType streamType = StreamType.VIDEO_STREAM;
    public String uploadDate;
    public String likeCount;
    public String description;
    public List<VideoStream> videoStreams = new ArrayList<>();
    public List<AudioStream> audioStreams = new ArrayList<>();

    /**
     * Builds the info from what the extractor found for originalUrl: each audio item becomes an
     * audio stream and each video item a video stream with sound, under the item's tag as id.
     * Items of a format that is not known are left out.
     */
    public static PlaybackEvent fromMediaInfo(int serviceId, String originalUrl, MediaInfo info) {
        PlaybackEvent event = new PlaybackEvent();
        event.serviceId = serviceId;
        event.originalUrl = originalUrl;
        event.id = info.getId();
        event.url = info.getUrl() != null ? info.getUrl() : originalUrl;
        event.name = info.getTitle();
        event.uploaderName = info.uploader;
        event.duration = info.getDuration();
        event.thumbnailUrl = info.getThumbnailUrl();
        event.category = info.genre == null ? null : new Category(info.genre);
        event.streamType = info.isLive() ? StreamType.LIVE_STREAM : StreamType.VIDEO_STREAM;
        event.description = info.getSubtitle();
        if (info.getItems() != null) {
            for (MediaItem2 item : info.getItems()) {
                if (item == null || item.getUrl() == null) {
                    continue;
                }
                MediaFormat format = formatOf(item.getMimeType(), item.isAudio());
                if (format == null) {
                    continue;
                }
                if (item.isAudio()) {
                    event.audioStreams.add(new AudioStream(item.getTag(), item.getUrl(), format));
                } else if (item.isVideo()) {
                    event.videoStreams.add(new VideoStream(item.getTag(), item.getUrl(), format, false));
                }
            }
        }
        return event;
    }

    /**
     * The first format of the kind (audio or video) with this MIME type, or null.
     */
    public static MediaFormat formatOf(String mimeType, boolean audio) {
        if (mimeType != null) {
            for (MediaFormat format : MediaFormat.values()) {
                if (format.mimeType.equalsIgnoreCase(mimeType) && format.mimeType.startsWith("audio/") == audio) {
                    return format;
                }
            }
        }
        return null;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getName() {
        return name;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public long getDuration() {
        return duration;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getViewCount() {
        return viewCount;
    }

    public Category getCategory() {
        return category;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getDescription() {
        return description;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }
}
