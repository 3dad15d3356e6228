/*
 * Holds the result of looking up the streams of one video: a status code, a title, and lists of
 * video, audio and subtitle streams. The factory marks an empty result with 10, an error with -10
 * and a success with 100, and returns each one through the Listing interface. getItems turns only
 * the video streams into FormatItem entries.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.stream.VideoStream;
import app.ui.FormatItem;
import app.ui.Listing;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoFormatResult implements Listing {
   public static final VideoFormatResult.Factory FACTORY = new VideoFormatResult.Factory((DefaultConstructorMarker)null);
   /**
    * Set to 10, -10 or 100 when built by the factory; getCount returns this code, not a number of
    * items.
    */
   public final int statusCode;
   public final String title;
   public final List videoStreams;
   public final List audioStreams;
   public final List subtitleStreams;

   public VideoFormatResult(int statusCode, String title, List videoStreams, List audioStreams, List subtitleStreams, Throwable error) {
      this.statusCode = statusCode;
      this.title = title;
      this.videoStreams = videoStreams;
      this.audioStreams = audioStreams;
      this.subtitleStreams = subtitleStreams;
   }

   @Override
   public List getItems() {
      // A new list is built on each call. For each video stream, in stream order, it records the
      // format's enum ordinal, the video-only flag, the resolution and the URL; audio and subtitle
      // streams are left out.
      List streams = this.videoStreams;
      Collection items = new ArrayList();
      Iterator iterator = streams.iterator();

      while(iterator.hasNext()) {
         VideoStream stream = (VideoStream)iterator.next();
         // The ordinal depends on the declaration order of the format enum, so reordering that
         // enum changes these ids.
         int formatId = stream.getFormat().ordinal();
         boolean videoOnly = stream.isVideoOnly();
         String resolution = stream.resolution;
         String url = stream.getUrl();
         items.add(new FormatItem(formatId, videoOnly, resolution, url));
      }

      return (List)items;
   }

   @Override
   public int getCount() {
      return this.statusCode;
   }

   @Override
   public String getTitle() {
      return this.title;
   }

   public VideoFormatResult(int statusCode, String title, List videoStreams, List audioStreams, List subtitleStreams, Throwable error, Object marker) {
      this(statusCode, title, videoStreams, audioStreams, subtitleStreams, error);
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final Listing createEmpty(String title) {
         // Empty and error results get fresh empty lists, so getItems returns an empty list for
         // them instead of failing.
         VideoFormatResult result = new VideoFormatResult(10, title, (List)(new ArrayList()), (List)(new ArrayList()), (List)(new ArrayList()), (Throwable)null, (Object)null);
         return (Listing)result;
      }

      public final Listing createError(String title, Throwable error) {
         VideoFormatResult result = new VideoFormatResult(-10, title, (List)(new ArrayList()), (List)(new ArrayList()), (List)(new ArrayList()), error, (Object)null);
         return (Listing)result;
      }

      public final Listing createSuccess(String title, List videoStreams, List audioStreams, List subtitleStreams) {
         // The caller's lists are copied, so later changes to them do not alter this result; a
         // null list throws a NullPointerException here.
         VideoFormatResult result = new VideoFormatResult(100, title, (List)(new ArrayList(videoStreams)), (List)(new ArrayList(audioStreams)), (List)(new ArrayList(subtitleStreams)), (Throwable)null, (Object)null);
         return (Listing)result;
      }
   }
}
