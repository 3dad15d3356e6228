/*
 * Reorders a track list in place so tracks whose names appear in a subclass-supplied alias order
 * come first, in that order; the alias array gives a fixed codec order that subclasses can place
 * ahead of other entries.
 */
package app.media2;

import android.text.TextUtils;

import app.model.MediaItem2;
import app.signature.Codec;

import java.util.List;

public abstract class BaseCodecOrder extends BaseTrackList {

    public static final String[] PREFERRED_ALIASES = new String[]{
            Codec.GP3_240P.getAlias(),
            Codec.MP4_360P.getAlias(),
            Codec.MP4_480P.getAlias(),
            Codec.MP4_720P.getAlias(),
            Codec.MP4_1080P.getAlias(),
            Codec.MP4_2K.getAlias(),
            Codec.MP4_4K.getAlias(),
            Codec.MP4_8K_VIDEO_MUX.getAlias(),
    };

    public abstract List getPreferredOrder();

    @Override
    public synchronized List orderTracks(List list) {
        // A null order leaves the list untouched; otherwise the list passed in is modified and
        // returned, not copied. Example: names [C, A, B] with order [A, B] becomes [A, C, B], then
        // [A, B, C].
        List source = getPreferredOrder();
        int size;
        if (source == null) {
            return list;
        }
        size = list.size();
        int pos = 0;
        // Moves items named in the preferred order to the front, keeping that order.
        for (Object o : source) {
            String alias = (String) o;
            if (!TextUtils.isEmpty(alias)) {
                int i;
                // The search starts at pos so tracks already placed are skipped; only the first
                // match for each alias moves, and an alias with no match leaves pos unchanged.
                for (i = pos; i < size; i++) {
                    if (alias.equals(((MediaItem2) list.get(i)).getName())) {
                        break;
                    }
                }
                if (i >= size) {
                    i = -1;
                }
                if (i >= 0) {
                    if (i != pos) {
                        list.add(pos, (MediaItem2) list.remove(i));
                    }
                    pos++;
                }
            }
        }

        return list;
    }
}
