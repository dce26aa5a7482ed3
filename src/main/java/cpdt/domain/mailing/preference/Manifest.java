/*
 * Holds the manifest's AddressIdentifier, Site or Customer, or null until it is set. It is reached
 * through MailingPreference.getManifest.
 */
package cpdt.domain.mailing.preference;

import cpdt.domain.preference.AddressIdentifier;

public class Manifest {

    private AddressIdentifier addressIdentifier;

    public AddressIdentifier getAddressIdentifier() {
        return addressIdentifier;
    }

    public void setAddressIdentifier(AddressIdentifier addressIdentifier) {
        this.addressIdentifier = addressIdentifier;
    }
}
