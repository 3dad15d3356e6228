/*
 * Contract for reducing a track list or reordering it.
 */
package app.media2;

import java.util.List;

public interface TrackListTransformer {
    List trimTracks(List list);
    List orderTracks(List list);
}
