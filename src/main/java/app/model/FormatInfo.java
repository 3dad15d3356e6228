/*
 * Holds the properties of one media format, filled from a JSON object by fromJson and copied by
 * clone. Each field is read with an opt call, so no key is required.
 */
package app.model;

import app.strings.StringDecoder;

import org.json.JSONObject;

public class FormatInfo implements Cloneable {
    public String title;
    public String host;
    public int fps;
    public String url;
    public String codec;
    public String language;
    public String mimeType;
    public int width;
    public int height;
    public String protocol;

    /**
     * Missing string keys yield the library's empty-string default and missing numbers yield 0, so
     * an absent value cannot be told apart from an explicit zero or empty string.
     */
    public static FormatInfo fromJson(JSONObject jobj) {
        FormatInfo ret = new FormatInfo();
        ret.setUrl(jobj.optString(StringDecoder.decode(-1793534841458296L)));
        ret.setCodec(jobj.optString(StringDecoder.decode(-1793560611262072L)));
        ret.setLanguage(jobj.optString(StringDecoder.decode(-1793590676033144L)));
        ret.setMimeType(jobj.optString(StringDecoder.decode(-1793629330738808L)));
        ret.setProtocol(jobj.optString(StringDecoder.decode(-1793672280411768L)));
        ret.setTitle(jobj.optString(StringDecoder.decode(-1793698050215544L)));
        ret.setHost(jobj.optString(StringDecoder.decode(-1793723820019320L)));
        ret.setFps(jobj.optInt(StringDecoder.decode(-1793775359626872L)));
        ret.setWidth(jobj.optInt(StringDecoder.decode(-1793839784136312L)));
        ret.setHeight(jobj.optInt(StringDecoder.decode(-1793899913678456L)));
        return ret;
    }

    public void setCodec(String codec2) {
        this.codec = codec2;
    }

    public void setHost(String host2) {
        this.host = host2;
    }

    public void setProtocol(String protocol2) {
        this.protocol = protocol2;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }

    public void setMimeType(String mimeType2) {
        this.mimeType = mimeType2;
    }

    public void setLanguage(String language2) {
        this.language = language2;
    }

    public void setWidth(int width2) {
        this.width = width2;
    }

    public void setHeight(int height2) {
        this.height = height2;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public void setFps(int fps2) {
        this.fps = fps2;
    }

    @Override
    public FormatInfo clone() throws CloneNotSupportedException {
        return (FormatInfo) super.clone();
    }
}
