/*
 * URL helpers: resolving, splitting by regex groups, form encoding and decoding, parsing a query
 * into a map, and normalize. normalize rebuilds a URL by copying the scheme and authority, then
 * re-encoding the path segment by segment, the query pair by pair and the fragment. All of these
 * go through appendEncoded, which keeps characters in safeUrlChars and valid percent escapes, and
 * turns runs of other characters into UTF-8 percent escapes through appendPercentEncoded.
 * safeUrlChars is filled in the static block before any of these methods can run.
 */
package app.media;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.StringDecoder;

public abstract class UrlUtils {
    /**
     * Indexed by char value. BitSet.get returns false beyond the bits set, so every character
     * above 255 counts as unsafe and is encoded.
     */
    public static BitSet safeUrlChars = new BitSet(256);
    public static final Charset utf8Charset = Charset.forName(StringDecoder.decode(-1575346207854200L));
    public static final Pattern urlPattern = Pattern.compile(StringDecoder.decode(-1575367682690680L));

    public static String resolve(String str, String str2) {
        try {
            return new URL(new URL(str), str2).toString();
        } catch (MalformedURLException unused) {
            return null;
        }
    }

    /**
     * Returns null for null input or when the whole string does not match urlPattern. getAuthority
     * below reads group 4 of the same pattern.
     */
    public static String getScheme(String str) {
        if (str != null) {
            Matcher matcher = urlPattern.matcher(str);
            if (matcher.matches()) {
                return matcher.group(2);
            }
        }
        return null;
    }

    public static String getAuthority(String str) {
        Matcher matcher = urlPattern.matcher(str);
        if (matcher.matches()) {
            return matcher.group(4);
        }
        return null;
    }

    /**
     * Empty or null input returns a fixed constant instead of calling the decoder. A decoder
     * exception becomes null.
     */
    public static String decode(String str) {
        if (StringUtils.isEmpty(str)) {
            return StringDecoder.decode(-1575019790339704L);
        }
        try {
            return URLDecoder.decode(str, StringDecoder.decode(-1575024085307000L));
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    public static String encodeComponent(String str) {
        return encode(str, true);
    }

    /**
     * Null and empty strings come back as they are. With z false, the encoded text has one more
     * replacement applied. encodeComponent always passes true, so it skips that step.
     */
    public static String encode(String str, boolean z) {
        if (StringUtils.isNotEmpty(str)) {
            try {
                str = URLEncoder.encode(str, StringDecoder.decode(-1575049855110776L));
            } catch (UnsupportedEncodingException unused) {
                str = null;
            }
        }
        return (str == null || z) ? str : str.replace(StringDecoder.decode(-1575075624914552L), StringDecoder.decode(-1575084214849144L));
    }

    static {
        // Marks a–z, A–Z and 0–9, then nine single characters. The set includes '/' and ':', so
        // those are copied rather than escaped.
        int i = 97;
        while (i <= 122) {
            safeUrlChars.set(i);
            i++;
        }
        int i2 = 65;
        while (i2 <= 90) {
            safeUrlChars.set(i2);
            i2++;
        }
        int i3 = 48;
        while (i3 <= 57) {
            safeUrlChars.set(i3);
            i3++;
        }
        safeUrlChars.set(43);
        safeUrlChars.set(45);
        safeUrlChars.set(95);
        safeUrlChars.set(46);
        safeUrlChars.set(42);
        safeUrlChars.set(40);
        safeUrlChars.set(41);
        safeUrlChars.set(47);
        safeUrlChars.set(58);
    }

    // Copies safe characters, keeps valid percent escapes and percent-encodes everything else.
    public static void appendEncoded(StringBuilder sb, String str, int i, int i2) {
        // The range is [i, i2). The loop index is advanced in the branches that consume more than
        // one character.
        int i3 = i;
        while (i3 < i2) {
            char charAt = str.charAt(i3);
            if (safeUrlChars.get(charAt)) {
                sb.append(charAt);
            } else if (charAt == '\\') {
                sb.append('/');
            } else if (charAt == '%') {
                // Past the end of the range, a lookahead becomes 'g', which is not a hex digit. So
                // a trailing "%4" counts as an invalid escape and gets the fixed replacement,
                // while its digits are handled as ordinary characters.
                char charAt2 = i3 + 1 < i2 ? str.charAt(i3 + 1) : 'g';
                char charAt3 = i3 + 2 < i2 ? str.charAt(i3 + 2) : 'g';
                if (Character.digit(charAt2, 16) == -1 || Character.digit(charAt3, 16) == -1) {
                    sb.append(StringDecoder.decode(-1575101394718328L));
                } else {
                    sb.append('%');
                    sb.append(charAt2);
                    sb.append(charAt3);
                    // Skips the two hex digits just copied. Together with the i3++ below, this
                    // moves past all three characters.
                    i3 += 2;
                }
            } else {
                // The helper returns how many characters it consumed. One is subtracted because
                // i3++ below adds it back.
                i3 += appendPercentEncoded(sb, str, i3, i2) - 1;
            }
            i3++;
        }
    }

    /**
     * Collects a run of characters up to the next '%' or safe character, so one multi-byte
     * character is encoded as a whole. Each UTF-8 byte becomes '%' plus two characters taken from
     * its high and low nibble. The mask with 15 keeps negative bytes in range 0 to 15.
     */
    public static int appendPercentEncoded(StringBuilder sb, String str, int i, int i2) {
        CharArrayWriter charArrayWriter = new CharArrayWriter();
        int i3 = i;
        while (i3 < i2) {
            char charAt = str.charAt(i3);
            if (charAt == '%' || safeUrlChars.get(charAt)) {
                break;
            }
            charArrayWriter.write(charAt);
            i3++;
        }
        charArrayWriter.flush();
        for (byte b : charArrayWriter.toString().getBytes(utf8Charset)) {
            sb.append('%');
            sb.append(StringDecoder.decode(-1575118574587512L).charAt((b >> 4) & 15));
            sb.append(StringDecoder.decode(-1575191589031544L).charAt(b & 15));
        }
        return i3 - i;
    }

    /**
     * i points at the '?', so reading starts one character later. Pairs are split on '&' and,
     * within a pair, on the first '='. The first pair is written after '?' and each later pair
     * after '&'.
     */
    public static void appendQuery(StringBuilder sb, String str, int i, int i2) {
        int i3 = i + 1;
        int i4 = i3;
        while (i4 < i2) {
            int indexOf = str.indexOf(38, i4);
            if (indexOf < 0 || indexOf > i2) {
                indexOf = i2;
            }
            // The '=' search is clamped to the end of the pair. So "a&b=1" is written as
            // "?a=&b=1", and a range with no '=' at all writes bare keys.
            int indexOf2 = str.indexOf(61, i4);
            if (indexOf2 > indexOf) {
                indexOf2 = indexOf;
            }
            if (i4 != i3) {
                sb.append('&');
            } else {
                sb.append('?');
            }
            if (indexOf2 >= 0) {
                appendEncoded(sb, str, i4, indexOf2);
                sb.append('=');
                appendEncoded(sb, str, indexOf2 + 1, indexOf);
            } else {
                appendEncoded(sb, str, i4, indexOf);
            }
            // An empty range, where i equals i2, writes nothing, because i4 already exceeds i2.
            i4 = indexOf + 1;
        }
    }

    /**
     * Each '/'-separated segment is written with a leading '/'. A trailing slash ends the loop
     * without an empty segment, so normalize adds that slash back itself.
     */
    public static void appendPath(StringBuilder sb, String str, int i, int i2) {
        int i3 = i;
        while (i3 < i2) {
            int indexOf = str.indexOf(47, i3);
            if (indexOf < 0 || indexOf > i2) {
                indexOf = i2;
            }
            sb.append('/');
            appendEncoded(sb, str, i3, indexOf);
            i3 = indexOf + 1;
        }
    }

    public static String getPathAndQuery(URI uri) {
        if (uri.getRawQuery() == null) {
            return uri.getRawPath();
        }
        // Joins the raw path and the raw query with a fixed separator, and returns only the raw
        // path when there is no query.
        return uri.getRawPath() + StringDecoder.decode(-1575329027985016L) + uri.getRawQuery();
    }

    public static String normalize(String str) {
        if (StringUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder sb2 = new StringBuilder();
        // When the marker is found, everything through the three characters from its start is
        // copied verbatim. When it is absent, a fixed prefix is written instead, and two leading
        // characters are skipped if the input starts with the second constant.
        int indexOf = str.indexOf(StringDecoder.decode(-1575264603475576L));
        int i = 0;
        if (indexOf < 0) {
            sb2.append(StringDecoder.decode(-1575281783344760L));
            if (str.startsWith(StringDecoder.decode(-1575316143083128L))) {
                i = 2;
            }
        } else {
            indexOf += 3;
            sb2.append(str, 0, indexOf);
            i = indexOf;
        }
        int indexOf2 = str.indexOf(47, i);
        int queryStart = str.indexOf(63, i);
        // A query before any slash belongs to a URL with no path; it is copied as it is.
        if (indexOf2 < 0 || (queryStart >= 0 && queryStart < indexOf2)) {
            indexOf2 = str.length();
        }
        // Copies the authority unencoded, up to the first '/' or the end of the string.
        sb2.append(str, i, indexOf2);
        int pathStart = indexOf2 + 1;
        // When there is no '/', or the query comes first, pathStart is length + 1 and this block
        // is skipped.
        if (pathStart <= str.length()) {
            int indexOf3 = str.indexOf(35, pathStart);
            if (indexOf3 < 0) {
                indexOf3 = str.length();
            }
            // Searched from the path start; it is clamped to the fragment start when absent or
            // after it.
            int indexOf4 = str.indexOf(63, pathStart);
            if (indexOf4 > indexOf3 || indexOf4 < 0) {
                indexOf4 = indexOf3;
            }
            appendPath(sb2, str, pathStart, indexOf4);
            // indexOf4 is at least pathStart, so this reads at least the slash that ends the
            // authority. For example, "h/" has an empty path here and still comes out as "h/".
            // "h/a/" loses its slash in appendPath and gets it back here.
            if (str.charAt(indexOf4 - 1) == '/') {
                sb2.append('/');
            }
            // When there is no query, indexOf4 equals indexOf3, so appendQuery writes nothing.
            appendQuery(sb2, str, indexOf4, indexOf3);
            if (indexOf3 < str.length()) {
                sb2.append('#');
                appendEncoded(sb2, str, indexOf3 + 1, str.length());
            }
        }
        return sb2.toString();
    }

    /**
     * Splits on a fixed delimiter and then on the first '=', trimming and URL-decoding both sides.
     * A piece without '=' maps to null. A repeated key keeps the last value, because HashMap.put
     * replaces the earlier one.
     */
    public static Map parseQueryMap(String str) {
        HashMap hashMap = new HashMap();
        if (StringUtils.isNotEmpty(str)) {
            Scanner scanner = new Scanner(str);
            scanner.useDelimiter(StringDecoder.decode(-1575337617919608L));
            while (scanner.hasNext()) {
                String next = scanner.next();
                int indexOf = next.indexOf(61);
                if (indexOf == -1) {
                    hashMap.put(decode(next.trim()), null);
                } else {
                    hashMap.put(decode(next.substring(0, indexOf).trim()), decode(next.substring(indexOf + 1).trim()));
                }
            }
            scanner.close();
        }
        return hashMap;
    }
}
