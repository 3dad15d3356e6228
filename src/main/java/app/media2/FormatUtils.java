/*
 * Locale-aware text helpers for durations, clock times, byte sizes and percentages. Number formats
 * are held per thread in ThreadLocal caches, because DecimalFormat is not thread-safe. The two
 * decimal caches build their symbols from the app's current language. The static initializer sets
 * the padding string and the time constants in an order where each constant uses only those set
 * before it.
 */
package app.media2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import app.strings.StringDecoder;

public abstract class FormatUtils {

    public static final HashMap cache = new HashMap();

    public static String repeat(int n) {
        // Joins n copies of a fixed string; an n of zero or less yields an empty string.
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(StringDecoder.decode(-482315685727864L));
        }
        return sb.toString();
    }

    public static String formatSizeWith(double d, DecimalFormat decimalFormat) {
        // Uses 1024 as the step between units.
        return formatBytes(d, decimalFormat, 1024);
    }

    public static DecimalFormat createFormat(String pattern) {
        // Decimal and grouping symbols come from the locale that LocaleUtils parses from the
        // current language.
        return new DecimalFormat(pattern, new DecimalFormatSymbols(LocaleUtils.parseLocale(LocaleUtils.getCurrentLanguage())));
    }

    public static String formatClock(long j) {
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        // Milliseconds are truncated to whole seconds and then split into hours, minutes and
        // seconds. For example, 3,725,000 ms gives 1 h, 2 min and 5 s; hours are not wrapped at
        // 24.
        long div = j / 1000L;
        long div1 = div % 60L;
        long div2 = div / 60L % 60L;
        long div3 = div / 3600L;
        sb.setLength(0);
        return formatter.format(StringDecoder.decode(-482740887490168L), new Object[]{
                Long.valueOf(div3),
                Long.valueOf(div2), Long.valueOf(div1)
        }).toString();
    }

    public static String formatDuration(long j) {
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        long div = j / 1000L;
        long div1 = div % 60L;
        long div2 = (div / 60L) % 60L;
        long div3 = div / 3600L;
        sb.setLength(0);
        // Hours appear only when at least one full hour is present: 3,599,000 ms uses the
        // two-field pattern, while 3,600,000 ms uses the three-field one.
        if (div3 > 0L) {
            return formatter.format(StringDecoder.decode(-482856851607160L), new Object[]{
                    Long.valueOf(div3), Long.valueOf(div2), Long.valueOf(div1)
            }).toString();
        }
        return formatter.format(StringDecoder.decode(-482912686182008L), new Object[]{
                Long.valueOf(div2), Long.valueOf(div1)
        }).toString();
    }

    public static class SizeFormatCache
            extends ThreadLocal<DecimalFormat> {

        public SizeFormatCache() {
        }

        @Override
        public DecimalFormat initialValue() {
            return createFormat(StringDecoder.decode(-481662850698872L));
        }

        public SizeFormatCache(FormatCache marker) {
            this();
        }
    }

    public static class PlainFormatCache
            extends ThreadLocal<DecimalFormat> {

        public PlainFormatCache() {
        }

        @Override
        public DecimalFormat initialValue() {
            return createFormat(StringDecoder.decode(-481688620502648L));
        }

        public PlainFormatCache(FormatCache marker) {
            this();
        }
    }

    public static long unit;

    public static long MILLIS_PER_MINUTE;

    public static long SECONDS_PER_MINUTE;

    public static long SECONDS_PER_HOUR;

    public static long MILLIS_PER_HOUR;

    public static long MILLIS_PER_SECOND;

    public static final SizeFormatCache decimalFormats = new SizeFormatCache();

    public static final PlainFormatCache sizeFormats;

    public static final PercentFormatCache percentFormat;

    public static final String PADDING;

    public static class PercentFormatCache
            extends ThreadLocal<NumberFormat> {

        public PercentFormatCache() {
        }

        @Override
        public NumberFormat initialValue() {
            NumberFormat format = NumberFormat.getPercentInstance();
            // Percentages are rounded to whole numbers, so 0.256 becomes 26 percent.
            format.setMaximumFractionDigits(0);
            return format;
        }

        public PercentFormatCache(FormatCache marker) {
            this();
        }
    }

    public abstract static class FormatCache extends ThreadLocal<DecimalFormat> {
    }

    static {
        // PADDING is built first, then each time constant is derived from those above it. For
        // example, MILLIS_PER_HOUR is 3,600 × 1,000 = 3,600,000.
        PADDING = repeat(10);
        unit = 1L;
        MILLIS_PER_SECOND = 1000L * unit;
        SECONDS_PER_MINUTE = 60L * unit;
        MILLIS_PER_MINUTE = (SECONDS_PER_MINUTE * MILLIS_PER_SECOND);
        SECONDS_PER_HOUR = 60L * SECONDS_PER_MINUTE;
        MILLIS_PER_HOUR = (SECONDS_PER_HOUR * MILLIS_PER_SECOND);
        sizeFormats = new PlainFormatCache();
        percentFormat = new PercentFormatCache();
    }

    public static String formatSize(double d) {
        // Formats with this thread's plain-format instance and 1024-based units.
        return formatSizeWith(d, sizeFormats.get());
    }

    public static String formatBytes(double d, DecimalFormat decimalFormat, long l) {
        long l5;
        // A step of 0 defaults to 1024. The higher thresholds are the step squared and cubed, for
        // example 1,048,576 and 1,073,741,824.
        if (l == 0)
            l = 1024L;
        long l6 = l * l;
        l5 = l6 * l;
        if (decimalFormat == null)
            decimalFormat = sizeFormats.get();
        StringBuilder sb = new StringBuilder();
        // Zero and negative sizes return a fixed label.
        if (d <= 0.0D)
            return sb.append(StringDecoder.decode(-482955635854968L)).toString();
        // Checks run from the largest unit down, each strictly above its threshold, so exactly
        // 1024 stays in the smallest unit. For example, 1,536 with step 1024 is formatted as 1.5
        // in the second unit.
        if (d > (double) l5)
            return sb.append(decimalFormat.format(d / (double) l5)).append(StringDecoder.decode(-482972815724152L)).toString();
        if (d > (double) l6)
            return sb.append(decimalFormat.format(d / (double) l6)).append(StringDecoder.decode(-482985700626040L)).toString();
        if (d > (double) l) {
            sb.append(decimalFormat.format(d / (double) l));
            sb.append(StringDecoder.decode(-482998585527928L));
        } else {
            // Below the first threshold the value is cut to an int, dropping any fraction.
            sb.append((int) d);
            sb.append(StringDecoder.decode(-483011470429816L));
        }
        return sb.toString();
    }
}
