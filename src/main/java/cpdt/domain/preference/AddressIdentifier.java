package cpdt.domain.preference;

/**
 * Which address a mailing manifest names: the site's or the customer's.
 */
public enum AddressIdentifier {
    Site,
    Customer
}
