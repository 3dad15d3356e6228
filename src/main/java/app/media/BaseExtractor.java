/*
 * Provides the shared extraction flow for media extractors. extract stores the request and takes
 * pageUrl from its type. It then passes the URL from buildUrl to parseInfo, fills in a default
 * title and the page URL, and accepts the result only if MediaInfo.isValid. extractWith follows
 * the same steps but parses a caller-supplied source instead of a built URL. pageUrl and request
 * live in instance fields for the length of a call, so overlapping calls on one instance overwrite
 * each other's state.
 */
package app.media;

import android.text.TextUtils;

import app.model.Details;
import app.model.MediaInfo;
import app.web.AppException;

import java.io.IOException;

public abstract class BaseExtractor {

    public String pageUrl;

    public Details request;

    /**
     * The base version accepts every URL. Subclasses narrow it.
     */
    public boolean acceptsUrl(String str) {
        return true;
    }

    public abstract String buildUrl(String str);

    public abstract String getDefaultTitle();

    public abstract MediaInfo parseInfo(String str) throws AppException;

    public String getPageUrl() {
        return this.pageUrl;
    }

    /**
     * Called on success and on most failures, so the fields hold state only while an extraction is
     * running.
     */
    public void reset() {
        this.pageUrl = null;
        this.request = null;
    }

    /**
     * The title is replaced only when it is null or empty, while the page URL is always
     * overwritten with the one from the current request.
     */
    public void fillDefaults(MediaInfo videoInfo) {
        if (TextUtils.isEmpty(videoInfo.getTitle())) {
            videoInfo.setTitle(getDefaultTitle());
        }
        videoInfo.setPageUrl(this.pageUrl);
    }

    public final MediaInfo extract(Details details) throws AppException {
        this.request = details;
        // The page URL is the value of details.getType(), and getPageUrl reads it straight back.
        this.pageUrl = details.getType();
        String currentUrl = getPageUrl();
        try {
            MediaInfo videoInfo = parseInfo(buildUrl(currentUrl));
            fillDefaults(videoInfo);
            if (videoInfo.isValid()) {
                reset();
                return videoInfo;
            }
            // An invalid result is reported as an AppException instead of being returned.
            throw new AppException("videoInfo is not valid");
        } catch (IOException e) {
            // An IOException is wrapped in an AppException whose message names the URL that was
            // requested.
            throw new AppException("request " + currentUrl + " fail, " + e.getMessage());
        } catch (Throwable th) {
            reset();
            throw th;
        }
    }

    /**
     * Follows the same steps as extract, but the supplied source is given to parseInfo directly
     * and buildUrl is not called.
     */
    public final MediaInfo extractWith(Details details, String source) throws AppException {
        this.request = details;
        this.pageUrl = details.getType();
        String currentUrl = getPageUrl();
        try {
            MediaInfo videoInfo = parseInfo(source);
            fillDefaults(videoInfo);
            if (videoInfo.isValid()) {
                reset();
                return videoInfo;
            }
            throw new AppException("videoInfo is not valid");
        } catch (IOException e) {
            throw new AppException("request " + currentUrl + " fail, " + e.getMessage());
        } catch (Throwable th) {
            reset();
            throw th;
        }
    }
}
