package app.media2;

import java.util.List;

/**
 * Transformer that hands lists back as they are; subclasses override the reshaping they do.
 */
public abstract class BaseTrackList implements TrackListTransformer {

    @Override
    public List trimTracks(List list) {
        return list;
    }

    @Override
    public List orderTracks(List list) {
        return list;
    }
}
