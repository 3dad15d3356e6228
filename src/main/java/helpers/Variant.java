package helpers;

import model.Thumbnail;

/**
 * One fixed size of a page's pictures: the suffix that names it after the picture's base URL, its
 * height and width, and its quality.
 */
public class Variant {
    public final String suffix;
    public final int height;
    public final int width;
    public final Thumbnail.Quality quality;

    public Variant(String suffix, int height, int width, Thumbnail.Quality quality) {
        this.suffix = suffix;
        this.height = height;
        this.width = width;
        this.quality = quality;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Thumbnail.Quality getQuality() {
        return quality;
    }
}
