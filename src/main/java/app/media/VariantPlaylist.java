package app.media;

import java.util.ArrayList;
import java.util.List;

/**
 * MediaItem2 that collects StreamVariant entries in insertion order, for resolving them against
 * the playlist url.
 */
public class VariantPlaylist extends MediaItem2 {

    private List<StreamVariant> variantStreams;

    public void addVariantStream(StreamVariant itemData) {
        // Null entries are ignored, and the list is created on the first add. getVariantStreams
        // therefore returns null until then, and the live list after.
        if (itemData != null) {
            if (this.variantStreams == null) {
                this.variantStreams = new ArrayList();
            }
            this.variantStreams.add(itemData);
        }
    }

    public List getVariantStreams() {
        return variantStreams;
    }
}
