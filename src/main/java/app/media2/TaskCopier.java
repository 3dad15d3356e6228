/*
 * Builds a new MediaItem2 that copies each listed field from the source but takes its duration
 * from the argument.
 */
package app.media2;

import app.model.MediaItem2;

public abstract class TaskCopier {

    public static final MediaItem2 copyWithLength(MediaItem2 mediaItem2, long l) {
        MediaItem2 mediaItem22 = new MediaItem2();
        mediaItem22.setName(mediaItem2.getName());
        mediaItem22.setHeight(mediaItem2.getHeight());
        mediaItem22.setUrl(mediaItem2.getUrl());
        mediaItem22.setCaption(mediaItem2.getCaption());
        mediaItem22.setExpiresAt(mediaItem2.getExpiresAt());
        mediaItem22.setHeaders(mediaItem2.getHeaders());
        mediaItem22.setFileName(mediaItem2.getFileName());
        // Duration is the only field not taken from the source; FormatCatalog's builders store
        // byte estimates in this slot.
        mediaItem22.setDuration(l);
        mediaItem22.setMimeType(mediaItem2.getMimeType());
        mediaItem22.setWidth(mediaItem2.getWidth());
        mediaItem22.setTag(mediaItem2.getTag());
        mediaItem22.setExpiresAt(mediaItem2.getExpiresAt());
        return mediaItem22;
    }

}
