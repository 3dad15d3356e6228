/*
 * Turns fetched playlist text into MediaFormat feeds. parseResolved downloads the text and rejects
 * it unless isPlaylistContent accepts it. parseEntries then walks the text line by line into
 * PlaylistEntry records. toFeed turns each record into a one-part feed whose path is the entry URI
 * resolved against the base URL. When parseEntries fails it returns null, and parseResolved
 * answers with an empty list.
 */
package app.media;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.StringDecoder;
import app.video.MediaFormat;

public abstract class PlaylistParser {

    public static List parse(String url) throws IOException {
        return parseResolved(url, null);
    }

    public static List parseResolved(String baseUrl, List requestInfo) throws IOException {
        String text = HttpUtils.fetchTextWithHeaders(baseUrl, requestInfo);
        if (!isPlaylistContent(text)) {
            return new ArrayList();
        }
        List parseEntries = parseEntries(text);
        if (parseEntries != null && !parseEntries.isEmpty()) {
            ArrayList<MediaFormat> result = new ArrayList<MediaFormat>(parseEntries.size());
            for (PlaylistEntry entry : (Iterable<? extends PlaylistEntry>) parseEntries) {
                result.add(toFeed(baseUrl, (PlaylistEntry) entry));
            }
            return result;
        }
        return new ArrayList();
    }

    /**
     * Keeps at most one pending entry. A prefixed line that also starts with the second decoded
     * prefix starts a new entry, discarding any pending one, and other prefixed lines are ignored.
     * The next non-blank unprefixed line becomes the uri and completes the entry. Unprefixed lines
     * with nothing pending are skipped, and an entry with no following line is dropped.
     */
    public static List<PlaylistEntry> parseEntries(String str) {
        if (str == null) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new StringReader(str));
            LinkedList<PlaylistEntry> linkedList = new LinkedList<PlaylistEntry>();
            PlaylistEntry entry = null;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.startsWith(StringDecoder.decode(-1725326465830520L))) {
                    if (readLine.startsWith(StringDecoder.decode(-1725335055765112L))) {
                        entry = new PlaylistEntry();
                        Map attributes = parseAttributes(readLine);
                        // If the attribute read here is missing or not an integer, parseInt throws
                        // and the catch makes the whole parse return null rather than skipping
                        // this entry.
                        entry.sequence = Integer.parseInt((String) attributes.get(StringDecoder.decode(-1725412365176440L)));
                        entry.name = (String) attributes.get(StringDecoder.decode(-1725455314849400L));
                        // Frame rate is optional and stays 0.0 when absent.
                        if (attributes.containsKey(StringDecoder.decode(-1725485379620472L))) {
                            entry.frameRate = Float.parseFloat((String) attributes.get(StringDecoder.decode(-1725532624260728L)));
                        }
                        entry.resolution = (String) attributes.get(StringDecoder.decode(-1725579868900984L));
                        entry.codecs = (String) attributes.get(StringDecoder.decode(-1725627113541240L));
                    }
                } else if (!readLine.trim().isEmpty() && entry != null) {
                    entry.uri = readLine;
                    linkedList.add(entry);
                    entry = null;
                }
            }
            CommonUtils.closeQuietly(bufferedReader);
            return linkedList;
        } catch (Exception e) {
            CommonUtils.closeQuietly(bufferedReader);
            return null;
        } catch (Throwable th) {
            CommonUtils.closeQuietly(bufferedReader);
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Each regex match is one key-value token split on a decoded separator. A value of at least
     * two characters wrapped in double quotes loses them, so a value written as "abc" is stored as
     * abc. A later duplicate key overwrites the earlier one.
     */
    public static Map parseAttributes(String str) {
        Pattern patternCompile = Pattern.compile(StringDecoder.decode(-1725648588377720L));
        Matcher matcher = patternCompile.matcher(str);
        HashMap map = new HashMap();
        while (matcher.find()) {
            String[] strSplit = matcher.group().split(StringDecoder.decode(-1725803207200376L));
            String str2 = strSplit[1];
            if (str2.length() >= 2 && str2.charAt(0) == '\"' && str2.charAt(str2.length() - 1) == '\"') {
                str2 = str2.substring(1, str2.length() - 1);
            }
            map.put(strSplit[0], str2);
        }
        return map;
    }

    /**
     * With fewer than two split parts the fallback name is upper-cased. Otherwise the smaller
     * number is used, so parts 1920 and 1080 give 1080 followed by a decoded suffix.
     */
    public static String resolveResolutionLabel(String str, String str2) {
        String[] strSplit = (str2 == null ? StringDecoder.decode(-1725811797134968L) : str2).split(StringDecoder.decode(-1725816092102264L));
        if (strSplit.length < 2) {
            return str.toUpperCase();
        }
        int iIntValue = Integer.valueOf(strSplit[0]).intValue();
        int iIntValue2 = Integer.valueOf(strSplit[1]).intValue();
        if (iIntValue >= iIntValue2) {
            iIntValue = iIntValue2;
        }
        return iIntValue + StringDecoder.decode(-1725824682036856L);
    }

    public static String resolveUrl(String str, String str2) {
        // Null or empty references, and those starting with the first decoded prefix, are returned
        // unchanged.
        if (str2 == null || str2.length() == 0 || str2.startsWith(StringDecoder.decode(-1725833271971448L))) {
            return str2;
        }
        if (!str2.startsWith(StringDecoder.decode(-1725854746807928L))) {
            // The reference replaces everything after the base's last '/' (char 47), so base
            // a/b/list with seg gives a/b/seg; a base without a slash yields the reference alone.
            return str.substring(0, str.lastIndexOf(47) + 1) + str2;
        }
        URI uriCreate = URI.create(str);
        try {
            // Root-relative references keep only the base's scheme and authority; the base's own
            // query is dropped. The reference's query is kept as given, so its escapes are not
            // quoted again.
            int queryIndex = str2.indexOf('?');
            String path = queryIndex < 0 ? str2 : str2.substring(0, queryIndex);
            String resolved = new URI(uriCreate.getScheme(), uriCreate.getAuthority(), path, null, null).toString();
            return queryIndex < 0 ? resolved : resolved + str2.substring(queryIndex);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * False for null, empty or unparseable input. Only the URI path is tested, so a trailing query
     * does not hide a matching suffix.
     */
    public static boolean isPlaylistPath(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            String path = URI.create(str).getPath();
            if (path == null) {
                return false;
            }
            return path.endsWith(StringDecoder.decode(-1725863336742520L)) || path.endsWith(StringDecoder.decode(-1725889106546296L));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static MediaFormat toFeed(String baseUrl, PlaylistEntry entry) {
        // The resolved uri goes into newFeed's resolution slot, so it becomes the feed's single
        // path. The null address leaves the extras map empty.
        return FeedFactory.newFeed(resolveResolutionLabel(StringDecoder.decode(-1725910581382776L), entry.resolution), StringDecoder.decode(-1725923466284664L), resolveUrl(baseUrl, entry.uri), null);
    }

    public static boolean isPlaylistContent(String str) {
        // Requires one decoded marker to appear and a second to be absent.
        return str != null && str.contains(StringDecoder.decode(-1725936351186552L)) && !str.contains(StringDecoder.decode(-1725970710924920L));
    }

    public static class PlaylistEntry {
        public String uri;
        public int sequence;
        public String name;
        public String resolution;
        public float frameRate;
        public String codecs;
    }
}
