/*
 * A SearchProvider configured with two fixed decoded constructor strings and no added behaviour.
 */
package app.media;

import app.strings.StringDecoder;

public class StreamProvider extends SearchProvider {
    public StreamProvider() {
        super(StringDecoder.decode(-1790420990168696L), StringDecoder.decode(-1790446759972472L));
    }
}
