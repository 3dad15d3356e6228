/*
 * Describes one video download task: its source url, cover, title, file location, and progress
 * figures such as percent, byte counts, speed and segment counts. The url is set only by the
 * constructors and alone decides equals and hashCode, so two items with the same url count as the
 * same task in sets and maps. Everything else is plain mutable state changed through setters. No
 * method here links the state code, the downloading and completed flags or the percent to one
 * another. clone builds a fresh item from the url and copies a subset of the fields across.
 */
package video.download;

import app.media2.FormatUtils;

public class VideoTaskItem implements Cloneable {

    private long timestamp;
    /**
     * type and state are bare integer codes, and only the helpers below compare them, with 1, 3, 5
     * and 6.
     */
    private int type;
    private int state;
    private int retryCount;
    /**
     * Values are stored as given: no setter checks ranges, so percent is not clamped and the sizes
     * are not checked against each other.
     */
    private float percent;
    private long downloadSize;
    private float speed;
    private long totalSize;
    private boolean selected;
    private int segmentCount;

    /**
     * These flags are independent of state, so callers have to keep them consistent themselves.
     */
    private boolean downloading;
    private boolean completed;
    private int downloadedSegments;
    private long lastUpdateTime;

    /**
     * There is no setter for url, so an item's identity for equals and hashCode stays fixed once
     * it is constructed.
     */
    private String url;
    private String playlist;
    private String filePath;
    private String localFile;
    private String referer;
    private String fileName;
    private String coverUrl;
    private String coverPath;
    private String title;
    private String ext;
    private String directory;
    private String subtitle;

    /**
     * Short form for callers that know only the url; cover url, title, file name and extension
     * start as empty strings rather than null.
     */
    public VideoTaskItem(String url) {
        this(url, "", "", "", "");
    }

    public VideoTaskItem(String url, String coverUrl, String title, String fileName, String ext) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.title = title;
        this.fileName = fileName;
        this.ext = ext;
    }

    @Override
    public String toString() {
        // Lists only some fields, leaving out totalSize, speed, referer, playlist, the flags, the
        // segment counts and the timing fields, among others.
        return "VideoTaskItem[Url=" + url +
                ", Type=" + type +
                ", Percent=" + percent +
                ", DownloadSize=" + downloadSize +
                ", State=" + state +
                ", FilePath=" + filePath +
                ", LocalFile=" + localFile +
                ", CoverUrl=" + coverUrl +
                ", CoverPath=" + coverPath +
                ", Title=" + title +
                ", ext=" + ext + "]";
    }

    public int getType() {
        return type;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Raw comparison against state code 6; the class gives this and the other codes no names.
     */
    public boolean isStateSix() {
        return state == 6;
    }

    public boolean isTypeOne() {
        return type == 1;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isStateThree() {
        return state == 3;
    }

    public boolean isStateFive() {
        return state == 5;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDownloadedSegments(int downloadedSegments) {
        this.downloadedSegments = downloadedSegments;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDownloadedSegments() {
        return downloadedSegments;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Hands the raw byte count to FormatUtils.formatSize, so the text format comes from there.
     */
    public String getDownloadSizeText() {
        return FormatUtils.formatSize(downloadSize);
    }

    @Override
    public Object clone() {
        // Starts from the one-argument constructor, so ext is the empty string in the copy.
        // referer, subtitle, selected, downloading, completed, segmentCount, downloadedSegments
        // and lastUpdateTime keep their Java defaults, because nothing below copies them.
        VideoTaskItem clone = new VideoTaskItem(url);
        clone.setTimestamp(timestamp);
        clone.setState(state);
        clone.setDirectory(directory);
        clone.setRetryCount(retryCount);
        clone.setType(type);
        clone.setPercent(percent);
        clone.setDownloadSize(downloadSize);
        clone.setSpeed(speed);
        clone.setTotalSize(totalSize);
        clone.setPlaylist(playlist);
        clone.setLocalFile(localFile);
        clone.setFilePath(filePath);
        clone.setCoverUrl(coverUrl);
        clone.setCoverPath(coverPath);
        clone.setTitle(title);
        clone.setFileName(fileName);
        return clone;
    }

    // Two items are equal when they share the same url
    @Override
    public boolean equals(Object obj) {
        // Only the url is compared, so two items whose progress, title or paths differ are still
        // equal.
        if (obj != null && obj instanceof VideoTaskItem) {
            String url = ((VideoTaskItem) obj).getUrl();
            if (this.url.equals(url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the url alone, matching equals so equal items land in the same bucket; a null url
        // hashes to 0.
        return url == null ? 0 : url.hashCode();
    }

    public String getPlaylist() {
        return playlist;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getReferer() {
        return referer;
    }

    public String getFileName() {
        return fileName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getDirectory() {
        return directory;
    }

    public float getPercent() {
        return percent;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * The float speed is cut to a whole number before formatting: 1536.7 becomes formatSize(1536)
     * with "/s" appended.
     */
    public String getSpeedText() {
        return FormatUtils.formatSize((long) speed) + "/s";
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public String getUrl() {
        return url;
    }
}
