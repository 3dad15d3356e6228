/*
 * Holds a name-keyed table of FeedRegistry records built once in the static initializer, each
 * bundling four decoded strings with an optional extras map; find looks a record up by name.
 */
package app.media;

import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;

public class FeedRegistry {
    /**
     * Mutable and not final, so entries added or replaced elsewhere are visible to every later
     * find call.
     */
    public static Map registry = new HashMap();
    public static final Map defaults = new HashMap();
    public final String key;
    public final String label;
    public final String endpoint;
    public final String path;
    public final Map extras;

    static {
        // The last two records store this same defaults map by reference, so any later change to
        // it shows up in both; the first two carry null extras.
        HashMap map = (HashMap) defaults;
        map.put(StringDecoder.decode(-1580422859198072L), StringDecoder.decode(-1580452923969144L));
        registry.put(StringDecoder.decode(-1580564593118840L), new FeedRegistry(StringDecoder.decode(-1580616132726392L), StringDecoder.decode(-1580787931418232L), StringDecoder.decode(-1580822291156600L), StringDecoder.decode(-1580848060960376L), null));
        registry.put(StringDecoder.decode(-1580908190502520L), new FeedRegistry(StringDecoder.decode(-1581011269717624L), StringDecoder.decode(-1581183068409464L), StringDecoder.decode(-1581286147624568L), StringDecoder.decode(-1581311917428344L), null));
        registry.put(StringDecoder.decode(-1581372046970488L), new FeedRegistry(StringDecoder.decode(-1581449356381816L), StringDecoder.decode(-1581621155073656L), StringDecoder.decode(-1581681284615800L), StringDecoder.decode(-1581702759452280L), defaults));
        registry.put(StringDecoder.decode(-1581780068863608L), new FeedRegistry(StringDecoder.decode(-1581840198405752L), StringDecoder.decode(-1582011997097592L), StringDecoder.decode(-1582054946770552L), StringDecoder.decode(-1582127961214584L), defaults));
    }

    public FeedRegistry(String key, String label, String endpoint, String path, Map extras) {
        this.key = key;
        this.label = label;
        this.endpoint = endpoint;
        this.path = path;
        this.extras = extras;
    }

    public static FeedRegistry find(String name) {
        // Returns null for any name that is not registered.
        return (FeedRegistry) registry.get(name);
    }
}
