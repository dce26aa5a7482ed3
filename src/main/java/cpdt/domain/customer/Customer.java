/*
 * Holds a customer's contact mailing address in a mutable bean with a plain getter and setter.
 */
package cpdt.domain.customer;

import cpdt.domain.common.MailingAddress;

public class Customer {

    /**
     * Null until set; the setter keeps the given reference unchecked.
     */
    private MailingAddress contactMailingAddress;

    public MailingAddress getContactMailingAddress() {
        return contactMailingAddress;
    }

    public void setContactMailingAddress(MailingAddress contactMailingAddress) {
        this.contactMailingAddress = contactMailingAddress;
    }
}
