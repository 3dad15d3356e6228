/*
 * Download task for one media stream. It records a video id, type, optional start and end seconds,
 * mode, ready flag and the MediaInfo it came from. Its url field starts out as the format's tag.
 * The copy helpers take a bit mask telling which fields come from the source or defaults instead
 * of the arguments. execute either handles the click at once or hands a DialogClickListener to
 * showConfirm; that listener later calls onDialogClick. getSize sums the video and audio streams
 * through FormatSelector when the parent lists formats.
 */
package app.media2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.media.CommonUtils;
import app.model.MediaInfo;
import app.net.EventBus;
import app.signature.Codec;
import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.common.helper.ext.MediaInfoUtils;
import com.common.helper.ext.QualitySelector;

import java.util.List;

public class MediaItem2 extends BaseDownloadTask {
   public final Integer startSec;
   public final Integer endSec;
   public final int type;
   public final int mode;
   public final String tag;
   public String videoId;
   /**
    * Holds a format tag rather than a web address: the constructor sets it from format.getTag,
    * applyFormat may replace it, and getTag returns it.
    */
   public String url;
   public boolean ready;
   public MediaInfo parent;
   public Integer pendingIndex;

   // The mask marks which optional arguments fall back to their defaults.
   public MediaItem2(String videoId, int type, Integer startSec, Integer endSec, app.model.MediaItem2 format, int mode, boolean ready, MediaInfo parent, int mask, DefaultConstructorMarker marker) {
      // Bits 4 and 8 null out startSec and endSec, bit 64 clears ready and bit 128 nulls parent.
      // For example, mask 12 drops both times but keeps ready and parent.
      this(videoId, type, (mask & 4) != 0 ? null : startSec, (mask & 8) != 0 ? null : endSec, format, mode,
            (mask & 64) != 0 ? false : ready, (mask & 128) != 0 ? null : parent);
   }

   /**
    * A non-null last argument throws. Bit 4 turns the url into null, and copyFrom ignores a null
    * url, so the target keeps its own.
    */
   public static void copyFromWithDefaults(MediaItem2 target, MediaItem2 source, boolean replaceUrl, String url, int mask, Object unused) {
      if (unused != null) {
         throw new UnsupportedOperationException(StringDecoder.decode(-467755746594424L));
      } else {
         String newUrl = url;
         if ((mask & 4) != 0) {
            newUrl = null;
         }

         target.copyFrom(source, replaceUrl, newUrl);
      }
   }

   /**
    * Each set bit takes that field from source: 1 videoId, 2 type, 4 startSec, 8 endSec, 16 url,
    * 32 format, 64 mode, 128 ready, 256 parent. Format and parent taken this way are cloned. A
    * failed clone leaves the field null after printing the trace. For example, mask 3 keeps the
    * source's videoId and type and takes everything else from the arguments.
    */
   public static MediaItem2 copyWithDefaults(MediaItem2 source, String videoId, int type, Integer startSec, Integer endSec, String url, app.model.MediaItem2 format, int mode, boolean ready, MediaInfo parent, int mask, Object unused) {
      if (unused != null) {
         throw new UnsupportedOperationException(StringDecoder.decode(-468107933912696L));
      } else {
         String newVideoId = videoId;
         if ((mask & 1) != 0) {
            newVideoId = source.videoId;
         }

         int newType = type;
         if ((mask & 2) != 0) {
            newType = source.type;
         }

         Integer newStartSec = startSec;
         if ((mask & 4) != 0) {
            newStartSec = source.startSec;
         }

         Integer newEndSec = endSec;
         if ((mask & 8) != 0) {
            newEndSec = source.endSec;
         }

         String newUrl = url;
         if ((mask & 16) != 0) {
            newUrl = source.url;
         }

         app.model.MediaItem2 newFormat;
         if ((mask & 32) != 0) {
            try {
               newFormat = source.getFormat().clone();
            } catch (CloneNotSupportedException e) {
               e.printStackTrace();
               newFormat = null;
            }
         } else {
            newFormat = format;
         }

         int newMode = mode;
         if ((mask & 64) != 0) {
            newMode = source.mode;
         }

         boolean newReady = ready;
         if ((mask & 128) != 0) {
            newReady = source.ready;
         }

         // When bit 256 is set and the source has no parent, the copy's parent stays null.
         MediaInfo newParent = null;
         if ((mask & 256) != 0) {
            MediaInfo currentParent = source.parent;
            if (currentParent != null) {
               try {
                  newParent = currentParent.clone();
               } catch (CloneNotSupportedException e) {
                  e.printStackTrace();
               }
            }
         } else {
            newParent = parent;
         }

         return source.copyWith(newVideoId, newType, newStartSec, newEndSec, newUrl, newFormat, newMode, newReady, newParent);
      }
   }

   /**
    * A null source changes nothing. Otherwise videoId and the parent reference are copied and the
    * format goes through setFormat, while url, label, type and mode stay as they were.
    */
   public final void copyBase(MediaItem2 source) {
      if (source != null) {
         this.videoId = source.videoId;
         this.setFormat(source.getFormat());
         this.parent = source.parent;
      }

   }

   /**
    * The constructor first sets url from the format's tag; it is then overwritten with the given
    * url, even when that is null.
    */
   public final MediaItem2 copyWith(String videoId, int type, Integer startSec, Integer endSec, String url, app.model.MediaItem2 format, int mode, boolean ready, MediaInfo parent) {
      MediaItem2 copy = new MediaItem2(videoId, type, startSec, endSec, format, mode, ready, parent);
      copy.url = url;
      return copy;
   }

   /**
    * A null format returns false and changes nothing. Otherwise the info's videoId replaces this
    * one only when non-null. parent is set to info even when info is null.
    */
   public final boolean bindSource(MediaInfo info, app.model.MediaItem2 format) {
      if (format == null) {
         return false;
      } else {
         if (info != null) {
            String infoVideoId = info.getVideoId();
            if (infoVideoId != null) {
               this.videoId = infoVideoId;
            }
         }

         this.parent = info;
         this.setFormat(format);
         return true;
      }
   }

   /**
    * From a non-null source, videoId, format, label and parent are always copied. url is replaced
    * only when replaceUrl is true and url is non-null.
    */
   public final void copyFrom(MediaItem2 source, boolean replaceUrl, String url) {
      if (source != null) {
         this.videoId = source.videoId;
         if (replaceUrl && url != null) {
            this.url = url;
         }

         this.setFormat(source.getFormat());
         this.setLabel(source.getLabel());
         this.parent = source.parent;
      }

   }

   /**
    * A null format from the option leaves the item untouched. url follows the new format's tag
    * only when the option's id equals this item's mode.
    */
   public final void applyFormat(QualityOption option) {
      app.model.MediaItem2 format = option.getFormat();
      if (format != null) {
         this.setFormat(format);
         if (option.getId() == this.mode) {
            this.url = format.getTag();
         }
      }

   }

   public final void setReady(boolean ready) {
      this.ready = ready;
   }

   /**
    * Handles the click as confirmed, then dismisses the dialog. A bundle int above 0 is then
    * posted to the EventBus; a missing key reads as -1, and like 0 it posts nothing.
    */
   public static final void onDialogClick(MediaItem2 item, Bundle bundle, Context context, DialogInterface dialog, int which) {
      item.handleClick(bundle, context, true);
      dialog.dismiss();
      if (bundle != null) {
         int id = bundle.getInt(StringDecoder.decode(-468451531296376L), -1);
         if (id > 0) {
            EventBus.getInstance().post(id);
         }
      }

   }

   public final void showConfirm(Context context, DialogInterface.OnClickListener listener) {
   }

   /**
    * Resolves a codec from url, which holds a format tag, and builds a new format from it with
    * MediaItemBuilder.
    */
   public final app.model.MediaItem2 buildFormat() {
      String currentUrl = this.url;
      Codec codec = MediaInfoUtils.resolveCodec(currentUrl);
      return (new app.model.MediaItem2.MediaItemBuilder(codec)).build();
   }

   public final boolean handleClick(Bundle bundle, Context context, boolean confirmed) {
      return true;
   }

   /**
    * If TextMatcher finds no match for the video id and format, this returns handleClick's result
    * as unconfirmed. Otherwise it passes a DialogClickListener to showConfirm and returns false.
    */
   @Override
   public boolean execute(Context context, Bundle bundle) {
      if (!TextMatcher.matches(this.videoId, this.getFormat())) {
         return this.handleClick(bundle, context, false);
      } else {
         this.showConfirm(context, new DialogClickListener(this, bundle, context));
         return false;
      }
   }

   public final String getTag() {
      return this.url;
   }

   public final String getFormatName() {
      return this.getFormat().getTag();
   }

   public final int getMode() {
      return this.mode;
   }

   public final int getType() {
      return this.type;
   }

   public final String getUrl() {
      return this.url;
   }

   public final boolean isReady() {
      return this.ready;
   }

   public final Codec getStreamInfo() {
      return MediaInfoUtils.resolveCodec(this.url);
   }

   public final void setPendingIndex(Integer pendingIndex) {
      this.pendingIndex = pendingIndex;
   }

   /**
    * Media-path URLs get one fixed label and a non-positive size gets another. Anything else gets
    * the size from getSize formatted by FormatUtils.
    */
   @Override
   public String sizeText() {
      String text;
      if (CommonUtils.isMediaPath(this.getFormat().getUrl())) {
         text = StringDecoder.decode(-468528840707704L);
      } else {
         if (this.getSize() <= 0L) {
            text = StringDecoder.decode(-468533135675000L);
         } else {
            text = FormatUtils.formatSize(this.getSize());
         }
      }

      return text;
   }

   /**
    * Without a parent format list, the format's duration is returned as is. With one,
    * FormatSelector.totalSize sums the picked streams and returns 0 if the pick failed.
    */
   @Override
   public long getSize() {
      long duration = this.getFormat().getDuration();
      MediaInfo info = this.parent;
      List formats;
      if (info != null) {
         formats = info.getFormats();
      } else {
         formats = null;
      }

      if (formats == null) {
         return duration;
      } else {
         return FormatSelector.totalSize(this.parent.getFormats(), this.getFormat());
      }
   }

   /**
    * The format must be non-null, because its tag is read before any field is set. videoId is
    * normalized by QualitySelector before it reaches the superclass, but stored here unnormalized.
    */
   public MediaItem2(String videoId, int type, Integer startSec, Integer endSec, app.model.MediaItem2 format, int mode, boolean ready, MediaInfo parent) {
      super(format, QualitySelector.instance.normalizeTag(videoId), true);
      format.getTag();
      this.videoId = videoId;
      this.type = type;
      this.startSec = startSec;
      this.endSec = endSec;
      this.mode = mode;
      this.ready = ready;
      this.parent = parent;
      this.tag = StringDecoder.decode(-468657689726584L);
      this.url = format.getTag();
   }
}
