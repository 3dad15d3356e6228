package com.common.helper.ext;

import app.mime.MimeUtils;
import app.model.MediaItem2;

/**
 * Hàm kiểm tra item là audio hay video.
 */
public abstract class MediaTypes {

    // Kiểm tra item có phải file audio.
    public static boolean isAudio(MediaItem2 item) {
        if (MimeUtils.getMediaType(item.getMimeType()) == MimeUtils.MediaType.AUDIO)
            return true;
        // Falls back to the file name when the MIME type gives no audio type.
        return MimeUtils.AUDIO_EXTENSIONS.contains(item.getFileName());
    }

    public static boolean isVideo(MediaItem2 item) {
        if (MimeUtils.getMediaType(item.getMimeType()) == MimeUtils.MediaType.VIDEO)
            return true;
        // Same fallback on the file name for video.
        return MimeUtils.VIDEO_EXTENSIONS.contains(item.getFileName());
    }
}
