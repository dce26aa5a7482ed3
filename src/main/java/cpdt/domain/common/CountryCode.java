/*
 * Country code; CANADA wraps CA and equals any new CountryCode("CA").
 */
package cpdt.domain.common;

public class CountryCode extends StringValue {

    public static final CountryCode CANADA = new CountryCode("CA");

    public CountryCode(String value) {
        super(value);
    }
}
