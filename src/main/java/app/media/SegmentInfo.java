/*
 * A paging record of six counters and a list of string items, read from and written to a
 * JSONObject. fromJson reads every counter with optInt, so missing keys become 0, and copies the
 * items array as strings when one is present. toJson writes the same fields back and always emits
 * an items array. The read keys and write keys are separate decoded constants.
 */
package app.media;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class SegmentInfo implements Cloneable {
    public int count;
    public int limit;

    public int size;
    public int index;
    public int total;
    public List items;
    public int page;

    /**
     * The parameter order (items, page, count, limit, total, index, size) differs from the field
     * order, so callers must match it positionally.
     */
    public SegmentInfo(List items, int page, int count, int limit, int total, int index, int size) {
        this.items = items;
        this.limit = limit;
        this.total = total;
        this.page = page;
        this.count = count;
        this.index = index;
        this.size = size;
    }

    public static SegmentInfo fromJson(JSONObject json) throws JSONException {
        SegmentInfo segmentInfo = new SegmentInfo();
        List arrayList = null;
        // optJSONArray returns null when the key is missing or does not hold an array.
        JSONArray itemsArray = json.optJSONArray(StringDecoder.decode(-1760373398965880L));
        segmentInfo.count = json.optInt(StringDecoder.decode(-1760394873802360L));
        segmentInfo.page = json.optInt(StringDecoder.decode(-1760446413409912L));
        segmentInfo.limit = json.optInt(StringDecoder.decode(-1760493658050168L));
        segmentInfo.index = json.optInt(StringDecoder.decode(-1760540902690424L));
        segmentInfo.size = json.optInt(StringDecoder.decode(-1760605327199864L));
        segmentInfo.total = json.optInt(StringDecoder.decode(-1760669751709304L));
        // Without an items array, items stays null. toJson then writes an empty array.
        if (itemsArray != null) {
            // 50 is only the initial capacity. The list grows past it as needed.
            arrayList = new ArrayList(50);
            for (int i = 0; i < itemsArray.length(); i++) {
                arrayList.add(itemsArray.getString(i));
            }
            segmentInfo.setItems(arrayList);
        }
        return segmentInfo;
    }

    public int getSize() {
        return this.size;
    }

    public int getLimit() {
        return this.limit;
    }

    public List getItems() {
        return this.items;
    }

    public int getTotal() {
        return this.total;
    }

    public int getCount() {
        return this.count;
    }

    public int getPage() {
        return this.page;
    }

    public void setItems(List list) {
        this.items = list;
    }

    /**
     * Returns null instead of throwing if any put fails.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(-1760742766153336L), getCount());
            json.put(StringDecoder.decode(-1760794305760888L), getPage());
            json.put(StringDecoder.decode(-1760841550401144L), getTotal());
            json.put(StringDecoder.decode(-1760914564845176L), getLimit());
            json.put(StringDecoder.decode(-1760961809485432L), getIndex());
            json.put(StringDecoder.decode(-1761026233994872L), getSize());
            JSONArray itemsArray = new JSONArray();
            if (getItems() != null) {
                Iterator<String> it = getItems().iterator();
                while (it.hasNext()) {
                    itemsArray.put(it.next());
                }
            }
            json.put(StringDecoder.decode(-1761090658504312L), itemsArray);
            return json;
        } catch (JSONException unused) {
            return null;
        }
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Used by fromJson. All counters start at 0 and items at null.
     */
    public SegmentInfo() {
    }
}
