/*
 * Picks a video format and its matching audio stream from a list of formats, and sums their sizes.
 * Each pick method returns a two-slot array with the video at index 0 and the audio at index 1.
 * Each one throws ApiException when either half cannot be found. totalSize chooses the pick by the
 * video's tag: WebM tags use pickWebMVideo and HD tags use pickHdVideo. Other tags use
 * pickAudioPair, but only when SelectionValidator accepts the tag and the list. durationOf
 * supplies each format's figure.
 */
package app.media2;

import android.text.TextUtils;

import app.model.MediaItem2;
import app.signature.Codec;
import app.strings.StringDecoder;
import app.util.ResourceUtils;
import app.web.MediaUrlUtils;

import java.util.Iterator;
import java.util.List;

public abstract class FormatSelector {
   /**
    * Keeps the caller's video object in slot 0 and puts the first format whose tag ResourceUtils
    * treats as audio in slot 1, so list order decides which audio wins. An empty list or a list
    * with no audio tag throws HD_AUDIO_STREAM_NOT_FOUND.
    */
   public static MediaItem2[] pickAudioPair(List formats, MediaItem2 video) {
      MediaItem2[] pair = new MediaItem2[2];
      pair[0] = video;

      for (MediaItem2 format : (List<MediaItem2>) formats) {
         if (ResourceUtils.isAudioTag(format.getTag())) {
            pair[1] = format;
            break;
         }
      }

      if (pair[1] == null) {
         throw new ApiException(ErrorCode.HD_AUDIO_STREAM_NOT_FOUND, null);
      }

      return pair;
   }

   /**
    * Takes the widest M4A 128K or 256K audio format. It then returns the list entry whose tag
    * equals the video's tag, not the passed video itself. That entry must carry an HD tag. Checks
    * run in order: missing audio, missing tag match, non-HD tag, missing origin codec. The error
    * code therefore shows which step failed.
    */
   public static MediaItem2[] pickHdVideo(boolean applyOriginCodec, List formats, MediaItem2 video) {
      MediaItem2[] pair = new MediaItem2[2];
      MediaItem2 audio = null;

      for (MediaItem2 format : (List<MediaItem2>) formats) {
         if (TextUtils.equals(format.getTag(), Codec.M4A_128K.getTag()) || TextUtils.equals(format.getTag(), Codec.M4A_256K.getTag())) {
            if (audio == null) {
               audio = format;
            } else if (audio.getWidth() < format.getWidth()) {
               audio = format;
            }
         }
      }

      if (audio == null) {
         throw new ApiException(ErrorCode.HD_AUDIO_STREAM_NOT_FOUND, null);
      }

      pair[1] = audio;
      MediaItem2 match = null;
      Iterator iterator = formats.iterator();

      while (iterator.hasNext()) {
         MediaItem2 format = (MediaItem2) iterator.next();
         if (TextUtils.equals(format.getTag(), video.getTag())) {
            match = format;
            break;
         }
      }

      if (match == null) {
         throw new ApiException(ErrorCode.HD_VIDEO_FORMAT_NOT_FOUND, null);
      }

      if (!Codec.isYoutubeHDTag(match.getTag())) {
         throw new ApiException(ErrorCode.UNKNOWN_FORMAT, match.getTag());
      }

      if (applyOriginCodec) {
         Codec originCodec = Codec.getOriginCodec(match.getTag());
         if (originCodec == null) {
            throw new ApiException(ErrorCode.UNKNOWN_FORMAT, match.getTag());
         }

         // With applyOriginCodec set, the match is cloned before copyMetadata writes into it. The
         // entry held in the formats list is therefore not the object changed. A clone failure
         // becomes CLONE_VIDEO_FORMAT_FAILED carrying the exception text.
         try {
            match = match.clone();
            MediaUrlUtils.copyMetadata(originCodec, match);
         } catch (CloneNotSupportedException e) {
            throw new ApiException(ErrorCode.CLONE_VIDEO_FORMAT_FAILED, e.toString());
         }
      }

      pair[0] = match;
      return pair;
   }

   /**
    * Same two-step pick as pickHdVideo, but for WebM. The audio is the widest format that either
    * has a WebM-to-MP3 tag that is not a bitrate mock MP3 tag, or has a MIME type equal to a fixed
    * encoded value. With applyOriginCodec, the audio gets its origin metadata without being cloned
    * first. An audio format with no origin codec is kept as is instead of throwing.
    */
   public static MediaItem2[] pickWebMVideo(boolean applyOriginCodec, List formats, MediaItem2 video) {
      MediaItem2[] pair = new MediaItem2[2];
      MediaItem2 audio = null;

      for (MediaItem2 format : (List<MediaItem2>) formats) {
         // && binds tighter than ||, so the mock-MP3 exclusion limits only the WebM tag test,
         // never the MIME type match.
         boolean isAudio = Codec.isWebM2Mp3Tag(format.getTag()) && !Codec.isBitrateMockMp3Tag(format.getTag())
               || TextUtils.equals(format.getMimeType(), StringDecoder.decode(-470208172920440L));
         if (isAudio && (audio == null || audio.getWidth() < format.getWidth())) {
            audio = format;
         }
      }

      if (audio == null) {
         throw new ApiException(ErrorCode.HD_AUDIO_STREAM_NOT_FOUND, null);
      }

      if (applyOriginCodec) {
         Codec audioCodec = Codec.getOriginCodec(audio.getTag());
         if (audioCodec != null) {
            MediaUrlUtils.copyMetadata(audioCodec, audio);
         }
      }

      pair[1] = audio;
      MediaItem2 match = null;
      Iterator iterator = formats.iterator();

      while (iterator.hasNext()) {
         MediaItem2 format = (MediaItem2) iterator.next();
         if (TextUtils.equals(format.getTag(), video.getTag())) {
            match = format;
            break;
         }
      }

      if (match == null) {
         throw new ApiException(ErrorCode.HD_VIDEO_FORMAT_NOT_FOUND, null);
      }

      // The matched tag must be a WebM tag; an HD tag found here raises UNKNOWN_FORMAT.
      if (!Codec.isYoutubeWebMTag(match.getTag())) {
         throw new ApiException(ErrorCode.UNKNOWN_FORMAT, match.getTag());
      }

      if (applyOriginCodec) {
         Codec originCodec = Codec.getOriginCodec(match.getTag());
         if (originCodec == null) {
            throw new ApiException(ErrorCode.UNKNOWN_FORMAT, match.getTag());
         }

         try {
            match = match.clone();
            MediaUrlUtils.copyMetadata(originCodec, match);
         } catch (CloneNotSupportedException e) {
            throw new ApiException(ErrorCode.CLONE_VIDEO_FORMAT_FAILED, e.toString());
         }
      }

      pair[0] = match;
      return pair;
   }

   /**
    * Uses the size when it is positive and the duration otherwise, and 0 for null. For example,
    * size 0 with duration 5000 contributes 5000.
    */
   public static long durationOf(MediaItem2 format) {
      if (format == null) {
         return 0L;
      } else {
         long result;
         if (format.getSize() > 0L) {
            result = format.getSize();
         } else {
            result = format.getDuration();
         }

         return result;
      }
   }

   /**
    * With no list, the video's getDuration is returned directly, without durationOf preferring the
    * size. With no video, the result is 0. For WebM and HD tags, both picked slots are summed; an
    * HD pair of sizes 100 and 20 gives 120.
    */
   public static long totalSize(List formats, MediaItem2 video) {
      long total = 0L;
      if (formats == null) {
         return video != null ? video.getDuration() : 0L;
      } else if (video == null) {
         return 0L;
      }

      int index = 0;
      MediaItem2[] selected = null;

      try {
         if (Codec.isYoutubeWebMTag(video.getTag())) {
            // For WebM and HD tags, the sizes of the picked pair are summed.
            selected = pickWebMVideo(false, formats, video);
         } else {
            if (!Codec.isYoutubeHDTag(video.getTag())) {
               // When validation fails, selected stays null, and the video's own durationOf figure
               // is returned without any audio.
               if (SelectionValidator.isValidSelection(video.getTag(), formats)) {
                  selected = pickAudioPair(formats, video);
               }

               if (selected == null) {
                  return durationOf(video);
               }

               int length = selected.length;

               for (; index < length; ++index) {
                  MediaItem2 format = selected[index];
                  if (format != null) {
                     total += durationOf(format);
                  }
               }

               return total;
            }

            selected = pickHdVideo(false, formats, video);
         }

         for (MediaItem2 format : selected) {
            if (format != null) {
               total += durationOf(format);
            }
         }
      } catch (Exception e) {
         // Any exception is printed and then swallowed. A pick that throws, such as one missing
         // its audio, leaves total at 0, and 0 is what the caller gets.
         e.printStackTrace();
      }

      return total;
   }
}
