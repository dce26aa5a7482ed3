/*
 * The site side of the address preferences; GeneralPreference reaches the site's ContactInfo
 * through it.
 */
package cpdt.domain.preference;

public class SiteAddress {

    private ContactInfo siteContactInfo;

    public ContactInfo getSiteContactInfo() {
        return siteContactInfo;
    }

    public void setSiteContactInfo(ContactInfo siteContactInfo) {
        this.siteContactInfo = siteContactInfo;
    }
}
