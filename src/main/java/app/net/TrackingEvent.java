/*
 * Collects named parameters for an analytics event in a map, storing the event name under a
 * reserved key and keeping the screen name apart. Setters return this so calls chain, as
 * UrlRewriter.trackRewrite does. Dates are turned into text through a shared formatter before they
 * are stored.
 */
package app.net;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.strings.StringDecoder;

public class TrackingEvent implements AnalyticsEvent {

    public static final String TAG = StringDecoder.decode(-946657485000312L);
    public static SimpleDateFormat dateFormat;
    public final Map params = new HashMap<>();
    public String screenName;

    @Override
    public AnalyticsEvent addParam(String key, Object value) {
        // Null values are dropped, and any earlier value under the same key stays.
        if (value == null) {
            return this;
        }

        if (value instanceof Date) {
            // Dates are stored as formatted strings; if formatting throws, the raw Date is stored
            // instead.
            try {
                value = formatDate((Date) value);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        this.params.put(key, value);
        return this;
    }

    @Override
    public AnalyticsEvent setEventName(String name) {
        // A null or empty name is ignored, leaving any earlier name in place.
        if (!TextUtils.isEmpty(name)) {
            params.put(StringDecoder.decode(-946425556766328L), name);
        }
        return this;
    }

    @Override
    public void flush() {

    }

    public String getScreenName() {
        return screenName;
    }

    public AnalyticsEvent setScreenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-946455621537400L) + getScreenName());
        // The event name is printed first, then every other entry in HashMap iteration order,
        // which is not insertion order.
        sb.append(StringDecoder.decode(-946515751079544L) + params.get(StringDecoder.decode(-946567290687096L)) + StringDecoder.decode(-946597355458168L));

        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            if (!TextUtils.equals(key, StringDecoder.decode(-946605945392760L))) {
                Object value = params.get(key);
                sb.append(key + StringDecoder.decode(-946636010163832L) + value + StringDecoder.decode(-946644600098424L));
            }
        }
        return sb.toString();
    }

    /**
     * Creates the shared formatter on first use with Locale.US, so digits and month names do not
     * follow the device locale.
     */
    public final synchronized String formatDate(Date date) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(-946292412780152L), Locale.US);
        }
        return dateFormat.format(date);
    }
}
