package cpdt.domain.print;

import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.common.ProductCategory;

import java.util.Collection;

/**
 * A document printed when a mailing is inducted.
 */
public interface InductionDocument {

    Collection<DeliveryRequestId> getDeliveryRequestIds();

    Header getHeader();

    interface Header {

        ProductCategory getProductCategory();
    }
}
