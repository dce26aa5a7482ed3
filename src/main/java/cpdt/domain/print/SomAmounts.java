/*
 * Carries the money figures of one document, deposit or line: SomData, InductionDeposit and
 * LineItem each hold a SomAmounts. All fields but one are BigDecimal; the transportation figure is
 * a TransportationAmount with its own per-kilogram, per-piece and base values. No field has a
 * default, so every figure is null until set. Nothing here sums, rounds or checks the figures, so
 * totals such as the pre-tax, due and total cost figures keep no link to their parts.
 */
package cpdt.domain.print;

import cpdt.domain.recon.TransportationAmount;

import java.math.BigDecimal;

public class SomAmounts {

    /**
     * BigDecimal equals compares scale as well as value, so 50.0 and 50.00 are unequal under
     * equals though compareTo returns 0; compare these amounts with compareTo.
     */
    private BigDecimal baseAmount;
    /**
     * Nothing here fixes a sign for the discount fields, so a caller that adds them into a total
     * must know which sign the producer stored.
     */
    private BigDecimal automationDiscount;
    /**
     * The three tax figures are separate and independent; none is computed from another or from
     * the pre-tax amount here.
     */
    private BigDecimal pstAmount;
    private BigDecimal hstAmount;
    private BigDecimal gstAmount;
    private BigDecimal surchargeAmount;
    private BigDecimal addressAccuracyAmount;
    private BigDecimal phantomingAmount;
    private BigDecimal meteredAmount;
    private BigDecimal optionAmount;
    /**
     * The pre-tax, due and total cost figures are stored as given, so changing a part such as the
     * base amount does not update them.
     */
    private BigDecimal preTaxAmount;
    private BigDecimal dueAmount;
    private BigDecimal totalCost;
    private BigDecimal demandAmount;
    /**
     * A null here means no TransportationAmount was set, which is not the same as one whose own
     * fields are zero or null.
     */
    private TransportationAmount transportationAmount;
    private BigDecimal nlcDiscAmount;
    private BigDecimal ventureOneDiscount;
    private BigDecimal platformDiscount;
    private BigDecimal regDiscount;
    private BigDecimal promotionalDiscountAmount;
    private BigDecimal partnerDiscountAmount;
    private BigDecimal ssDateAmount;

    public BigDecimal getBaseAmount() {
        return baseAmount;
    }

    /**
     * BigDecimal is immutable, so storing the caller's reference cannot let the caller change this
     * amount afterwards.
     */
    public void setBaseAmount(BigDecimal baseAmount) {
        this.baseAmount = baseAmount;
    }

    public BigDecimal getAutomationDiscount() {
        return automationDiscount;
    }

    public void setAutomationDiscount(BigDecimal automationDiscount) {
        this.automationDiscount = automationDiscount;
    }

    public BigDecimal getPstAmount() {
        return pstAmount;
    }

    public void setPstAmount(BigDecimal pstAmount) {
        this.pstAmount = pstAmount;
    }

    public BigDecimal getHstAmount() {
        return hstAmount;
    }

    public void setHstAmount(BigDecimal hstAmount) {
        this.hstAmount = hstAmount;
    }

    public BigDecimal getGstAmount() {
        return gstAmount;
    }

    public void setGstAmount(BigDecimal gstAmount) {
        this.gstAmount = gstAmount;
    }

    public BigDecimal getSurchargeAmount() {
        return surchargeAmount;
    }

    public void setSurchargeAmount(BigDecimal surchargeAmount) {
        this.surchargeAmount = surchargeAmount;
    }

    public BigDecimal getAddressAccuracyAmount() {
        return addressAccuracyAmount;
    }

    public void setAddressAccuracyAmount(BigDecimal addressAccuracyAmount) {
        this.addressAccuracyAmount = addressAccuracyAmount;
    }

    public BigDecimal getPhantomingAmount() {
        return phantomingAmount;
    }

    public void setPhantomingAmount(BigDecimal phantomingAmount) {
        this.phantomingAmount = phantomingAmount;
    }

    public BigDecimal getMeteredAmount() {
        return meteredAmount;
    }

    public void setMeteredAmount(BigDecimal meteredAmount) {
        this.meteredAmount = meteredAmount;
    }

    public BigDecimal getOptionAmount() {
        return optionAmount;
    }

    public void setOptionAmount(BigDecimal optionAmount) {
        this.optionAmount = optionAmount;
    }

    public BigDecimal getPreTaxAmount() {
        return preTaxAmount;
    }

    public void setPreTaxAmount(BigDecimal preTaxAmount) {
        this.preTaxAmount = preTaxAmount;
    }

    public BigDecimal getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(BigDecimal dueAmount) {
        this.dueAmount = dueAmount;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
    }

    public BigDecimal getDemandAmount() {
        return demandAmount;
    }

    public void setDemandAmount(BigDecimal demandAmount) {
        this.demandAmount = demandAmount;
    }

    public TransportationAmount getTransportationAmount() {
        return transportationAmount;
    }

    /**
     * TransportationAmount has setters, so the object stored here stays shared with the caller,
     * and later changes to it show through these amounts.
     */
    public void setTransportationAmount(TransportationAmount transportationAmount) {
        this.transportationAmount = transportationAmount;
    }

    public BigDecimal getNlcDiscAmount() {
        return nlcDiscAmount;
    }

    public void setNlcDiscAmount(BigDecimal nlcDiscAmount) {
        this.nlcDiscAmount = nlcDiscAmount;
    }

    public BigDecimal getVentureOneDiscount() {
        return ventureOneDiscount;
    }

    public void setVentureOneDiscount(BigDecimal ventureOneDiscount) {
        this.ventureOneDiscount = ventureOneDiscount;
    }

    public BigDecimal getPlatformDiscount() {
        return platformDiscount;
    }

    public void setPlatformDiscount(BigDecimal platformDiscount) {
        this.platformDiscount = platformDiscount;
    }

    public BigDecimal getRegDiscount() {
        return regDiscount;
    }

    public void setRegDiscount(BigDecimal regDiscount) {
        this.regDiscount = regDiscount;
    }

    public BigDecimal getPromotionalDiscountAmount() {
        return promotionalDiscountAmount;
    }

    public void setPromotionalDiscountAmount(BigDecimal promotionalDiscountAmount) {
        this.promotionalDiscountAmount = promotionalDiscountAmount;
    }

    public BigDecimal getPartnerDiscountAmount() {
        return partnerDiscountAmount;
    }

    public void setPartnerDiscountAmount(BigDecimal partnerDiscountAmount) {
        this.partnerDiscountAmount = partnerDiscountAmount;
    }

    public BigDecimal getSsDateAmount() {
        return ssDateAmount;
    }

    public void setSsDateAmount(BigDecimal ssDateAmount) {
        this.ssDateAmount = ssDateAmount;
    }
}
