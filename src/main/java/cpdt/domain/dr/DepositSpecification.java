/*
 * One deposit's details: direct-to-DI flag, outlet, date, pickup flag and number.
 * OrderBarcodeGenerator reads the outlet id, date and number of the first deposit it is given.
 */
package cpdt.domain.dr;

import cpdt.domain.common.OutletId;
import cpdt.util.ComparisonUtil;

import java.util.Date;

/**
 * Deposit specifications are ordered by their date, an unknown date first.
 */
public class DepositSpecification implements Comparable<DepositSpecification> {

    private boolean directToDI;
    private OutletId outletId;
    private Date date;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    private Boolean pickup;
    private String depositNumber;

    public boolean isDirectToDI() {
        return directToDI;
    }

    public void setDirectToDI(boolean directToDI) {
        this.directToDI = directToDI;
    }

    public OutletId getOutletId() {
        return outletId;
    }

    public void setOutletId(OutletId outletId) {
        this.outletId = outletId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Boolean getPickup() {
        return pickup;
    }

    public void setPickup(Boolean pickup) {
        this.pickup = pickup;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    /**
     * Only the date takes part in the comparison; the outlet, number and flags never affect the
     * order.
     */
    public int compareTo(DepositSpecification other) {
        return ComparisonUtil.compare(date, other.date);
    }
}
