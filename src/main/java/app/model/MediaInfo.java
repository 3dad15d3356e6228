package app.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an extractor found for one page: its title, urls and request headers, and the list of
 * downloadable items (formats). Carried by ApiResponse, cached as JSON, and cloned per task.
 */
public class MediaInfo implements Cloneable {

    /**
     * Where the info came from. Only NETWORK and ADDON results are written to the cache.
     */
    public enum Origin {
        NETWORK,
        ADDON,
        CACHE,
        DISTRIBUTE
    }

    public String id;
    public String title;
    public String subtitle;
    public String url;
    public String pageUrl;
    public String referer;
    public String userAgent;
    public int timeout;
    public String mimeType;
    public String mediaType;
    public String thumbnail;
    /**
     * Length in seconds.
     */
    public long duration;
    public long size;
    public int height;
    public String signature;
    public String source;
    public String clientTag;
    public String metaKey;
    public String extractType;
    public boolean multiMedia;
    public boolean live;
    public boolean playlist;
    public boolean conditional;
    /**
     * Seconds since the epoch.
     */
    public long time;
    public Origin origin = Origin.NETWORK;
    public List<MediaItem2> items;
    /**
     * How many entries the source reports for this page.
     */
    public int count;
    /**
     * A value the source sends beside the items, kept as given.
     */
    public String extraInfo;
    public String uploader;
    public String channel;
    public String genre;
    public List images;
    public List tags;
    public Map extras;
    /**
     * Set when the streams found are to be completed by a later search.
     */
    public boolean needsRefresh;

    /**
     * Null-safe form of isValid.
     */
    public static boolean isValid(MediaInfo info) {
        return info != null && info.isValid();
    }

    /**
     * A complete info is valid and also knows its url and title, so it can be cached and shown.
     */
    public static boolean isComplete(MediaInfo info) {
        return isValid(info) && !TextUtils.isEmpty(info.getUrl()) && !TextUtils.isEmpty(info.getTitle());
    }

    /**
     * Valid when at least one item has a url.
     */
    public boolean isValid() {
        if (this.items != null) {
            for (MediaItem2 item : this.items) {
                if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Playable when at least one enabled item has a url.
     */
    public boolean isPlayable() {
        if (this.items != null) {
            for (MediaItem2 item : this.items) {
                if (item != null && item.isEnabled() && !TextUtils.isEmpty(item.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Refreshable when an item url carries an expiry time, so the cached links go stale.
     */
    public boolean isRefreshable() {
        if (this.items != null) {
            for (MediaItem2 item : this.items) {
                if (item != null && item.getExpiresAt() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first item with the given tag, or null.
     */
    public MediaItem2 findItem(String tag) {
        if (this.items != null) {
            for (MediaItem2 item : this.items) {
                if (item != null && TextUtils.equals(item.getTag(), tag)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * With append false the list replaces the items. With append true only items whose tag is
     * not present yet are added after the current ones.
     */
    public void updateItems(List<MediaItem2> list, boolean append) {
        if (!append || this.items == null) {
            this.items = list == null ? null : new ArrayList<>(list);
            return;
        }
        if (list != null) {
            for (MediaItem2 item : list) {
                if (item != null && findItem(item.getTag()) == null) {
                    this.items.add(item);
                }
            }
        }
    }

    public void replaceFormats(List<MediaItem2> list, boolean append) {
        updateItems(list, append);
    }

    /**
     * Drops items without a url, then marks the info multi-media when more than one is left.
     */
    public void updateStreams() {
        if (this.items == null) {
            return;
        }
        List<MediaItem2> kept = new ArrayList<>(this.items.size());
        for (MediaItem2 item : this.items) {
            if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                kept.add(item);
            }
        }
        this.items = kept;
        this.multiMedia = kept.size() > 1;
    }

    /**
     * Clears the items and the multi-media state.
     */
    public void reset() {
        this.items = null;
        this.multiMedia = false;
        this.metaKey = null;
    }

    /**
     * Items are cloned as well, so a copy can be changed without touching this info.
     */
    @Override
    public MediaInfo clone() throws CloneNotSupportedException {
        MediaInfo info = (MediaInfo) super.clone();
        if (this.items != null) {
            info.items = new ArrayList<>(this.items.size());
            for (MediaItem2 item : this.items) {
                info.items.add(item == null ? null : item.clone());
            }
        }
        return info;
    }

    /**
     * Every key is optional. Items that are not objects are skipped.
     */
    public static MediaInfo fromJson(JSONObject obj) throws JSONException {
        MediaInfo info = new MediaInfo();
        info.id = obj.optString("id", null);
        info.title = obj.optString("title", null);
        info.subtitle = obj.optString("subtitle", null);
        info.url = obj.optString("url", null);
        info.pageUrl = obj.optString("pageUrl", null);
        info.referer = obj.optString("referer", null);
        info.userAgent = obj.optString("userAgent", null);
        info.timeout = obj.optInt("timeout");
        info.mimeType = obj.optString("mimeType", null);
        info.mediaType = obj.optString("mediaType", null);
        info.thumbnail = obj.optString("thumbnail", null);
        info.duration = obj.optLong("duration");
        info.size = obj.optLong("size");
        info.height = obj.optInt("height");
        info.signature = obj.optString("signature", null);
        info.source = obj.optString("source", null);
        info.clientTag = obj.optString("clientTag", null);
        info.metaKey = obj.optString("metaKey", null);
        info.extractType = obj.optString("extractType", null);
        info.multiMedia = obj.optBoolean("multiMedia");
        info.live = obj.optBoolean("live");
        info.playlist = obj.optBoolean("playlist");
        info.conditional = obj.optBoolean("conditional");
        info.time = obj.optLong("time");
        String origin = obj.optString("origin", null);
        if (origin != null) {
            try {
                info.origin = Origin.valueOf(origin);
            } catch (IllegalArgumentException e) {
                info.origin = Origin.NETWORK;
            }
        }
        JSONArray array = obj.optJSONArray("items");
        if (array != null) {
            List<MediaItem2> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(MediaItem2.fromJson(item));
                }
            }
            info.items = list;
        }
        return info;
    }

    /**
     * The info of a loaded video page, for the format picker: one item per stream that carries
     * sound, tagged with the stream's id.
     */
    public static MediaInfo from(app.stream.PlaybackEvent event) {
        MediaInfo info = new MediaInfo();
        info.id = event.getId();
        info.title = event.getName();
        info.url = event.getOriginalUrl();
        info.pageUrl = event.getUrl();
        info.thumbnail = event.getThumbnailUrl();
        info.duration = event.getDuration();
        info.uploader = event.getUploaderName();
        info.live = event.getStreamType() == app.stream.StreamType.LIVE_STREAM;
        List<MediaItem2> list = new ArrayList<>();
        List<app.stream.MediaStream> streams = new ArrayList<>();
        for (app.stream.VideoStream stream : event.getVideoStreams()) {
            if (!stream.isVideoOnly()) {
                streams.add(stream);
            }
        }
        streams.addAll(event.getAudioStreams());
        for (app.stream.MediaStream stream : streams) {
            MediaItem2 item = new MediaItem2();
            item.setName(stream.getFormat().name);
            item.setTag(stream.getId());
            item.setMimeType(stream.getFormat().mimeType);
            item.setUrl(stream.getUrl());
            list.add(item);
        }
        info.items = list;
        return info;
    }

    /**
     * Returns null if JSON building fails. Null values are left out.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", this.id);
            obj.put("title", this.title);
            obj.put("subtitle", this.subtitle);
            obj.put("url", this.url);
            obj.put("pageUrl", this.pageUrl);
            obj.put("referer", this.referer);
            obj.put("userAgent", this.userAgent);
            obj.put("timeout", this.timeout);
            obj.put("mimeType", this.mimeType);
            obj.put("mediaType", this.mediaType);
            obj.put("thumbnail", this.thumbnail);
            obj.put("duration", this.duration);
            obj.put("size", this.size);
            obj.put("height", this.height);
            obj.put("signature", this.signature);
            obj.put("source", this.source);
            obj.put("clientTag", this.clientTag);
            obj.put("metaKey", this.metaKey);
            obj.put("extractType", this.extractType);
            obj.put("multiMedia", this.multiMedia);
            obj.put("live", this.live);
            obj.put("playlist", this.playlist);
            obj.put("conditional", this.conditional);
            obj.put("time", this.time);
            obj.put("origin", this.origin == null ? null : this.origin.name());
            if (this.items != null) {
                JSONArray array = new JSONArray();
                for (MediaItem2 item : this.items) {
                    if (item != null) {
                        array.put(item.toJson());
                    }
                }
                obj.put("items", array);
            }
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The url identifies the media: responses are cached under it and tasks take it as their id.
     */
    public String getKey() {
        return this.url;
    }

    public String getDefaultKey() {
        return getKey();
    }

    public String getVideoId() {
        return getKey();
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getReferer() {
        return this.referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getThumbnailUrl() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Names where the info came from, for reports.
     */
    public String getLabel() {
        return this.source;
    }

    public String getClientTag() {
        return this.clientTag;
    }

    public String getMetaKey() {
        return this.metaKey;
    }

    public void setMetaKey(String metaKey) {
        this.metaKey = metaKey;
    }

    public void setExtractType(String extractType) {
        this.extractType = extractType;
    }

    public boolean isMultiMedia() {
        return this.multiMedia;
    }

    public void setMultiMedia(boolean multiMedia) {
        this.multiMedia = multiMedia;
    }

    public boolean isLive() {
        return this.live;
    }

    public boolean isPlaylist() {
        return this.playlist;
    }

    public boolean isConditional() {
        return this.conditional;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Origin getOrigin() {
        return this.origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public List<MediaItem2> getItems() {
        return this.items;
    }

    public void setItems(List<MediaItem2> items) {
        this.items = items;
    }

    public List<MediaItem2> getFormats() {
        return this.items;
    }

    public void setFormats(List<MediaItem2> formats) {
        this.items = formats;
    }

    public List<MediaItem2> getTracks() {
        return this.items;
    }

    public List<MediaItem2> getStreams() {
        return this.items;
    }

    public void setStreams(List<MediaItem2> streams) {
        this.items = streams;
    }

    public List<MediaItem2> getMediaItems() {
        return this.items;
    }

    public List<MediaItem2> getVariants() {
        return this.items;
    }

    public void setEntries(List<MediaItem2> entries) {
        this.items = entries;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setClientTag(String clientTag) {
        this.clientTag = clientTag;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setImages(List images) {
        this.images = images;
    }

    public void setTags(List tags) {
        this.tags = tags;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public boolean needsRefresh() {
        return this.needsRefresh;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }
}
