/*
 * Identifies a delivery request; PreferenceSource takes it when fetching preferences.
 */
package cpdt.domain.common;

public class DeliveryRequestId extends StringValue {

    public DeliveryRequestId(String value) {
        super(value);
    }
}
