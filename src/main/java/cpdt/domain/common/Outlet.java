/*
 * An outlet as OutletSource returns it by id and date. OrderBarcodeGenerator appends its site id
 * to a mailing's order barcode.
 */
package cpdt.domain.common;

public class Outlet {

    /**
     * StringBuilder appends a null site id as the text "null".
     */
    private String siteId;
    private String description;
    private MailingAddress mailingAddress;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MailingAddress getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(MailingAddress mailingAddress) {
        this.mailingAddress = mailingAddress;
    }
}
