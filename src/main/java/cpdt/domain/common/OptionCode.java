/*
 * Code of an option; Option pairs it with an amount.
 */
package cpdt.domain.common;

public class OptionCode extends StringValue {

    public OptionCode(String value) {
        super(value);
    }
}
