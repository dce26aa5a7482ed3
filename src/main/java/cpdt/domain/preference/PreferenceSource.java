package cpdt.domain.preference;

import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;

/**
 * A customer's preferences for a delivery request, handed in by the library's caller.
 */
public interface PreferenceSource {

    PreferenceSet getPreference(DeliveryRequestId deliveryRequestId, CustomerId customerId);
}
