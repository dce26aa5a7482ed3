/*
 * Groups one induction deposit's detail, line items, barcode string, container summary and its own
 * SomAmounts totals; SomData holds a collection of these. Every field is null until set. The
 * objects and collection passed in are stored by reference, so a caller that later changes them
 * changes this deposit.
 */
package cpdt.domain.recon;

import cpdt.domain.common.mailing.ContainerSummary;
import cpdt.domain.print.SomAmounts;

import java.util.Collection;

public class InductionDeposit {

    private DepositDetail depositDetail;
    private Collection<LineItem> lineItems;
    private String barcode;
    private ContainerSummary containerSummary;
    /**
     * Kept beside the line items as its own figure; nothing here sums the items' amounts into it.
     */
    private SomAmounts depositTotals;

    public DepositDetail getDepositDetail() {
        return depositDetail;
    }

    public void setDepositDetail(DepositDetail depositDetail) {
        this.depositDetail = depositDetail;
    }

    public Collection<LineItem> getLineItems() {
        return lineItems;
    }

    public void setLineItems(Collection<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public ContainerSummary getContainerSummary() {
        return containerSummary;
    }

    public void setContainerSummary(ContainerSummary containerSummary) {
        this.containerSummary = containerSummary;
    }

    public SomAmounts getDepositTotals() {
        return depositTotals;
    }

    public void setDepositTotals(SomAmounts depositTotals) {
        this.depositTotals = depositTotals;
    }
}
