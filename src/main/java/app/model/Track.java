/*
 * Holds one track's label, language, bitrate and codec, filled from JSON by fromJson and copied by
 * clone.
 */
package app.model;

import app.strings.StringDecoder;

import org.json.JSONObject;

public class Track implements Cloneable {
    public String language;
    public long bitrate;
    public String codec;
    public String label;

    public static Track fromJson(JSONObject jobj) {
        Track ret = new Track();
        ret.setLabel(jobj.optString(StringDecoder.decode(-1793165474270840L)));
        ret.setLanguage(jobj.optString(StringDecoder.decode(-1793191244074616L)));
        // The bitrate is read as an int and widened to long, and a missing key gives 0.
        ret.setBitrate(jobj.optInt(StringDecoder.decode(-1793247078649464L)));
        ret.setCodec(jobj.optString(StringDecoder.decode(-1793320093093496L)));
        return ret;
    }

    public void setBitrate(long bitrate2) {
        this.bitrate = bitrate2;
    }

    public void setLabel(String label2) {
        this.label = label2;
    }

    public void setCodec(String codec2) {
        this.codec = codec2;
    }

    public void setLanguage(String language2) {
        this.language = language2;
    }

    @Override
    public Track clone() throws CloneNotSupportedException {
        return (Track) super.clone();
    }
}
