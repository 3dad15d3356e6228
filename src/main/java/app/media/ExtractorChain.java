/*
 * Runs an ordered list of MediaExtractor instances on one URL and its candidate list, and presents
 * them as a single MediaExtractor. The constructor fills the list from a type string. extract
 * checks its inputs, logs a start entry, then calls every extractor in turn and logs a timed
 * success or failure for each. It throws unless the last assigned result has items. name() joins
 * the members' names.
 */
package app.media;

import android.text.TextUtils;

import app.web.ExtractionException;
import app.signature.SignatureProvider;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ExtractorChain implements MediaExtractor {

    /**
     * Raw list of MediaExtractor instances, read in insertion order by both extract and name().
     */
    public List extractors = new ArrayList();

    /**
     * Either of two type strings adds a single SignatureProvider. Any other type leaves the list
     * empty, so extract then always ends in the final exception.
     */
    public ExtractorChain(String type) {
        if (TextUtils.equals(StringDecoder.decode(-1604539100565112L), type)) {
            this.extractors.add(new SignatureProvider());
        } else if (TextUtils.equals(StringDecoder.decode(-1604590640172664L), type)) {
            this.extractors.add(new SignatureProvider());
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public ItemList extract(String url, List urls) throws ExtractionException {
        // Both input checks and every failure below use error code 7.
        if (TextUtils.isEmpty(url)) {
            throw new ExtractionException(7,
                    StringDecoder.decode(-1604672244551288L));
        } else if (urls == null || urls.isEmpty()) {
            throw new ExtractionException(7,
                    StringDecoder.decode(-1604758143897208L));
        }

        // The start entry logs the candidate count and the chain name, with zero for both
        // durations.
        ErrorLogger.logTimed(StringDecoder.decode(-1604831158341240L),
                url,
                String.valueOf(urls.size()),
                name(),
                0,
                0,
                null
        );

        // startTime spans the whole chain, while currentTime is reset for each extractor. Each log
        // entry therefore carries the elapsed total and that step's own duration.
        long startTime = System.currentTimeMillis();
        long currentTime;
        long endTime;
        ItemList result = null;

        // The loop does not stop at the first success. Every extractor runs, and result keeps
        // whatever the latest extract call returned.
        for (MediaExtractor extractor : (List<MediaExtractor>) this.extractors) {
            currentTime = System.currentTimeMillis();
            try {
                // A disabled extractor throws into its own catch, so it is logged as a failure and
                // the loop moves on.
                if (!extractor.isEnabled()) {
                    throw new ExtractionException(7,
                            StringDecoder.decode(-1605011546967672L));
                }
                result = extractor.extract(url, urls);
                if (!ItemList.hasItems(result)) {
                    throw new ExtractionException(7,
                            StringDecoder.decode(-1604947122458232L));
                }
                endTime = System.currentTimeMillis();

                ErrorLogger.logTimed(StringDecoder.decode(-1604895582850680L),
                        url,
                        result.title,
                        extractor.name(),
                        endTime - startTime,
                        endTime - currentTime,
                        null);
            } catch (Exception e) {
                // Catching Exception, runtime ones included, keeps one failing extractor from
                // stopping the rest.
                endTime = System.currentTimeMillis();

                ErrorLogger.logTimed(StringDecoder.decode(-1605050201673336L),
                        url,
                        String.format(StringDecoder.decode(-1605110331215480L),
                                urls.size()),
                        extractor.name(),
                        endTime - startTime,
                        endTime - currentTime,
                        e
                );
            }

        }
        // This test uses the value left by the last assignment. An empty result from a later
        // extractor therefore ends in this exception even after an earlier success.
        if (!ItemList.hasItems(result)) {
            throw new ExtractionException(7,
                    StringDecoder.decode(-1605166165790328L));
        }
        return result;
    }

    @Override
    public String name() {
        // Builds the name as a prefix, then each member's name followed by a separator, then a
        // suffix. A separator also trails the last member.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-1604646474747512L));
        for (MediaExtractor extractor : (List<MediaExtractor>) this.extractors) {
            sb.append(extractor.name());
            sb.append(StringDecoder.decode(-1604655064682104L));
        }
        sb.append(StringDecoder.decode(-1604663654616696L));
        return sb.toString();
    }
}
