package model;

/**
 * A picture of a page at one size: its URL, height, width and quality.
 */
public class Thumbnail {
    public final String url;
    public final int height;
    public final int width;
    public final Quality quality;

    public Thumbnail(String url, int height, int width, Quality quality) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.quality = quality;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Quality getQuality() {
        return quality;
    }

    /**
     * How sharp a picture is, from its size.
     */
    public enum Quality {
        LOW,
        MEDIUM
    }
}
