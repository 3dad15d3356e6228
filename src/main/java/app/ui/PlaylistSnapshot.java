/*
 * Parcelable record of a playlist: a title taken from the playlist URI, the media ids of its
 * items, and a creation timestamp. create stamps the current time, and the list constructor keeps
 * only getMediaId() of each item. The Parcel constructor reads the fields back in the same order
 * writeToParcel writes them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.easy.app.MediaItem2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlaylistSnapshot implements Parcelable {
    public final String title;

    public final List entries;
    public final long timestamp;
    public static final Creator<PlaylistSnapshot> CREATOR = new SnapshotCreator();

    public static class SnapshotCreator implements Parcelable.Creator {
        @Override
        public PlaylistSnapshot createFromParcel(Parcel p) {
            return new PlaylistSnapshot(p);
        }

        @Override
        public PlaylistSnapshot[] newArray(int size) {
            return new PlaylistSnapshot[size];
        }
    }

    /**
     * Fails through NullChecks on a null list before any timestamp is taken.
     */
    public static PlaylistSnapshot create(List<MediaItem2> list, String playlistUri) {
        NullChecks.checkNonNull(list);
        return new PlaylistSnapshot(list, playlistUri, System.currentTimeMillis());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(this.title);
        // Written as a string list, so the Parcel constructor must read it back with
        // createStringArrayList; changing the field order on either side breaks restoration.
        dest.writeStringList(this.entries);
        dest.writeLong(this.timestamp);
    }

    public PlaylistSnapshot(List<MediaItem2> list, String playlistUri, long timestamp) {
        NullChecks.checkNonNull(list);
        NullChecks.checkNonNull(playlistUri);
        this.title = playlistUri;
        this.entries = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Only ids are kept, so three items yield a three-element list of their media ids in
            // iteration order.
            this.entries.add(((MediaItem2) it.next()).getMediaId());
        }
        this.timestamp = timestamp;
    }

    public PlaylistSnapshot(Parcel p) {
        this.title = p.readString();
        this.entries = p.createStringArrayList();
        this.timestamp = p.readLong();
    }


}
