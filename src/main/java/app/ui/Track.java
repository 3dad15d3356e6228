package app.ui;

import model.Thumbnail;

/**
 * A saved track as Mp3TagWriter tags it: the picture it takes its cover art from, and the name its
 * cover file is given on the way.
 */
public class Track {
    public Thumbnail artwork;
    public String fileName;

    public String getFileName() {
        return fileName;
    }
}
