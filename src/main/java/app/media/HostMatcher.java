/*
 * Classifies URLs by host against two first-party and two second-party domains. It also decides
 * whether a MediaInfo counts as multi-variant. The two host checks parse the URL with Uri and pass
 * its host to hostMatches. isKnownHost combines both checks, and isMultiVariant applies it to the
 * item's URL.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

import app.model.MediaInfo;
import app.strings.StringDecoder;

import java.util.List;

public abstract class HostMatcher {

    public static boolean isFirstPartyHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Uri.parse gives a null host for a relative or scheme-less string, and hostMatches then
        // returns false.
        String host = Uri.parse(url).getHost();
        return hostMatches(StringDecoder.decode(-1757968217280120L), host)
                || hostMatches(StringDecoder.decode(-1758028346822264L),
                host);
    }

    public static boolean isSecondPartyHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return hostMatches(StringDecoder.decode(-1758054116626040L),
                host)
                || hostMatches(StringDecoder.decode(-1758114246168184L),
                host);
    }

    public static boolean hostMatches(String domain, String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // A host matches on exact equality, or when it ends with the separator string followed by
        // the domain. The separator keeps a host that merely ends in the same letters from
        // matching.
        return host.equals(domain) || host.endsWith(StringDecoder.decode(-1758144310939256L)
                + domain);
    }

    public static boolean isMultiVariant(MediaInfo info) {
        boolean z;
        if (info == null) {
            return false;
        }
        List variants = info.getVariants();
        // Exactly one variant wins over everything else: the result is false even for a playlist.
        if (variants != null && variants.size() == 1) {
            return false;
        }
        if (info.isPlaylist()) {
            return true;
        }
        // Apart from playlists, more than one variant counts only for a first- or second-party
        // URL. A null variant list gives false.
        if (isKnownHost(info.getUrl()) && variants != null && variants.size() > 1) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Despite the parameter name, this takes a full URL, because both checks parse it.
     */
    public static boolean isKnownHost(String host) {
        return isFirstPartyHost(host) || isSecondPartyHost(host);
    }
}
