/*
 * Extracts a single media URL, thumbnail and title from a parsed HTML page. parse wraps resolveUrl
 * and, on failure, attaches the page location and HTML to the error's params before rethrowing.
 * resolveUrl tries attributes of preferred elements, then alternate elements, then a JSON config
 * found in the page by the static pattern, then fetchRedirectUrl. That last step posts three query
 * values from a header-supplied page URL and reads the URL from the JSON reply. The resulting
 * VideoInfo holds exactly one MediaFormat built by FeedFactory.
 */
package app.media;

import app.strings.StringDecoder;
import app.video.MediaFormat;
import app.video.VideoInfo;
import app.web.AppException;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class PageResolver extends BaseExtractor2 {
    /**
     * Group 1 of this pattern must capture the JSON text that resolveUrl parses as the page
     * config.
     */
    public static final Pattern pattern = Pattern.compile(StringDecoder.decode(-1602769574039160L));

    public PageResolver() {
        // Uses decoded feature and alias strings, then passes two more decoded aliases to
        // setAliases.
        this(StringDecoder.decode(-1600226953399928L), StringDecoder.decode(-1600265608105592L));
        setAliases(new String[]{StringDecoder.decode(-1600360097386104L), StringDecoder.decode(-1600415931960952L)});
    }

    public PageResolver(String feature, String... aliases) {
        super(feature, aliases);
    }

    @Override
    @SneakyThrows
    public VideoInfo parse(Document request, Map responseHeaders) {
        VideoInfo feed = null;
        Exception error = null;
        try {
            // Any exception from resolveUrl is held rather than thrown, so the failure paths below
            // can attach page context to it first.
            feed = resolveUrl(request, responseHeaders);
        } catch (Exception e) {
            error = e;
        }
        if (feed != null) {
            return feed;
        }
        // A null result without an exception is still treated as a failure, with a decoded
        // message.
        if (error == null) {
            error = new AppException(StringDecoder.decode(-1600480356470392L));
        }
        if (error instanceof AppException) {
            AppException wrapped = (AppException) error;
            ParamsHolder info = wrapped.getExtractInfo();
            // An existing params map is reused so that entries set earlier survive. A new
            // LinkedHashMap is created only when info or its params are missing.
            if (info == null || info.getParams() == null) {
                info = new ParamsHolder();
                info.setParams(new LinkedHashMap());
                wrapped.setExtractInfo(info);
            }
            info.getParams().put(StringDecoder.decode(-1600604910521976L), request.location());
            info.getParams().put(StringDecoder.decode(-1600622090391160L), request.html());
            throw wrapped;
        }
        ParamsHolder info = new ParamsHolder();
        Map params = new LinkedHashMap();
        params.put(StringDecoder.decode(-1600643565227640L), request.location());
        params.put(StringDecoder.decode(-1600660745096824L), request.html());
        info.setParams(params);
        // Exceptions that are not AppException are wrapped, with the simple class name as the
        // message. For example, a NullPointerException from the title lookup becomes an
        // AppException with the message "NullPointerException", the original as cause, and the
        // location and HTML in params.
        throw new AppException(error.getClass().getSimpleName(), error, info);
    }

    public VideoInfo resolveUrl(Document request, Map headers) throws AppException, JSONException {
        Element mob = request.selectFirst(StringDecoder.decode(-1600682219933304L));
        String fallback = StringDecoder.decode(-1600707989737080L);
        // Without the first element, url and thumb both start as the same decoded fallback value.
        // The alternate lookups below run only if that value is empty.
        String url = mob == null ? fallback : mob.attr(StringDecoder.decode(-1600712284704376L));
        String thumb = mob == null ? fallback : mob.attr(StringDecoder.decode(-1600729464573560L));
        if (StringUtils.isEmpty(url)) {
            Element altUrl = request.selectFirst(StringDecoder.decode(-1600759529344632L));
            // A missing alternate element leaves url unchanged, so it can still be empty here.
            url = altUrl == null ? url : altUrl.attr(StringDecoder.decode(-1600901263265400L));
        }
        if (StringUtils.isEmpty(thumb)) {
            Element altThumb = request.selectFirst(StringDecoder.decode(-1600935623003768L));
            thumb = altThumb == null ? thumb : altThumb.attr(StringDecoder.decode(-1601060177055352L));
        }
        // The title element is dereferenced without a null check. A page without it throws, and
        // parse then wraps that exception.
        String name = request.selectFirst(StringDecoder.decode(-1601094536793720L)).attr(StringDecoder.decode(-1601219090845304L));
        if (StringUtils.isEmpty(url)) {
            // Fall back to the config embedded in the page body
            Matcher matcher = pattern.matcher(request.html());
            if (matcher.find()) {
                String config = matcher.group(1);
                JSONObject info = null;
                try {
                    // A parse failure is printed and then reported as an AppException. If the
                    // pattern finds no match, the JSON step is skipped and url stays empty.
                    info = new JSONObject(config).getJSONObject(StringDecoder.decode(-1601253450583672L));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (info == null) {
                    throw new AppException(StringDecoder.decode(-1601399479471736L));
                }
                // Two decoded keys are tried in turn, and the second is used only when the first
                // yields an empty string.
                url = info.optString(StringDecoder.decode(-1601279220387448L));
                if (StringUtils.isEmpty(url)) {
                    url = info.optString(StringDecoder.decode(-1601309285158520L));
                }
                if (StringUtils.isEmpty(thumb)) {
                    try {
                        // The thumbnail is taken from the first entry of an array. A missing array
                        // throws NullPointerException, which is caught so the single-string key
                        // below can be tried.
                        thumb = info.optJSONArray(StringDecoder.decode(-1601326465027704L)).optString(0);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                if (StringUtils.isEmpty(thumb)) {
                    thumb = info.optString(StringDecoder.decode(-1601369414700664L));
                }
            }
        }
        if (StringUtils.isEmpty(url)) {
            // This is the last source. It returns null when the headers lack either value, and
            // that leads to the exception below.
            url = fetchRedirectUrl(headers);
        }
        if (StringUtils.isEmpty(url)) {
            throw new AppException(StringDecoder.decode(-1601549803327096L));
        }
        // The page location and the resolved URL are passed to FeedFactory with a zero final
        // argument.
        MediaFormat urlInfo = FeedFactory.createFeed(StringDecoder.decode(-1601515443588728L).toUpperCase(), StringDecoder.decode(-1601532623457912L), request.location(), url, 0L);
        VideoInfo result = new VideoInfo();
        // singletonList gives an immutable list with the single format at index 0, which is where
        // convertResult-style readers look.
        result.setDownloadInfoList(Collections.singletonList(urlInfo));
        result.setThumbnail(thumb);
        result.setTitle(name);
        return result;
    }

    public final String fetchRedirectUrl(Map headers) throws AppException, JSONException {
        Object posterUrl = headers.get(StringDecoder.decode(-1601639997640312L));
        Object thumbUrl = headers.get(StringDecoder.decode(-1601687242280568L));
        // Both header values must be Strings. Otherwise the method returns null without making a
        // request.
        if (posterUrl instanceof String && thumbUrl instanceof String) {
            String page = (String) posterUrl;
            int queryPos = page.indexOf(StringDecoder.decode(-1601717307051640L));
            if (queryPos == -1) {
                throw new AppException(StringDecoder.decode(-1602718034431608L));
            }
            // Everything after the first character of the decoded separator's first occurrence is
            // parsed as the query. A separator that is not found throws before this point.
            Map params = UrlUtils.parseQueryMap(page.substring(queryPos + 1));
            if (params == null) {
                throw new AppException(StringDecoder.decode(-1602627840118392L) + posterUrl + StringDecoder.decode(-1602705149529720L) + thumbUrl);
            }
            String pageToken = (String) params.get(StringDecoder.decode(-1601725896986232L));
            String sessionId = (String) params.get(StringDecoder.decode(-1601755961757304L));
            String clientId = (String) params.get(StringDecoder.decode(-1601790321495672L));
            // All three values are required. The error message includes the page URL.
            if (pageToken == null || sessionId == null || clientId == null) {
                throw new AppException(StringDecoder.decode(-1601803206397560L) + posterUrl);
            }
            List headerList = new LinkedList();
            // The request sends the page URL, the second header value and one fixed decoded pair
            // as headers.
            headerList.add(new HttpHeader(StringDecoder.decode(-1601863335939704L), page));
            headerList.add(new HttpHeader(StringDecoder.decode(-1601897695678072L), (String) thumbUrl));
            headerList.add(new HttpHeader(StringDecoder.decode(-1601927760449144L), StringDecoder.decode(-1601983595023992L)));
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(-1602116739010168L), pageToken);
            body.put(StringDecoder.decode(-1602155393715832L), sessionId);
            body.put(StringDecoder.decode(-1602189753454200L), clientId);
            try {
                // Posts the three values as JSON and returns a string from a nested object in the
                // reply. An I/O failure becomes an AppException that includes the request body,
                // and a malformed or incomplete reply becomes a separate AppException.
                return new JSONObject(HttpUtils.postText(StringDecoder.decode(-1602245588029048L), headerList, body.toString())).getJSONObject(StringDecoder.decode(-1602404501819000L)).getString(StringDecoder.decode(-1602425976655480L));
            } catch (IOException e) {
                throw new AppException(StringDecoder.decode(-1602456041426552L) + body.toString());
            } catch (JSONException e2) {
                throw new AppException(StringDecoder.decode(-1602524760903288L));
            }
        }
        return null;
    }
}
