/*
 * Holds one source entry, with its name, host, path, priority and size, read from a JSON object by
 * fromJson and copied by clone.
 */
package app.model;

import app.strings.StringDecoder;

import org.json.JSONObject;

public class SourceInfo implements Cloneable {
    public String name;
    public String host;
    public String path;
    public int priority;
    public long size;

    /**
     * Every key is optional: missing strings become the library's empty default and missing
     * numbers become 0.
     */
    public static SourceInfo fromJson(JSONObject jobj) {
        SourceInfo ret = new SourceInfo();
        ret.setName(jobj.optString(StringDecoder.decode(-1796090346999416L)));
        ret.setHost(jobj.optString(StringDecoder.decode(-1796116116803192L)));
        ret.setPath(jobj.optString(StringDecoder.decode(-1796133296672376L)));
        ret.setPriority(jobj.optInt(StringDecoder.decode(-1796163361443448L)));
        ret.setSize(jobj.optLong(StringDecoder.decode(-1796202016149112L)));
        return ret;
    }

    public void setPath(String path2) {
        this.path = path2;
    }

    public void setHost(String host2) {
        this.host = host2;
    }

    public void setSize(long size2) {
        this.size = size2;
    }

    public void setPriority(int priority2) {
        this.priority = priority2;
    }

    public void setName(String name2) {
        this.name = name2;
    }

    @Override
    public SourceInfo clone() throws CloneNotSupportedException {
        return (SourceInfo) super.clone();
    }
}
