package cpdt.domain.customer;

import cpdt.domain.common.CustomerId;

/**
 * Customers by id, handed in by the library's caller.
 */
public interface CustomerSource {

    Customer getCustomer(CustomerId customerId);
}
