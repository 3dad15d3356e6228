/*
 * Parses a block of delimited text lines into one MediaItem2 for the given id. parseLines splits
 * the content, then scans it for two kinds of prefixed lines. Each line of the first kind has its
 * prefix replaced and its text cut at ';'. parseTrack reads that JSON for a title and a duration,
 * and parseDuration converts the duration. Each line of the second kind goes through parseEntry,
 * and only its cover and source URL getters are read back. A later matching line overwrites values
 * from an earlier one. The result combines the id, that title, that duration and those URLs, or is
 * null when the track data is unusable.
 */
package com.easy.app;

import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import kotlin.TypeCastException;
import kotlin.text.Regex;

import app.strings.StringDecoder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LyricParser {
    /**
     * Shared instance behind the static parse entry point; Parser has no fields, so no state
     * carries over between calls.
     */
    public static final Parser parser = new Parser(null);

    /**
     * Returns null when parseLines finds no parts, a track line fails to parse, or the final title
     * matches the rejected constant.
     */
    public static final MediaItem2 parse(String id, String content) {
        return parser.parseLines(id, content);
    }

    public static final class Parser {
        public Parser() {
        }

        /**
         * Ignores its marker argument and chains to the no-argument constructor; this is the
         * overload used for the shared instance above.
         */
        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Normalises a duration string in stages: six literal replacements, a regex removal and
         * one more literal replacement, then lowercasing, a second regex replacement and trimming.
         * At three points the intermediate value is compared with constants that mean zero.
         * Anything left must be a decimal long.
         */
        public static final long parseDuration(String value) {
            String cleaned = StringsKt.replace(new Regex(StringDecoder.decode(-1445225878654584L)).replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(value, StringDecoder.decode(-1445238763556472L), StringDecoder.decode(-1445260238392952L), false), StringDecoder.decode(-1445264533360248L), StringDecoder.decode(-1445290303164024L), false), StringDecoder.decode(-1445294598131320L), StringDecoder.decode(-1445311778000504L), false), StringDecoder.decode(-1445316072967800L), StringDecoder.decode(-1445337547804280L), false), StringDecoder.decode(-1445341842771576L), StringDecoder.decode(-1445350432706168L), false), StringDecoder.decode(-1445354727673464L), StringDecoder.decode(-1445367612575352L), false), StringDecoder.decode(-1445371907542648L)), StringDecoder.decode(-1445376202509944L), StringDecoder.decode(-1445384792444536L), false);
            if (Intrinsics.areEqual(StringDecoder.decode(-1445389087411832L), cleaned) || Intrinsics.areEqual(StringDecoder.decode(-1445401972313720L), cleaned)) {
                return 0;
            }
            if (cleaned == null) {
                throw new TypeCastException(StringDecoder.decode(-1445432037084792L));
            }
            // The trim here applies only to this comparison; the untrimmed string continues to the
            // lowercase step.
            if (Intrinsics.areEqual(StringDecoder.decode(-1445663965318776L), StringsKt.trim(cleaned).toString())) {
                return 0;
            }
            String lower = cleaned.toLowerCase();
            String normalized = new Regex(StringDecoder.decode(-1445668260286072L)).replace(lower, StringDecoder.decode(-1445698325057144L));
            // strip characters up to and including space from both ends
            int end = normalized.length() - 1;
            // Hand-rolled trim of every char <= ' ' from both ends, e.g. "  12 " (length 5): start
            // moves 0→2, then end moves 4→3, giving substring(2, 4) = "12".
            boolean startFound = false;
            int start = 0;
            while (start <= end) {
                boolean isSpace = normalized.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            }
            // If every character is a space or control char, start ends at end + 1, so this yields
            // an empty string.
            String trimmed = normalized.subSequence(start, end + 1).toString();
            if (Intrinsics.areEqual(StringDecoder.decode(-1445702620024440L), trimmed)) {
                return 0;
            }
            // Throws NumberFormatException for anything that is not a plain signed decimal long;
            // parseTrack's last try turns that into a null result.
            return Long.parseLong(trimmed);
        }

        /**
         * Walks a fixed chain of nested objects down to the first element of an array, and returns
         * null if any link is missing. Then reads the title and the duration from that track
         * object.
         */
        public final MediaItem2 parseTrack(String id, String json) {
            JSONObject track;
            try {
                track = new JSONObject(json).getJSONObject(StringDecoder.decode(-1442971020824184L))
                        .getJSONObject(StringDecoder.decode(-1443009675529848L)).getJSONObject(StringDecoder.decode(-1443121344679544L))
                        .getJSONObject(StringDecoder.decode(-1443155704417912L)).getJSONArray(StringDecoder.decode(-1443190064156280L))
                        .getJSONObject(0).getJSONObject(StringDecoder.decode(-1443228718861944L));
            } catch (JSONException e) {
                return null;
            }
            JSONObject titleObject;
            try {
                titleObject = track.getJSONObject(StringDecoder.decode(-1443336093044344L));
            } catch (Exception e) {
                e.printStackTrace();
                // A missing title object does not abort; the getString calls below then fail on
                // null and the title ends up null.
                titleObject = null;
            }
            String title;
            try {
                title = titleObject.getString(StringDecoder.decode(-1443361862848120L));
            } catch (Exception e) {
                // fall back to the first element of the array
                try {
                    // Fallback when the title is not a plain string: takes the first object of an
                    // array under another key and reads a string from it.
                    title = ((JSONObject) titleObject.getJSONArray(StringDecoder.decode(-1443409107488376L)).get(0))
                            .getString(StringDecoder.decode(-1443430582324856L));
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // Both lookups failed, so the item is still built but carries a null title.
                    title = null;
                }
                e.printStackTrace();
            }
            String duration;
            try {
                duration = track.getJSONObject(StringDecoder.decode(-1443452057161336L))
                        .getJSONObject(StringDecoder.decode(-1443495006834296L)).getJSONObject(StringDecoder.decode(-1443593791082104L))
                        .getString(StringDecoder.decode(-1443636740755064L));
            } catch (JSONException e) {
                // Unlike the title, a missing duration aborts the whole track.
                return null;
            }
            try {
                // parseDuration runs inside this try, so an unparsable duration returns null
                // instead of propagating the exception.
                return new MediaItem2(id, title, StringDecoder.decode(-1443683985395320L), StringDecoder.decode(-1443688280362616L),
                        StringDecoder.decode(-1443692575329912L), parseDuration(duration), StringDecoder.decode(-1443696870297208L), false);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Reads one nested object and two string fields from it. The first field is formatted as
         * minutes and seconds and passed as the fourth constructor argument; the second is passed
         * as the source URL. Duration is fixed at -1.
         */
        public final MediaItem2 parseEntry(final String id, String json) {
            try {
                JSONObject jSONObject = new JSONObject(json).getJSONObject(StringDecoder.decode(-1443701165264504L));
                String seconds = jSONObject.getString(StringDecoder.decode(-1443756999839352L));
                String url = jSONObject.getString(StringDecoder.decode(-1443817129381496L));
                String time = formatTime(seconds);
                return new MediaItem2(id, StringDecoder.decode(-1443890143825528L), StringDecoder.decode(-1443894438792824L), time, StringDecoder.decode(-1443898733760120L), -1L, url, false);
            } catch (JSONException | NumberFormatException e) {
                // Covers both malformed JSON and a seconds field that formatTime cannot parse as
                // an int.
                return null;
            }
        }

        /**
         * Converts a whole number of seconds to minutes, a separator, one of two padding strings
         * (chosen by whether the seconds are below ten) and the seconds. For example, 125 gives
         * minutes 2 and seconds 5, so the under-ten padding is used. Non-integer input throws
         * NumberFormatException.
         */
        public final String formatTime(String value) {
            String padding;
            int parseInt = Integer.parseInt(value);
            int i = parseInt % 60;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.valueOf(parseInt / 60));
            stringBuilder.append(StringDecoder.decode(-1443903028727416L));
            if (i < 10) {
                padding = StringDecoder.decode(-1443911618662008L);
            } else {
                padding = StringDecoder.decode(-1443920208596600L);
            }
            stringBuilder.append(padding);
            stringBuilder.append(i);
            return stringBuilder.toString();
        }

        public final MediaItem2 parseLines(String id, String content) {
            // Quoting makes the delimiter match literally, so regex metacharacters in it have no
            // special meaning.
            String delimiter = Pattern.quote(StringDecoder.decode(-1443924503563896L));
            // With limit 0 this split keeps trailing empty parts; the loop below removes them.
            List<String> parts = new Regex(delimiter).split(content, 0);
            if (!parts.isEmpty()) {
                ListIterator<String> listIterator = parts.listIterator(parts.size());
                List trimmedParts;
                // drop trailing empty entries
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        trimmedParts = CollectionsKt.emptyList();
                        break;
                    }
                    // Walks back from the end to the last non-empty part, e.g. ["a","b","",""]:
                    // previous() stops at "b", nextIndex() is then 1, so take(2) keeps ["a","b"];
                    // all-empty input gives an empty list.
                    if (listIterator.previous().length() != 0) {
                        trimmedParts = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                        break;
                    }
                }
                Object[] array = trimmedParts.toArray(new String[0]);
                if (array == null) {
                    throw new TypeCastException(StringDecoder.decode(-1445011130289784L));
                }
                String[] lines = (String[]) array;
                int length = lines.length;
                String title = StringDecoder.decode(-1443963158269560L);
                String sourceUrl = title;
                // Stays -1 when no track line is found.
                long durationMs = -1L;
                int i = 0;
                // Cover and source URL start from the same default as the title and change only
                // when an entry line parses.
                String coverUrl = sourceUrl;
                while (i < length) {
                    String line = lines[i];
                    if (StringsKt.startsWith(line, StringDecoder.decode(-1443967453236856L), false)) {
                        String stripped = StringsKt.replace(line, StringDecoder.decode(-1444027582779000L), StringDecoder.decode(-1444113482124920L), false);
                        // The track JSON must be followed by ';'; if none is found, indexOf
                        // returns -1 and substring(0, -1) throws.
                        int indexOfChar = StringsKt.indexOf(stripped, ';', 0, false);
                        if (stripped == null) {
                            throw new TypeCastException(StringDecoder.decode(-1444117777092216L));
                        }
                        MediaItem2 parseTrack = parseTrack(id, stripped.substring(0, indexOfChar));
                        if (parseTrack == null) {
                            // A track line that fails to parse aborts the whole result, unlike
                            // entry lines.
                            return null;
                        }
                        title = parseTrack.getTitle();
                        durationMs = parseTrack.getDurationMs();
                    } else if (StringsKt.startsWith(line, StringDecoder.decode(-1444349705326200L), false)) {
                        String stripped = StringsKt.replace(line, StringDecoder.decode(-1444452784541304L), StringDecoder.decode(-1444585928527480L), false);
                        // The entry line is cut at the first occurrence of a literal marker
                        // string; without one, substring throws the same way.
                        int indexOfString = StringsKt.indexOf(stripped, StringDecoder.decode(-1444590223494776L), 0, false);
                        if (stripped == null) {
                            throw new TypeCastException(StringDecoder.decode(-1444603108396664L));
                        }
                        MediaItem2 parseEntry = parseEntry(id, stripped.substring(0, indexOfString));
                        // A failed entry line is skipped, keeping any values from earlier lines.
                        if (parseEntry != null) {
                            coverUrl = parseEntry.getCoverUrl();
                            sourceUrl = parseEntry.getSourceUrl();
                        }
                    }
                    i++;
                }
                // Rejects the result when the final title equals this constant, whether it came
                // from a track line or the initial default.
                if (Intrinsics.areEqual(title, StringDecoder.decode(-1444835036630648L))) {
                    return null;
                }
                // The third argument is built by placing the id between two constant strings.
                return new MediaItem2(id, title, StringDecoder.decode(-1444839331597944L) + id + StringDecoder.decode(-1444942410813048L), coverUrl, StringDecoder.decode(-1445006835322488L), durationMs, sourceUrl, false);
            }
            return null;
        }
    }
}
