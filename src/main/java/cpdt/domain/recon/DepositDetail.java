/*
 * Wraps one DepositSpecification for an induction deposit in a mutable holder; the specification
 * is null until set and never checked.
 */
package cpdt.domain.recon;

import cpdt.domain.dr.DepositSpecification;

public class DepositDetail {

    private DepositSpecification depositSpecification;

    public DepositSpecification getDepositSpecification() {
        return depositSpecification;
    }

    public void setDepositSpecification(DepositSpecification depositSpecification) {
        this.depositSpecification = depositSpecification;
    }
}
