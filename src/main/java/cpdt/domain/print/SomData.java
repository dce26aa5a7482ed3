/*
 * Bundles what is printed for one induction: the delivery request ids, a SomDataHeader, the
 * overall SomAmounts, a printing preference and the deposits, each deposit carrying its own totals
 * and line items. It implements InductionDocument, so code that knows only the interface reaches
 * the ids and the header's product category.
 */
package cpdt.domain.print;

import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.preference.PrintingPreference;
import cpdt.domain.recon.InductionDeposit;
import cpdt.domain.recon.MailingHeader;

import java.util.Collection;

public class SomData implements InductionDocument {

    private Collection<DeliveryRequestId> deliveryRequestIds;
    private SomDataHeader header;
    private SomAmounts amount;
    private PrintingPreference printPreference;
    private Collection<InductionDeposit> deposits;

    public Collection<DeliveryRequestId> getDeliveryRequestIds() {
        return deliveryRequestIds;
    }

    public void setDeliveryRequestIds(Collection<DeliveryRequestId> deliveryRequestIds) {
        this.deliveryRequestIds = deliveryRequestIds;
    }

    /**
     * The return type narrows the interface's Header to SomDataHeader, so a SomData caller gets
     * the mailing header and billing fields without a cast.
     */
    public SomDataHeader getHeader() {
        return header;
    }

    public void setHeader(SomDataHeader header) {
        this.header = header;
    }

    /**
     * The mailing header of this document's header.
     */
    public MailingHeader getMailingHeader() {
        // Throws NullPointerException when no header has been set.
        return header.getMailingHeader();
    }

    public SomAmounts getAmount() {
        return amount;
    }

    public void setAmount(SomAmounts amount) {
        this.amount = amount;
    }

    public PrintingPreference getPrintPreference() {
        return printPreference;
    }

    public void setPrintPreference(PrintingPreference printPreference) {
        this.printPreference = printPreference;
    }

    public Collection<InductionDeposit> getDeposits() {
        return deposits;
    }

    public void setDeposits(Collection<InductionDeposit> deposits) {
        this.deposits = deposits;
    }
}
