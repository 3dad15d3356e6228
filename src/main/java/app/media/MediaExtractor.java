package app.media;

import app.net.ExtractorException;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface MediaExtractor {
    public  ItemList extract(String playlistId,List headers)
        throws ExtractorException;
    public String name();
    public boolean isEnabled();
}
