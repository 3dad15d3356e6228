/*
 * Wraps one search or feed result as exactly one of four kinds: a media source, a playlist, a
 * track description, or a group of media sources with a title, type and item list. Factory.create
 * tries the parsers in that order on a ResultItem and keeps the first that succeeds. createAll
 * applies create to a list and drops results that no parser accepts. The collect methods pull
 * media sources or playlists back out of a list of wrappers.
 */
package com.easy.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.feed2.FeedRequest;
import app.ui.MediaGroup;
import common.ResultItem;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SourceItem {
   public static final SourceItem.Factory FACTORY = new SourceItem.Factory((DefaultConstructorMarker)null);
   public final MediaItem2 mediaSource;
   public final MediaItem3 playlist;
   public final TrackInfo trackInfo;
   /**
    * tracks, playlists and sources are set only by the list constructor; the single-object
    * constructor leaves them null.
    */
   public List tracks;
   public List playlists;
   public List sources;
   public String title;
   public FeedRequest.Type2 type;
   public List items;

   public SourceItem(MediaItem2 mediaSource, MediaItem3 playlist, TrackInfo trackInfo) {
      this.mediaSource = mediaSource;
      this.playlist = playlist;
      this.trackInfo = trackInfo;
   }

   public SourceItem(MediaItem2 mediaSource, MediaItem3 playlist, TrackInfo trackInfo, Object marker) {
      this(mediaSource, playlist, trackInfo);
   }

   /**
    * Group form: the three single-object fields are null, and collectMediaSources relies on this
    * to fall through to the sources list.
    */
   public SourceItem(List sources, List playlists, List tracks) {
      this.mediaSource = null;
      this.playlist = null;
      this.trackInfo = null;
      this.sources = sources;
      this.playlists = playlists;
      this.tracks = tracks;
   }

   public SourceItem(List sources, List playlists, List tracks, PlaylistRepositoryApi marker) {
      this(sources, playlists, tracks);
   }

   public final MediaItem3 getPlaylist() {
      return this.playlist;
   }

   public final MediaItem2 getMediaSource() {
      return this.mediaSource;
   }

   public final TrackInfo getTrackInfo() {
      return this.trackInfo;
   }

   public static final class Factory {
      public Factory() {
      }

      /**
       * A single media source is added as it is, and a group adds all of its sources in order;
       * playlist and track items add nothing. For [A, group{B, C}, playlist P] the result is [A,
       * B, C], so the output can be longer than the input, and the list then grows past its
       * initial capacity.
       */
      public final List collectMediaSources(List sourceItems) {
         int size = sourceItems.size();
         ArrayList result = new ArrayList(size);

         for(int index = 0; index < size; ++index) {
            SourceItem item = (SourceItem)sourceItems.get(index);
            MediaItem2 mediaSource = item.getMediaSource();
            if(mediaSource != null) {
               result.add(mediaSource);
            } else {
               // A group whose sources list is null adds nothing.
               List groupSources = item.sources;
               if(groupSources != null) {
                  Iterator iterator = ((Iterable)groupSources).iterator();

                  while(iterator.hasNext()) {
                     MediaItem2 source = (MediaItem2)iterator.next();
                     result.add(source);
                  }
               }
            }
         }

         return (List)result;
      }

      /**
       * Keeps only items built from a single playlist, in input order; the playlists list of a
       * group is not read.
       */
      public final List collectPlaylists(List sourceItems) {
         int size = sourceItems.size();
         ArrayList result = new ArrayList(size);

         for(int index = 0; index < size; ++index) {
            MediaItem3 playlist = ((SourceItem)sourceItems.get(index)).getPlaylist();
            if(playlist != null) {
               result.add(playlist);
            }
         }

         return (List)result;
      }

      public final SourceItem create(ResultItem wrapper) {
         // When more than one parser could accept the same result, the order decides the kind:
         // media source wins over playlist, playlist wins over track info, and group is tried
         // last.
         MediaItem2 mediaSource = MediaItem2.Companion.fromResponse(wrapper);
         if(mediaSource != null) {
            return this.fromMediaSource(mediaSource);
         } else {
            MediaItem3 playlist = MediaItem3.factory.fromContainer(wrapper);
            if(playlist != null) {
               return this.fromPlaylist(playlist);
            } else {
               TrackInfo trackInfo = TrackInfo.FACTORY.fromWrapper(wrapper);
               if(trackInfo != null) {
                  return this.fromTrackInfo(trackInfo);
               } else if(wrapper instanceof MediaGroup) {
                  MediaGroup group = (MediaGroup)wrapper;
                  // Only the sources list is set; playlists and tracks stay null for a group.
                  SourceItem item = new SourceItem(group.sources, (List)null, (List)null, (PlaylistRepositoryApi)null);
                  item.title = group.title;
                  item.type = group.type;
                  item.items = group.items;
                  return item;
               } else {
                  // A result that no parser accepts gives null, and createAll drops it.
                  return null;
               }
            }
         }
      }

      public final List createAll(List wrappers) {
         int size = wrappers.size();
         ArrayList result = new ArrayList(size);

         for(int index = 0; index < size; ++index) {
            ResultItem wrapper = (ResultItem)wrappers.get(index);
            SourceItem item = this.create(wrapper);
            if(item != null) {
               result.add(item);
            }
         }

         return (List)result;
      }

      public final SourceItem fromMediaSource(MediaItem2 mediaSource) {
         // The factory itself is passed as the marker argument, which the constructor ignores.
         SourceItem item = new SourceItem(mediaSource, (MediaItem3)null, (TrackInfo)null, this);
         return item;
      }

      public final SourceItem fromPlaylist(MediaItem3 playlist) {
         SourceItem item = new SourceItem((MediaItem2)null, playlist, (TrackInfo)null, this);
         return item;
      }

      public final SourceItem fromTrackInfo(TrackInfo trackInfo) {
         SourceItem item = new SourceItem((MediaItem2)null, (MediaItem3)null, trackInfo, this);
         return item;
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
