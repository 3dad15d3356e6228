package app.web;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaInfo;
import app.model.MediaItem2;
import app.strings.StringDecoder;

import com.common.helper.ext.AllFragment;

public abstract class UrlHelper {
    public static boolean matchesDomain(String host, String domain) {
        if (!TextUtils.isEmpty(host)) {
            // A host matches the domain itself or any name ending with the suffix form of it.
            if (!host.equals(domain)) {
                return host.endsWith(StringDecoder.decode(-489054489415288L) + domain);
            }
            return true;
        }
        return false;
    }

    public static boolean isKnownHost(String host) {
        return matchesDomain(host, StringDecoder.decode(-489166158564984L)) || matchesDomain(host, StringDecoder.decode(-489217698172536L));
    }

    public static boolean isKnownUri(Uri uri) {
        return uri != null && isKnownHost(uri.getHost());
    }

    public static boolean isKnownUrl(String url) {
        return !TextUtils.isEmpty(url) && isKnownUri(Uri.parse(url));
    }

    public static String getTargetUrl(String url) {
        return getEmbeddedParam(url, StringDecoder.decode(-489277827714680L));
    }

    public static String extractTargetId(Uri uri) {
        if (matchesDomain(uri.getHost(), StringDecoder.decode(-489320777387640L))) {
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments.size() < 1) {
                String fragment = uri.getFragment();
                String idParam = getQueryParam(fragment, StringDecoder.decode(-489372316995192L));
                if (!TextUtils.isEmpty(idParam)) {
                    return idParam;
                }
                String fragmentPath = getQueryParam(fragment, StringDecoder.decode(-489380906929784L));
                if (!TextUtils.isEmpty(fragmentPath)) {
                    String fragmentId = getQueryParam(fragmentPath, StringDecoder.decode(-489402381766264L));
                    if (!TextUtils.isEmpty(fragmentId)) {
                        return fragmentId;
                    }
                }
                return null;
            }
            String prefix = pathSegments.get(0);
            if (StringDecoder.decode(-489410971700856L).equals(prefix)) {
                return uri.getQueryParameter(StringDecoder.decode(-489436741504632L));
            }
            if (StringDecoder.decode(-489445331439224L).equals(prefix)) {
                if (pathSegments.size() >= 2) {
                    return pathSegments.get(1);
                }
                return null;
            } else if (StringDecoder.decode(-489471101243000L).equals(prefix)) {
                String targetUrl = uri.getQueryParameter(StringDecoder.decode(-489518345883256L));
                if (!TextUtils.isEmpty(targetUrl)) {
                    String id = getQueryParam(targetUrl, StringDecoder.decode(-489539820719736L));
                    if (!TextUtils.isEmpty(id)) {
                        return id;
                    }
                }
                return null;
            }
        } else if (matchesDomain(uri.getHost(), StringDecoder.decode(-489548410654328L))) {
            List<String> pathSegments2 = uri.getPathSegments();
            if (pathSegments2.size() != 1) {
                return null;
            }
            return pathSegments2.get(0);
        }
        return null;
    }

    public static String extractTargetIdFromString(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return extractTargetId(Uri.parse(url));
    }

    public static String getEmbeddedParam(String url, String path) {
        if (URLUtil.isNetworkUrl(url) && isKnownUrl(url)) {
            if (TextUtils.equals(url, StringDecoder.decode(-489587065359992L)) || TextUtils.equals(url, StringDecoder.decode(-489737389215352L))) {
                return url;
            }
            Uri uri = Uri.parse(url);
            if (TextUtils.equals(uri.getPath(), path)) {
                String param = uri.getQueryParameter(StringDecoder.decode(-489874828168824L));
                if (!TextUtils.isEmpty(param)) {
                    return param;
                }
            }
            String fragment = uri.getFragment();
            if (!TextUtils.isEmpty(fragment)) {
                Uri fragmentUri = Uri.parse(fragment);
                if (TextUtils.equals(fragmentUri.getPath(), path)) {
                    String fragmentParam = fragmentUri.getQueryParameter(StringDecoder.decode(-489896303005304L));
                    if (!TextUtils.isEmpty(fragmentParam)) {
                        return fragmentParam;
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    public static String getQueryParam(String url, String name) {
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isExternalUrl(String url) {
        String targetUrl = getTargetUrl(url);
        return (targetUrl == null || URLUtil.isNetworkUrl(targetUrl)) ? false : true;
    }

    /**
     * One pair of the model and each of its items, in item order; a model without items gives none.
     */
    public static List getModelPairs(MediaInfo info) {
        List pairs = new ArrayList();
        if (info.items != null) {
            for (MediaItem2 item : info.items) {
                pairs.add(new AllFragment.ModelPair(info, item));
            }
        }
        return pairs;
    }
}
