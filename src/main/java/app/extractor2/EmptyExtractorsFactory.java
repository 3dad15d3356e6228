/*
 * Supplies ExoPlayer with no extractors: both creation methods end in
 * Extractors.createEmptyExtractors, so every call yields a fresh zero-length array.
 */
package app.extractor2;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class EmptyExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return Extractors.createEmptyExtractors();
    }

    /**
     * Routes through Extractors.createExtractorsWith, which calls back into the no-argument
     * overload above.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return Extractors.createExtractorsWith(this, uri, responseHeaders);
    }


}
