/*
 * Part of a PreferenceSet that leads to the site address through SiteAddress and ContactInfo.
 */
package cpdt.domain.preference;

public class GeneralPreference {

    private SiteAddress siteAddress;

    public SiteAddress getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(SiteAddress siteAddress) {
        this.siteAddress = siteAddress;
    }
}
