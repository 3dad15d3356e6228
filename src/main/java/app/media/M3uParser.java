/*
 * Parses the text of a variant playlist line by line. A tag line of the stream-info kind starts a
 * StreamVariant, whose attributes come from parseKeyValues. The next non-blank line that is not a
 * tag becomes that variant's URI and adds it to the playlist. Any failure yields null instead of a
 * partial playlist.
 */
package app.media;

import app.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class M3uParser {

    /**
     * Each regex match is split on the separator into key and value. A value of at least two
     * characters that is wrapped in double quotes loses them, so "avc1" becomes avc1. For a
     * repeated key, the later value wins.
     */
    public static Map parseKeyValues(String str) {
        Matcher matcher = Pattern.compile(StringDecoder.decode(-1632404848381560L)).matcher(str);
        HashMap hashMap = new HashMap();
        while (matcher.find()) {
            String[] split = matcher.group().split(StringDecoder.decode(-1632559467204216L));
            String str2 = split[1];
            if (str2.length() >= 2 && str2.charAt(0) == '\"' && str2.charAt(str2.length() - 1) == '\"') {
                str2 = str2.substring(1, str2.length() - 1);
            }
            hashMap.put(split[0], str2);
        }
        return hashMap;
    }

    public static StreamVariant parseStreamInfo(String str) {
        StreamVariant playlistVariantParam = new StreamVariant();
        Map values = parseKeyValues(str);
        playlistVariantParam.setResolution((String) values.get(StringDecoder.decode(-1632568057138808L)));
        // Bandwidth and frame rate share one try block. A missing or non-numeric bandwidth makes
        // parseInt throw, which also skips the frame rate, while resolution, codecs and name are
        // still set.
        try {
            playlistVariantParam.setBandwidth(Integer.parseInt((String) values.get(StringDecoder.decode(-1632598121909880L))));
            if (values.containsKey(StringDecoder.decode(-1632641071582840L))) {
                playlistVariantParam.setFrameRate(Float.parseFloat((String) values.get(StringDecoder.decode(-1632688316223096L))));
            }
        } catch (Exception e) {
        }
        playlistVariantParam.setCodecs((String) values.get(StringDecoder.decode(-1632735560863352L)));
        playlistVariantParam.setName((String) values.get(StringDecoder.decode(-1632782805503608L)));
        return playlistVariantParam;
    }

    /**
     * True when the line contains the first constant and not the second. A null line returns
     * false.
     */
    public static boolean isPlaylistLine(String str) {
        return str != null && str.contains(StringDecoder.decode(-1632804280340088L)) && !str.contains(StringDecoder.decode(-1632838640078456L));
    }

    /**
     * Null input returns null.
     */
    public static VariantPlaylist parsePlaylist(String str) {
        if (str == null) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            BufferedReader bufferedReader2 = new BufferedReader(new StringReader(str));
            try {
                VariantPlaylist playlist = new VariantPlaylist();
                StreamVariant variantparam = null;
                while (true) {
                    String readLine = bufferedReader2.readLine();
                    if (readLine == null) {
                        CommonUtils.closeQuietly(bufferedReader2);
                        return playlist;
                    } else if (readLine.startsWith(StringDecoder.decode(-1632933129358968L))) {
                        // Only the stream-info tag creates a variant, and other tags leave a
                        // pending variant in place. A second stream tag that appears before a URI
                        // line replaces the first, which is then lost.
                        if (readLine.startsWith(StringDecoder.decode(-1632941719293560L))) {
                            variantparam = parseStreamInfo(readLine);
                        }
                    } else if (!readLine.trim().isEmpty() && variantparam != null) {
                        // the first non-tag line after the stream tag is the stream's location
                        variantparam.setUri(readLine);
                        playlist.addVariantStream(variantparam);
                        variantparam = null;
                    }
                }
            } catch (Exception e) {
                // Any exception discards whatever has been parsed so far and returns null.
                CommonUtils.closeQuietly(bufferedReader2);
                return null;
            } catch (Throwable th) {
                // Non-Exception throwables also close the reader, print their trace and return
                // null.
                bufferedReader = bufferedReader2;
                CommonUtils.closeQuietly(bufferedReader);
                try {
                    throw th;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return null;
                }
            }
        } catch (Exception e2) {
            CommonUtils.closeQuietly(null);
            return null;
        }
    }
}
