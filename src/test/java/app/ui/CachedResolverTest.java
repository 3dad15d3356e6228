package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.easy.app.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The download URL lookup: the first entry's URL is kept per endpoint; an empty listing is asked again. */
public class CachedResolverTest {

    private final List<String> loads = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    private final DataSource source = new DataSource() {
        @Override public void setListener(DataListener listener) {}
        @Override public void store(String title, Object value) {}
        @Override public Listing load(String title) {
            loads.add(title);
            final List<?> now = items;
            return new Listing() {
                @Override public int getCount() { return now.size(); }
                @Override public List<?> getItems() { return now; }
                @Override public String getTitle() { return title; }
            };
        }
    };

    private static UrlEntry entry(String url) {
        return () -> url;
    }

    @Test
    public void theFirstUrlIsResolvedOnceAndThenKept() {
        items = List.of(entry("https://a/1.mp4"), entry("https://a/2.mp4"));
        CachedResolver resolver = new CachedResolver(source);
        assertEquals("https://a/1.mp4", resolver.resolve("song"));
        items = List.of(entry("https://b/other.mp4"));
        assertEquals("https://a/1.mp4", resolver.resolve("song"));
        assertEquals(List.of("song"), loads);
    }

    @Test
    public void anEmptyListingGivesNullAndIsAskedAgain() {
        CachedResolver resolver = new CachedResolver(source);
        assertNull(resolver.resolve("song"));
        items = List.of(entry("https://a/1.mp4"));
        assertEquals("https://a/1.mp4", resolver.resolve("song"));
        assertEquals(List.of("song", "song"), loads);
    }
}
