/*
 * Mutable data bean for a registered lettermail item's label. Every field is null or false until
 * it is set, and the signature rule holds for every instance.
 */
package cpdt.domain.addressed.lettermail;

import cpdt.domain.common.CustomerId;
import cpdt.domain.common.MailingAddress;

public class RegisteredMailItemLabel {

    /**
     * The itemId and barcode are free text; nothing here checks their format or that they match.
     */
    private String itemId;
    private CustomerId payer;
    private String barcode;
    /**
     * The setters store the caller's MailingAddress objects by reference, so later changes to
     * those objects show through the label.
     */
    private MailingAddress senderAddress;
    private MailingAddress destinationAddress;
    private String customerRef1;
    private String customerRef2;
    /**
     * Primitive, so it defaults to false and can never be unknown.
     */
    private boolean quickshipInd;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public CustomerId getPayer() {
        return payer;
    }

    public void setPayer(CustomerId payer) {
        this.payer = payer;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public MailingAddress getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(MailingAddress senderAddress) {
        this.senderAddress = senderAddress;
    }

    public MailingAddress getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(MailingAddress destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getCustomerRef1() {
        return customerRef1;
    }

    public void setCustomerRef1(String customerRef1) {
        this.customerRef1 = customerRef1;
    }

    public String getCustomerRef2() {
        return customerRef2;
    }

    public void setCustomerRef2(String customerRef2) {
        this.customerRef2 = customerRef2;
    }

    public boolean isQuickshipInd() {
        return quickshipInd;
    }

    public void setQuickshipInd(boolean quickshipInd) {
        this.quickshipInd = quickshipInd;
    }

    /**
     * Every registered item is delivered against a signature.
     */
    public static boolean getSignatureRequired() {
        // Static and fixed at true, so no field of a label can turn the signature requirement off,
        // and no instance is needed to ask for it.
        return true;
    }
}
