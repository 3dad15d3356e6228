/*
 * Serializable pair of a checksum string and a list of SiteRule entries. Neither field has a
 * setter, so both are fixed by the constructor. Equality reaches into each SiteRule.
 */
package app.video;

import app.strings.StringDecoder;
import java.io.Serializable;
import java.util.List;
import lombok.Getter;

@Getter
public class SiteManifest implements Serializable {

    private static final long serialVersionUID = 3808111470817263587L;

    private String checkSum;

    /**
     * 域名映射
     */
    private List<SiteRule> siteList;

    /**
     * Keeps the passed list itself, so later changes to it show through getSiteList.
     */
    public SiteManifest(String checkSum, List<SiteRule> siteList) {
        this.checkSum = checkSum;
        this.siteList = siteList;
    }

    /**
     * Called on the other object in equals so a subclass can opt out symmetrically.
     */
    public boolean canEqual(Object o) {
        return o instanceof SiteManifest;
    }

    /**
     * Matches on checksum and on the rule list element by element through SiteRule.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SiteManifest)) {
            return false;
        }
        SiteManifest other = (SiteManifest) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisCheckSum = getCheckSum();
        String otherCheckSum = other.getCheckSum();
        if (thisCheckSum != null ? !thisCheckSum.equals(otherCheckSum) : otherCheckSum != null) {
            return false;
        }
        List<SiteRule> thisSiteList = getSiteList();
        List<SiteRule> otherSiteList = other.getSiteList();
        return thisSiteList != null ? thisSiteList.equals(otherSiteList) : otherSiteList == null;
    }

    /**
     * With both fields null the result is 1*31*31 = 961; a non-null list's hash mixes every
     * SiteRule hash.
     */
    @Override
    public int hashCode() {
        int result = 1;
        String checkSum = getCheckSum();
        result = result * 31 + (checkSum == null ? 0 : checkSum.hashCode());
        List<SiteRule> siteList = getSiteList();
        result = result * 31 + (siteList == null ? 0 : siteList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Decoded fragments surround the checksum and the list.
        return StringDecoder.decode(-782877497101944L) + getCheckSum() + StringDecoder.decode(-783032115924600L)
                + getSiteList() + StringDecoder.decode(-783083655532152L);
    }

}
