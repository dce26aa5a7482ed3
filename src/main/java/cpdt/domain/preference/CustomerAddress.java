/*
 * The customer side of the address preferences; GeneralMoboPreference reaches the customer's
 * ContactInfo through it.
 */
package cpdt.domain.preference;

public class CustomerAddress {

    private ContactInfo customerContactInfo;

    public ContactInfo getCustomerContactInfo() {
        return customerContactInfo;
    }

    public void setCustomerContactInfo(ContactInfo customerContactInfo) {
        this.customerContactInfo = customerContactInfo;
    }
}
