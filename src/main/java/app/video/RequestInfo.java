/*
 * Serializable request details for one media part: headers, a URL list and a size. Only size can
 * be changed after construction. MediaFormat's equality and hash depend on these values through
 * its part list.
 */
package app.video;

import app.strings.StringDecoder;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import lombok.Getter;
import lombok.Setter;

@Getter
public class RequestInfo implements Serializable {

    private static final long serialVersionUID = -8638344568473582564L;

    /**
     * 请求头
     */
    private Map<String, String> headers;

    /**
     * 请求链接
     */
    private List<String> urlList;

    /**
     * 文件大小
     */
    @Setter
    private long size;

    /**
     * Stores the given map and list as they are, without copying.
     */
    public RequestInfo(Map<String, String> headers, List<String> urlList, long size) {
        this.headers = headers;
        this.urlList = urlList;
        this.size = size;
    }

    public boolean canEqual(Object o) {
        return o instanceof RequestInfo;
    }

    /**
     * Equal when headers, URL list and size all match, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RequestInfo)) {
            return false;
        }
        RequestInfo other = (RequestInfo) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Map<String, String> thisHeaders = getHeaders();
        Map<String, String> otherHeaders = other.getHeaders();
        if (thisHeaders != null ? !thisHeaders.equals(otherHeaders) : otherHeaders != null) {
            return false;
        }
        List<String> thisUrlList = getUrlList();
        List<String> otherUrlList = other.getUrlList();
        if (thisUrlList != null ? !thisUrlList.equals(otherUrlList) : otherUrlList != null) {
            return false;
        }
        return getSize() == other.getSize();
    }

    /**
     * Folds headers, URL list and size with factor 31; with a null map and list and size 0 the
     * result is 1*31*31*31 = 29791.
     */
    @Override
    public int hashCode() {
        int result = 1;
        Map<String, String> headers = getHeaders();
        result = result * 31 + (headers == null ? 0 : headers.hashCode());
        List<String> urlList = getUrlList();
        result = result * 31 + (urlList == null ? 0 : urlList.hashCode());
        long size = getSize();
        // Same value as size ^ size >>> 32, since XOR does not depend on order.
        result = result * 31 + (int) (size >>> 32 ^ size);
        return result;
    }

    /**
     * Joins decoded label fragments with the three values.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(-784067203042936L) + getHeaders() + StringDecoder.decode(-784178872192632L)
                + getUrlList() + StringDecoder.decode(-784226116832888L) + getSize()
                + StringDecoder.decode(-784260476571256L);
    }

}
