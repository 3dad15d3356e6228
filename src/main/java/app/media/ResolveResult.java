/*
 * Holds the outcome of resolving one URL: the request URL and headers, the resulting streams, any
 * error, a finished flag and the HttpFetcher2 that handled it. Fields are public and are also
 * exposed through getters and setters. equals and hashCode cover the same six fields through the
 * getters, with null checks on each, and canEqual lets a subclass refuse equality with its parent.
 */
package app.media;

import app.video.VideoInfo;
import app.strings.StringDecoder;

import java.util.Map;

public class ResolveResult {
    public Exception error;
    public boolean finished;
    public HttpFetcher2 resolver;
    public VideoInfo streams;
    public String url;
    public Map headers;
    /**
     * error, finished and resolver start at null, false and null and are set later through setters
     * or the public fields.
     */
    public ResolveResult(String url, Map headers, VideoInfo streams) {
        this.url = url;
        this.headers = headers;
        this.streams = streams;
    }
    public VideoInfo getStreams() {
        return this.streams;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public void setResolver(HttpFetcher2 resolver) {
        this.resolver = resolver;
    }

    /**
     * Part of the equality contract: a subclass that overrides this to test its own type stops
     * comparing equal to a plain ResolveResult.
     */
    public boolean canEqual(Object other) {
        return other instanceof ResolveResult;
    }

    public Exception getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ResolveResult)) {
            return false;
        }
        ResolveResult other = (ResolveResult) o;
        // Asks the other object whether it accepts this one, which keeps equals symmetric across
        // subclasses.
        if (!other.canEqual(this)) {
            return false;
        }
        String thisUrl = getUrl();
        String otherUrl = other.getUrl();
        if (thisUrl == null) {
            if (otherUrl != null) {
                return false;
            }
        } else if (!thisUrl.equals(otherUrl)) {
            return false;
        }
        Map thisHeaders = getHeaders();
        Map otherHeaders = other.getHeaders();
        if (thisHeaders == null) {
            if (otherHeaders != null) {
                return false;
            }
        } else if (!thisHeaders.equals(otherHeaders)) {
            return false;
        }
        VideoInfo thisStreams = getStreams();
        VideoInfo otherStreams = other.getStreams();
        if (thisStreams == null) {
            if (otherStreams != null) {
                return false;
            }
        } else if (!thisStreams.equals(otherStreams)) {
            return false;
        }
        Exception thisError = getError();
        Exception otherError = other.getError();
        if (thisError == null) {
            if (otherError != null) {
                return false;
            }
        } else if (!thisError.equals(otherError)) {
            return false;
        }
        if (isFinished() != other.isFinished()) {
            return false;
        }
        HttpFetcher2 thisResolver = getResolver();
        HttpFetcher2 otherResolver = other.getResolver();
        // The resolver is the last field compared, so its equals result becomes the method's
        // result.
        if (thisResolver != null) {
            return thisResolver.equals(otherResolver);
        }
        if (otherResolver != null) {
            return false;
        }
        return true;
    }

    public HttpFetcher2 getResolver() {
        return this.resolver;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public int hashCode() {
        String url = getUrl();
        int i = 0;
        // Built as result*31 + fieldHash in the field order url, headers, streams, error,
        // finished, resolver; the +31 on the first step comes from a start value of 1. With every
        // field null and finished false, this gives 961*31 = 29791, then 923521, then 28629151 +
        // 1237 = 28630388, and finally 28630388*31 = 887542028.
        int result = url == null ? 0 : url.hashCode();
        Map headers = getHeaders();
        int result2 = (((result + 31) * 31) + (headers == null ? 0 : headers.hashCode())) * 31;
        VideoInfo streams = getStreams();
        int result3 = (result2 + (streams == null ? 0 : streams.hashCode())) * 31;
        Exception error = getError();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result4 = ((result3 + (error == null ? 0 : error.hashCode())) * 31) + (isFinished() ? 1231 : 1237);
        HttpFetcher2 resolver = getResolver();
        int result5 = result4 * 31;
        if (resolver != null) {
            i = resolver.hashCode();
        }
        return result5 + i;
    }

    public void setStreams(VideoInfo streams) {
        this.streams = streams;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        // Joins fixed text pieces with each field's string form, in the same field order as
        // equals.
        return StringDecoder.decode(-1733156191211128L) + getUrl() + StringDecoder.decode(-1733250680491640L) + getHeaders() + StringDecoder.decode(-1733293630164600L) + getStreams() + StringDecoder.decode(-1733349464739448L) + getError() + StringDecoder.decode(-1733405299314296L) + isFinished() + StringDecoder.decode(-1733452543954552L) + getResolver() + StringDecoder.decode(-1733508378529400L);
    }
}
