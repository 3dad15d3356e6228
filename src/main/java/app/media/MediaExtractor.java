/*
 * Contract for sources that turn a playlist id and request headers into an ItemList, each with a
 * name and an enabled flag.
 */
package app.media;

import app.web.ExtractionException;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface MediaExtractor {
    public  ItemList extract(String playlistId,List headers)
        throws ExtractionException;
    public String name();
    public boolean isEnabled();
}
