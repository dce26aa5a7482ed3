/*
 * Part of a PreferenceSet. The customer's mailing address is reached through getCustomerAddress,
 * then getCustomerContactInfo, and any link may be null.
 */
package cpdt.domain.preference;

public class GeneralMoboPreference {

    private CustomerAddress customerAddress;

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }
}
