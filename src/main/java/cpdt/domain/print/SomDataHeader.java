/*
 * Holds the header of a printed induction document: product category, mailing header, three
 * customer numbers, contract, address, payment method, the po number and reference, deposit copy
 * number, reconciliation date, promotional code and a billing result. It is the
 * InductionDocument.Header that SomData returns, and SomData.getMailingHeader reads through its
 * mailing header. Every field is a reference that starts null, and nothing here checks or links
 * the fields.
 */
package cpdt.domain.print;

import cpdt.domain.common.CustomerId;
import cpdt.domain.common.MailingAddress;
import cpdt.domain.common.PaymentMethodId;
import cpdt.domain.common.ProductCategory;
import cpdt.domain.recon.MailingHeader;

import java.util.Date;

public class SomDataHeader implements InductionDocument.Header {

    /**
     * Read through InductionDocument.Header.getProductCategory, so code holding only the interface
     * still depends on this field being set.
     */
    private ProductCategory productCategory;
    private MailingHeader mailingHeader;
    /**
     * Three separate customer numbers; nothing here requires them to differ, to be set together or
     * to be non-null.
     */
    private CustomerId behalfNumber;
    private CustomerId mailerNumber;
    private CustomerId payerNumber;
    private String contractId;
    private MailingAddress address;
    private PaymentMethodId paymentMethodId;
    private String poNumber;
    private String poReference;
    /**
     * An Integer, not an int, so it can be null when unset, and unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer depositCopyNumber;
    /**
     * Date is mutable and the setter keeps the caller's object, so changing that Date afterwards
     * changes this header's date too.
     */
    private Date reconciliationDate;
    private String genericPromotionalCode;
    private BillingResult billingResult;

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }

    public MailingHeader getMailingHeader() {
        return mailingHeader;
    }

    /**
     * Replaces the object that SomData.getMailingHeader returns; setting null here makes that call
     * return null rather than throw.
     */
    public void setMailingHeader(MailingHeader mailingHeader) {
        this.mailingHeader = mailingHeader;
    }

    public CustomerId getBehalfNumber() {
        return behalfNumber;
    }

    public void setBehalfNumber(CustomerId behalfNumber) {
        this.behalfNumber = behalfNumber;
    }

    public CustomerId getMailerNumber() {
        return mailerNumber;
    }

    public void setMailerNumber(CustomerId mailerNumber) {
        this.mailerNumber = mailerNumber;
    }

    public CustomerId getPayerNumber() {
        return payerNumber;
    }

    public void setPayerNumber(CustomerId payerNumber) {
        this.payerNumber = payerNumber;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public MailingAddress getAddress() {
        return address;
    }

    public void setAddress(MailingAddress address) {
        this.address = address;
    }

    public PaymentMethodId getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(PaymentMethodId paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getPoReference() {
        return poReference;
    }

    public void setPoReference(String poReference) {
        this.poReference = poReference;
    }

    public Integer getDepositCopyNumber() {
        return depositCopyNumber;
    }

    public void setDepositCopyNumber(Integer depositCopyNumber) {
        this.depositCopyNumber = depositCopyNumber;
    }

    public Date getReconciliationDate() {
        return reconciliationDate;
    }

    public void setReconciliationDate(Date reconciliationDate) {
        this.reconciliationDate = reconciliationDate;
    }

    public String getGenericPromotionalCode() {
        return genericPromotionalCode;
    }

    public void setGenericPromotionalCode(String genericPromotionalCode) {
        this.genericPromotionalCode = genericPromotionalCode;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public void setBillingResult(BillingResult billingResult) {
        this.billingResult = billingResult;
    }
}
