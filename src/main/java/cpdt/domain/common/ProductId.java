/*
 * Product identifier; MailingConst.PUB_SINGLE_SAMPLES is one shared instance.
 */
package cpdt.domain.common;

public class ProductId extends StringValue {

    public ProductId(String value) {
        super(value);
    }
}
