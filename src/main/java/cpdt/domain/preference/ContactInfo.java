/*
 * Wraps one mailing address; SiteAddress and CustomerAddress each hold one of these.
 */
package cpdt.domain.preference;

import cpdt.domain.common.MailingAddress;

public class ContactInfo {

    private MailingAddress mailingAddress;

    public MailingAddress getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(MailingAddress mailingAddress) {
        this.mailingAddress = mailingAddress;
    }
}
