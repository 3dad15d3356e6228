/*
 * Describes one media entry: its URL, request headers, naming, MIME type, size and dimensions, and
 * timing values taken from the URL. Items come from fromJson, the static create factories or
 * MediaItemBuilder. They leave as JSON through toJson or as a Parcel through writeToParcel, which
 * the Parcel constructor must read in the same order. setUrl drives the derived state: each call
 * recomputes expiry from a query parameter and can fill in duration, so the order of setter calls
 * decides which duration survives. Headers are held as a map from each name to a list of values.
 */
package app.model;

import app.formats.QualityFormat;
import app.media.CommonUtils;
import app.media.PathUtils;
import app.strings.StringDecoder;
import app.mime.MimeUtils;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaItem2 implements Cloneable, Parcelable {
    /**
     * Recreates items from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<MediaItem2> CREATOR = new MediaItemCreator();
    /**
     * A shared placeholder item whose only set value is a fixed tag.
     */
    public static final MediaItem2 DEFAULT = new MediaItemBuilder().setTag(StringDecoder.decode(-1793023740350072L)).build();
    public String caption;
    public long contentLength;
    public long duration;
    public boolean enabled;
    /**
     * Epoch seconds, as setExpiresAt compares it with the current time divided by 1000; -1 when
     * unknown.
     */
    public long expiresAt;
    public String fileName;
    /**
     * Raw map from header name to a List of String values, so callers cast entries themselves.
     */
    public Map headers;
    public int height;
    public String label;
    public String mimeType;
    public String name;
    public int quality;
    public long size;
    public String tag;
    /**
     * Seconds left until expiresAt at the time it was last set, or -1 when unknown or already
     * past.
     */
    public long ttl;
    public String url;
    public int width;

    public static class MediaItemCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public MediaItem2 createFromParcel(Parcel source) {
            return new MediaItem2(source);
        }

        @Override // android.os.Parcelable.Creator
        public MediaItem2[] newArray(int size) {
            return new MediaItem2[size];
        }
    }

    /**
     * -1 marks expiresAt and ttl as unknown, and items start enabled.
     */
    public MediaItem2() {
        this.expiresAt = -1;
        this.ttl = -1;
        this.enabled = true;
    }

    /**
     * Wraps each value in a one-element list. Null or empty input gives a new empty map, never
     * null, and the result is a HashMap, so later put calls on it work.
     */
    public static Map toListHeaders(Map<String, String> headerMap) {
        Map<String, List<String>> ret = new HashMap<>();
        if (headerMap == null || headerMap.isEmpty()) {
            return ret;
        }
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            ret.put(entry.getKey(), Arrays.asList(entry.getValue()));
        }
        return ret;
    }

    public static MediaItem2 createWithTag(String url, String headerValue, String name, String tag) {
        MediaItem2 item = createBasic(url, headerValue, name);
        item.setTag(tag);
        return item;
    }

    /**
     * fileName is set from the URL's extension, which getMimeType can later look up. setUrl runs
     * while duration is still 0, so a duration query parameter may be applied. Headers are created
     * only when headerValue is non-null; otherwise they stay null.
     */
    public static MediaItem2 createBasic(String url, String headerValue, String name) {
        MediaItem2 item = new MediaItem2();
        item.setName(name);
        item.setFileName(PathUtils.getExtension(url));
        item.setUrl(url);
        if (headerValue != null) {
            Map<String, String> newHeaders = new HashMap<>();
            newHeaders.put(StringDecoder.decode(-1791623581011576L), headerValue);
            item.setHeaders(toListHeaders(newHeaders));
        }
        return item;
    }

    public static MediaItem2 createWithDetails(String url, String headerValue, String name, String fileName, String extraHeaderValue, String tag, long duration) {
        MediaItem2 item = createBasic(url, headerValue, name);
        // Relies on a non-null headerValue, because only then does createBasic create the header
        // map this put adds to.
        item.getHeaders().put(StringDecoder.decode(-1791095300034168L), Collections.singletonList(extraHeaderValue));
        item.setFileName(fileName);
        // Replaces any duration that setUrl parsed from the URL inside createBasic.
        item.setDuration(duration);
        item.setTag(tag);
        return item;
    }

    /**
     * Reads each field with an opt call, so no key is required. enabled defaults to true when
     * absent, matching the constructor.
     */
    public static MediaItem2 fromJson(JSONObject obj) throws JSONException {
        MediaItem2 item = new MediaItem2();
        item.setName(obj.optString(StringDecoder.decode(-1791172609445496L)));
        item.setTag(obj.optString(StringDecoder.decode(-1791198379249272L)));
        item.setMimeType(obj.optString(StringDecoder.decode(-1791215559118456L)));
        // Duration is set before the URL, so a positive stored duration stops setUrl from
        // replacing it with one parsed from the query.
        item.setDuration(obj.optInt(StringDecoder.decode(-1791237033954936L)));
        item.setLabel(obj.optString(StringDecoder.decode(-1791258508791416L)));
        item.setUrl(obj.optString(StringDecoder.decode(-1791292868529784L)));
        item.setWidth(obj.optInt(StringDecoder.decode(-1791344408137336L)));
        item.setHeight(obj.optInt(StringDecoder.decode(-1791378767875704L)));
        item.setFileName(obj.optString(StringDecoder.decode(-1791404537679480L)));
        item.setSize(obj.optLong(StringDecoder.decode(-1791421717548664L)));
        item.setQuality(obj.optInt(StringDecoder.decode(-1791460372254328L)));
        item.setCaption(obj.optString(StringDecoder.decode(-1791507616894584L)));
        JSONObject head = obj.optJSONObject(StringDecoder.decode(-1791550566567544L));
        // Each header key may hold an array of strings or a single value. Array entries are kept
        // in order, and a key whose array gives no values is dropped. A single value becomes a
        // one-element list.
        if (head != null) {
            Iterator iter = head.keys();
            Map<String, List<String>> listHeaders = new HashMap<>();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                JSONArray array = head.optJSONArray(key);
                if (array != null) {
                    List<String> values = new LinkedList<>();
                    for (int i = 0; i < array.length(); i++) {
                        String arrVal = array.getString(i);
                        if (arrVal != null) {
                            values.add(arrVal);
                        }
                    }
                    if (!values.isEmpty()) {
                        listHeaders.put(key, values);
                    }
                } else {
                    String value = head.optString(key);
                    if (value != null) {
                        listHeaders.put(key, Arrays.asList(value));
                    }
                }
            }
            item.setHeaders(listHeaders);
        }
        item.setEnabled(obj.optBoolean(StringDecoder.decode(-1791584926305912L), true));
        return item;
    }

    /**
     * Collects values for a new item. build applies them through the item's setters, so setUrl
     * still derives duration and expiry.
     */
    public static class MediaItemBuilder {
        public long contentLength;
        public long duration;
        public String fileName;
        public Map headers;
        public int height;
        public String mimeType;
        public String name;
        public long size;
        public String tag;
        public String url;
        public int width;

        public MediaItemBuilder() {
        }

        /**
         * Takes the name, tag and MIME type from the format, and stores the format's quality id as
         * the width.
         */
        public MediaItemBuilder(QualityFormat format) {
            setName(format.getAlias());
            setTag(format.getTag());
            setMimeType(format.getMime());
            setWidth(format.getQualityId());
        }

        public MediaItemBuilder setName(String name2) {
            this.name = name2;
            return this;
        }

        public MediaItemBuilder setTag(String tag2) {
            this.tag = tag2;
            return this;
        }

        public MediaItemBuilder setMimeType(String mimeType2) {
            this.mimeType = mimeType2;
            return this;
        }

        public MediaItemBuilder setWidth(int width2) {
            this.width = width2;
            return this;
        }

        public MediaItemBuilder setFileName(String fileName2) {
            this.fileName = fileName2;
            return this;
        }

        public MediaItemBuilder setDuration(long duration2) {
            this.duration = duration2;
            return this;
        }

        /**
         * Duration is set before the URL, so a positive builder duration is kept; with 0, a
         * duration from the URL query may be used.
         */
        public MediaItem2 build() {
            MediaItem2 item = new MediaItem2();
            item.setName(this.name);
            item.setTag(this.tag);
            item.setMimeType(this.mimeType);
            item.setDuration(this.duration);
            item.setUrl(this.url);
            item.setWidth(this.width);
            item.setHeight(this.height);
            item.setFileName(this.fileName);
            item.setHeaders(this.headers);
            item.setContentLength(this.contentLength);
            item.setSize(this.size);
            return item;
        }
    }

    public void setName(String name2) {
        this.name = name2;
    }

    public void setTag(String tag2) {
        this.tag = tag2;
    }

    /**
     * Reads a fixed query parameter as a long. It returns -1 for an empty URL or a missing or
     * empty parameter. It also returns -1 for an opaque URI, because Uri.getQueryParameter throws
     * for those, and for a value that is not an integer. For example, "90" gives 90 and "abc"
     * gives -1.
     */
    public static long parseDuration(String url2) {
        if (TextUtils.isEmpty(url2)) {
            return -1;
        }
        Uri uri = Uri.parse(url2);
        if (uri.isOpaque()) {
            return -1;
        }
        String result = uri.getQueryParameter(StringDecoder.decode(-1791657940749944L));
        if (TextUtils.isEmpty(result)) {
            return -1;
        }
        try {
            return Long.parseLong(result);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void setDuration(long duration2) {
        this.duration = duration2;
    }

    public void setUrl(String url2) {
        this.url = url2;
        // Only a non-positive duration is replaced, and not for URLs that CommonUtils.isMediaPath
        // accepts. Expiry is recomputed on every call, so a URL without the parameter sets
        // expiresAt to -1 but leaves ttl as it was.
        if (this.duration <= 0 && !CommonUtils.isMediaPath(url2)) {
            setDuration(parseDuration(url2));
        }
        setExpiresAt(parseExpiry(url2));
    }

    public void setContentLength(long contentLength2) {
        this.contentLength = contentLength2;
    }

    public void setHeaders(Map headers2) {
        this.headers = headers2;
    }

    public void setMimeType(String mimeType2) {
        this.mimeType = mimeType2;
    }

    public String getName() {
        return this.name;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public String getTag() {
        return this.tag;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public String getMimeType() {
        // When no MIME type is stored, MimeTypeMap looks up fileName as a bare extension, as
        // createBasic stores it. A value that is not a known extension yields null.
        return !TextUtils.isEmpty(this.mimeType) ? this.mimeType : MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.fileName);
    }

    public void setCaption(String caption2) {
        this.caption = caption2;
    }

    public String getCaption() {
        return this.caption;
    }

    public void setFileName(String fileName2) {
        this.fileName = fileName2;
    }

    // Falls back to the extension derived from the MIME type
    public String getFileName() {
        // toJson calls this getter, so the derived extension is what gets serialized when fileName
        // is empty.
        return !TextUtils.isEmpty(this.fileName) ? this.fileName : MimeUtils.getExtension(this.mimeType);
    }

    public String toString() {
        // Builds a debug description of every field, headers included, using fixed labels.
        return StringDecoder.decode(-1791679415586424L) + this.name + "'" + StringDecoder.decode(-1791743840095864L) + this.tag + "'"
                + StringDecoder.decode(-1791778199834232L) + this.quality + StringDecoder.decode(-1791834034409080L) + this.mimeType + "'"
                + StringDecoder.decode(-1791872689114744L) + this.duration + StringDecoder.decode(-1791907048853112L) + this.size + StringDecoder.decode(-1791958588460664L) + this.label
                + "'" + StringDecoder.decode(-1792010128068216L) + this.url + "'" + StringDecoder.decode(-1792078847544952L) + this.expiresAt
                + StringDecoder.decode(-1792138977087096L) + this.ttl + StringDecoder.decode(-1792199106629240L) + this.width + StringDecoder.decode(-1792246351269496L) + this.height
                + StringDecoder.decode(-1792285005975160L) + this.fileName + "'" + StringDecoder.decode(-1792319365713528L) + this.headers
                + StringDecoder.decode(-1792366610353784L) + this.contentLength + StringDecoder.decode(-1792456804667000L) + this.caption + "'"
                + StringDecoder.decode(-1792516934209144L) + this.enabled + "'}";
    }

    /**
     * If the URL starts with a fixed prefix, ignoring case, its first 8 characters are replaced by
     * another fixed prefix. Other URLs, null and empty strings are returned unchanged.
     */
    public static String normalizeUrl(String url2) {
        if (!TextUtils.isEmpty(url2) && url2.toLowerCase().startsWith(StringDecoder.decode(-1791022285590136L))) {
            return StringDecoder.decode(-1791060940295800L) + url2.substring(8);
        }
        return url2;
    }

    /**
     * Assigns url directly, so unlike setUrl it does not recompute duration or expiry.
     */
    public void normalize() {
        this.url = normalizeUrl(this.url);
    }

    public boolean isVideo() {
        return MimeUtils.getMediaType(this.mimeType) == MimeUtils.MediaType.VIDEO;
    }

    public boolean isAudio() {
        return MimeUtils.getMediaType(this.mimeType) == MimeUtils.MediaType.AUDIO;
    }

    /**
     * Image MIME types are never documents. Otherwise the lower-cased fileName must appear in
     * DOCUMENT_EXTENSIONS, so fileName is treated as an extension here as well; a null fileName is
     * looked up as null.
     */
    public boolean isDocument() {
        if (MimeUtils.getMediaType(this.mimeType) == MimeUtils.MediaType.IMAGE) {
            return false;
        }
        if (MimeUtils.DOCUMENT_EXTENSIONS.contains(this.fileName == null ? null : this.fileName.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and changing one order without
     * the other misaligns every later field. size, expiresAt and ttl are not in the parcel, so a
     * recreated item has size 0 and expiresAt and ttl at -1. url is assigned without setUrl's
     * derivations.
     */
    public MediaItem2(Parcel in) {
        this.expiresAt = -1;
        this.ttl = -1;
        this.enabled = true;
        this.name = in.readString();
        this.tag = in.readString();
        this.mimeType = in.readString();
        this.duration = in.readLong();
        this.url = in.readString();
        this.label = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.fileName = in.readString();
        this.quality = in.readInt();
        int headerSize = in.readInt();
        // The count read first tells how many name and list pairs follow.
        this.headers = new HashMap(headerSize);
        for (int i = 0; i < headerSize; i++) {
            this.headers.put(in.readString(), in.createStringArrayList());
        }
        this.contentLength = in.readLong();
        this.caption = in.readString();
        this.enabled = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.tag);
        dest.writeString(this.mimeType);
        dest.writeLong(this.duration);
        dest.writeString(this.url);
        dest.writeString(this.label);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.fileName);
        dest.writeInt(this.quality);
        // A null map is written as a count of 0, so it comes back as an empty map rather than
        // null.
        if (this.headers == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(this.headers.size());
            for (Map.Entry<String, List<String>> entry : (Set<Map.Entry<String, List<String>>>) this.headers.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeStringList(entry.getValue());
            }
        }
        dest.writeLong(this.contentLength);
        dest.writeString(this.caption);
        dest.writeInt(this.enabled ? 1 : 0);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Uses getMimeType and getFileName, so fallback values are written as if they were stored. It
     * returns null on any JSONException. Header lists become JSON arrays, which fromJson reads
     * back as lists.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(-1792572768783992L), getName());
            obj.put(StringDecoder.decode(-1792598538587768L), getTag());
            obj.put(StringDecoder.decode(-1792615718456952L), getMimeType());
            obj.put(StringDecoder.decode(-1792637193293432L), getDuration());
            obj.put(StringDecoder.decode(-1792658668129912L), getLabel());
            obj.put(StringDecoder.decode(-1792693027868280L), getUrl());
            obj.put(StringDecoder.decode(-1792744567475832L), getWidth());
            obj.put(StringDecoder.decode(-1792778927214200L), getHeight());
            obj.put(StringDecoder.decode(-1792804697017976L), getFileName());
            obj.put(StringDecoder.decode(-1792821876887160L), getSize());
            obj.put(StringDecoder.decode(-1792860531592824L), this.quality);
            obj.put(StringDecoder.decode(-1792907776233080L), this.caption);
            Map map = getHeaders();
            if (map != null) {
                JSONObject headersObj = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    JSONArray array = new JSONArray();
                    for (String value : (List<String>) entry.getValue()) {
                        array.put(value);
                    }
                    headersObj.put((String) entry.getKey(), array);
                }
                obj.put(StringDecoder.decode(-1792950725906040L), headersObj);
            }
            obj.put(StringDecoder.decode(-1792985085644408L), this.enabled);
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }

    public void setQuality(int quality2) {
        this.quality = quality2;
    }

    public String getLabel() {
        return this.label;
    }

    public int getQuality() {
        return this.quality;
    }

    public void setHeight(int height2) {
        this.height = height2;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getHeight() {
        return this.height;
    }

    public int getPackedDimensions() {
        return packDimensions(this.width, this.height);
    }

    /**
     * Computes width times 256 plus height; for example, width 2 and height 10 give 522.
     */
    public static int packDimensions(int width2, int height2) {
        return (width2 * 256) + height2;
    }

    /**
     * Follows the same rules as parseDuration on a different query parameter, returning -1 on any
     * failure.
     */
    public static long parseExpiry(String url2) {
        if (TextUtils.isEmpty(url2)) {
            return -1;
        }
        Uri uri = Uri.parse(url2);
        if (uri.isOpaque()) {
            return -1;
        }
        String result = uri.getQueryParameter(StringDecoder.decode(-1791142544674424L));
        if (TextUtils.isEmpty(result)) {
            return -1;
        }
        try {
            return Long.parseLong(result);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void setExpiresAt(long expiresAt2) {
        this.expiresAt = expiresAt2;
        if (expiresAt2 != -1) {
            // ttl is the seconds from now until expiresAt; for example, a time 1000 seconds ahead
            // gives 1000, and a past time gives -1. Passing -1 leaves ttl unchanged.
            long remaining = expiresAt2 - (System.currentTimeMillis() / 1000);
            this.ttl = remaining;
            this.ttl = remaining >= 0 ? remaining : -1;
        }
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }

    public void setLabel(String label2) {
        this.label = label2;
    }

    public void setSize(long size2) {
        this.size = size2;
    }

    public void setWidth(int width2) {
        this.width = width2;
    }

    public long getSize() {
        return this.size;
    }

    @Override
    public MediaItem2 clone() throws CloneNotSupportedException {
        // Copies the header map, so puts on the clone do not reach the original, though the value
        // lists are still shared.
        MediaItem2 item = (MediaItem2) super.clone();
        if (this.headers != null) {
            item.headers = new HashMap(this.headers);
        }
        return item;
    }
}
