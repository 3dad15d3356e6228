/*
 * Serializable rule pairing hostSuffix with a list of pattern strings, both fixed by the
 * constructor. equals and hashCode use both fields, so SiteManifest equality depends on them.
 */
package app.video;

import app.strings.StringDecoder;
import java.io.Serializable;
import java.util.List;
import lombok.Getter;

/**
 * 域名映射关系
 */
@Getter
public class SiteRule implements Serializable {

    private static final long serialVersionUID = 2498959746735057187L;

    /**
     * 子域名
     */
    private String hostSuffix;

    /**
     * 匹配的正则
     */
    private List<String> videoPagePatternList;

    public SiteRule(String hostSuffix, List<String> videoPagePatternList) {
        this.hostSuffix = hostSuffix;
        this.videoPagePatternList = videoPagePatternList;
    }

    public boolean canEqual(Object o) {
        return o instanceof SiteRule;
    }

    /**
     * Null-safe comparison of hostSuffix, then of the pattern list in order, so the same patterns
     * in another order do not match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SiteRule)) {
            return false;
        }
        SiteRule other = (SiteRule) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisHostSuffix = getHostSuffix();
        String otherHostSuffix = other.getHostSuffix();
        if (thisHostSuffix != null ? !thisHostSuffix.equals(otherHostSuffix) : otherHostSuffix != null) {
            return false;
        }
        List<String> thisPatterns = getVideoPagePatternList();
        List<String> otherPatterns = other.getVideoPagePatternList();
        return thisPatterns != null ? thisPatterns.equals(otherPatterns) : otherPatterns == null;
    }

    /**
     * The result is 31*(31+h(hostSuffix))+h(patterns), with null counting as 0.
     */
    @Override
    public int hashCode() {
        int result = 1;
        String hostSuffix = getHostSuffix();
        result = result * 31 + (hostSuffix == null ? 0 : hostSuffix.hashCode());
        List<String> patterns = getVideoPagePatternList();
        result = result * 31 + (patterns == null ? 0 : patterns.hashCode());
        return result;
    }

    /**
     * Reads fields directly rather than through getters, adding a quote after hostSuffix and a
     * closing brace at the end around decoded fragments.
     */
    public String toString() {
        return StringDecoder.decode(-784621253824120L) + hostSuffix + "'" + StringDecoder.decode(-784750102843000L) + videoPagePatternList + "}";
    }
}
