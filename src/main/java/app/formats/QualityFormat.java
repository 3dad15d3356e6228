package app.formats;

/**
 * A known stream format as MediaItem2.MediaItemBuilder reads it: alias, tag, MIME type and
 * quality id.
 */
public interface QualityFormat {

    String getAlias();

    String getTag();

    String getMime();

    int getQualityId();
}
