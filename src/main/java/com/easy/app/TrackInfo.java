/*
 * An immutable value that describes a track by title, artist, album and duration, plus three
 * mutable source fields copied from a TrackDescriptor. Equality and hashing use only the four
 * constructor fields, so two tracks that differ only in their source fields are equal.
 * Factory.fromWrapper turns a ResultItem into a TrackInfo when the item has a details result, and
 * returns null when it does not.
 */
package com.easy.app;

import app.strings.StringDecoder;
import common.ResultItem;
import kotlin.jvm.internal.Intrinsics;
import app.ui.TrackDescriptor;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrackInfo {
   public static final TrackInfo.Factory FACTORY = new TrackInfo.Factory((DefaultConstructorMarker)null);
   public final String title;
   public final String artist;
   public final String album;
   public final int duration;
   /**
    * Set only by Factory.fromDescriptor, and not used by equals, hashCode or toString.
    */
   public String sourceTitle;
   public String sourceArtist;
   public String sourceAlbum;

   public TrackInfo(String title, String artist, String album, int duration) {
      this.title = title;
      this.artist = artist;
      this.album = album;
      this.duration = duration;
   }

   public final String getAlbum() {
      return this.album;
   }

   public final String getArtist() {
      return this.artist;
   }

   public final int getDuration() {
      return this.duration;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      boolean same = true;
      // The same reference is equal right away; any other object that is not a TrackInfo,
      // including null, is unequal.
      if(this != other) {
         if(!(other instanceof TrackInfo)) {
            return false;
         }

         TrackInfo that = (TrackInfo)other;
         // Intrinsics.areEqual treats two nulls as equal, so tracks with a missing artist or album
         // can still match each other.
         if(!Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.artist, that.artist) || !Intrinsics.areEqual(this.album, that.album) || this.duration != that.duration) {
            same = false;
         }

         result = same;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Uses the multiply-by-31 pattern with null strings counted as 0: ((h(title)*31 +
      // h(artist))*31 + h(album))*31 + duration, where int overflow wraps. With all three strings
      // null and duration 200, the result is 200.
      String title = this.title;
      int artistHash = 0;
      int hash;
      if(title != null) {
         hash = title.hashCode();
      } else {
         hash = 0;
      }

      hash *= 31;
      String artist = this.artist;
      if(artist != null) {
         artistHash = artist.hashCode();
      }

      int partial = (hash + artistHash) * 31;
      String album = this.album;
      if(album != null) {
         hash = album.hashCode();
      } else {
         hash = 0;
      }

      return (partial + hash) * 31 + this.duration;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode(-1474702239207032L));
      builder.append(this.title);
      builder.append(StringDecoder.decode(-1474822498291320L));
      builder.append(this.artist);
      builder.append(StringDecoder.decode(-1474861152996984L));
      builder.append(this.album);
      builder.append(StringDecoder.decode(-1474916987571832L));
      builder.append(this.duration);
      builder.append(StringDecoder.decode(-1474977117113976L));
      return builder.toString();
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final TrackInfo fromDescriptor(TrackDescriptor descriptor) {
         TrackInfo info = new TrackInfo(descriptor.getTitle(), descriptor.getArtist(), descriptor.getAlbum(), descriptor.getDuration());
         info.sourceTitle = descriptor.sourceTitle;
         info.sourceArtist = descriptor.sourceArtist;
         info.sourceAlbum = descriptor.sourceAlbum;
         return info;
      }

      public final TrackInfo fromWrapper(ResultItem wrapper) {
         TrackInfo info = null;
         // The details result is cast to TrackDescriptor. A null result gives a null TrackInfo,
         // which lets SourceItem.Factory go on to check for a group.
         TrackDescriptor descriptor = (TrackDescriptor) wrapper.asDetailsResult();
         if(descriptor != null) {
            info = this.fromDescriptor(descriptor);
         }

         return info;
      }
   }
}
