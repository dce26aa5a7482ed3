/*
 * Payment method identifier; METER is a shared constant that wraps the string METER.
 */
package cpdt.domain.common;

public class PaymentMethodId extends StringValue {

    public static final PaymentMethodId METER = new PaymentMethodId("METER");

    public PaymentMethodId(String value) {
        super(value);
    }
}
