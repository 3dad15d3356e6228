/*
 * Groups a list of Track objects with a title, subtitle and author. fromJson builds each track
 * with Track.fromJson. clone copies the list track by track, so the copy can be changed without
 * touching the original.
 */
package app.model;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamGroup implements Cloneable {
    public List<Track> tracks;
    public String title;
    public String subtitle;
    public String author;

    public static StreamGroup fromJson(JSONObject jobj) throws JSONException {
        StreamGroup ret = new StreamGroup();
        ret.setTitle(jobj.optString(StringDecoder.decode(-1796223490985592L)));
        ret.setSubtitle(jobj.optString(StringDecoder.decode(-1796249260789368L)));
        ret.setAuthor(jobj.optString(StringDecoder.decode(-1796266440658552L)));
        // tracks stays null, not empty, when the array key is missing.
        JSONArray jarr = jobj.optJSONArray(StringDecoder.decode(-1796283620527736L));
        if (jarr != null) {
            List<Track> t = new ArrayList<>();
            for (int i = 0; i < jarr.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, which
                // aborts the whole parse.
                t.add(Track.fromJson(jarr.getJSONObject(i)));
            }
            ret.setTracks(t);
        }
        return ret;
    }

    public void setTracks(List<Track> tracks2) {
        this.tracks = tracks2;
    }

    public void setAuthor(String author2) {
        this.author = author2;
    }

    public List<Track> getTracks() {
        return this.tracks;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public void setSubtitle(String subtitle2) {
        this.subtitle = subtitle2;
    }

    @Override
    public StreamGroup clone() throws CloneNotSupportedException {
        // super.clone alone would share the list, so a new list of cloned tracks replaces it.
        StreamGroup clone = (StreamGroup) super.clone();
        if (this.tracks != null) {
            List<Track> newTracks = new ArrayList<>();
            for (Track track : this.tracks) {
                newTracks.add(track.clone());
            }
            clone.setTracks(newTracks);
        }
        return clone;
    }
}
