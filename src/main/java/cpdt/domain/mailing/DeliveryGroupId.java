/*
 * Identifies a delivery group; two ids are equal when their wrapped strings match.
 */
package cpdt.domain.mailing;

import cpdt.domain.common.StringValue;

public class DeliveryGroupId extends StringValue {

    public DeliveryGroupId(String value) {
        super(value);
    }
}
