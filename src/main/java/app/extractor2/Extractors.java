/*
 * Static helpers behind EmptyExtractorsFactory: one builds an empty extractor array, the other
 * delegates to a factory's no-argument method.
 */
package app.extractor2;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public abstract class Extractors {

    static {
        ExtractorsFactory factory = ExtractorsFactory.EMPTY;
    }

    public static Extractor[] createEmptyExtractors() {
        return new Extractor[0];
    }

    /**
     * The result depends only on extractorsFactory.createExtractors(); uri and responseHeaders are
     * not consulted.
     */
    public static Extractor[] createExtractorsWith(final ExtractorsFactory extractorsFactory, Uri uri, Map<String, List<String>> responseHeaders){
        return extractorsFactory.createExtractors();
    }
}
