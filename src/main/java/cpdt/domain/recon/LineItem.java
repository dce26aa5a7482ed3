/*
 * Describes one line of a deposit: the article and product, the piece count and weights, per-piece
 * and per-kilogram prices, demand and option data, the delivery groups and containers it covers,
 * and its SomAmounts. The collection fields and the container summary start non-null and empty, so
 * a fresh item can be read without null checks. The copy constructor copies field values only, so
 * a copy shares its collections, summary and amounts with the source, and addContainerSummary then
 * grows a list that both items see. Prices, weights and totals are stored as set; nothing here
 * derives one from another.
 */
package cpdt.domain.recon;

import cpdt.domain.common.ProductId;
import cpdt.domain.common.WeightUnitOfMeasure;
import cpdt.domain.common.mailing.ContainerSummary;
import cpdt.domain.dr.Option;
import cpdt.domain.mailing.DeliveryGroupId;
import cpdt.domain.print.SomAmounts;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class LineItem {

    /**
     * A primitive int, so an unset item reads 0, not null.
     */
    private int mailingPieceId;
    private String articleId;
    private ProductId productId;
    private BigDecimal weightPerPiece;
    /**
     * Also 0 until set; nothing here keeps it equal to the pieces summed over weightCounts.
     */
    private int pieces;
    /**
     * Stored, not derived: for 1000 pieces at 0.050 each, a caller must set 50.000 itself, and
     * changing pieces or weightPerPiece leaves this value as it was.
     */
    private BigDecimal totalWeight;
    private boolean averageWeight;
    /**
     * Starts as an empty ArrayList, so iterating a fresh item's counts meets no null; each
     * WeightCount pairs a piece count with one weight per piece.
     */
    private Collection<WeightCount> weightCounts = new ArrayList<>();
    private WeightUnitOfMeasure weightUnitOfMeasure;
    private Date depositDate;
    private String costCentreReference;
    private String mailingId;
    private BigDecimal pricePerPiece;
    private BigDecimal pricePerKg;
    private BigDecimal nlcDiscPricePerPiece;
    private BigDecimal meteredRate;
    /**
     * Unlike the collections, this has no default and stays null until set.
     */
    private SomAmounts amounts;
    private BigDecimal highDemandPricePerPiece;
    private String demandTypeCode;
    private BigDecimal ssDatePricePerPiece;
    private boolean directToDI;
    private Collection<Option> options = new ArrayList<>();
    private Collection<DeliveryGroupId> deliveryGroupSet = new ArrayList<>();
    /**
     * Non-null by default, so addContainerSummary on a fresh item does not hit a null summary.
     */
    private ContainerSummary containerSummary = new ContainerSummary(List.of());

    /**
     * Leaves numbers at 0, flags false, other references null, and the collections and summary at
     * their empty defaults.
     */
    public LineItem() {
    }

    /**
     * A copy of every field of the given item.
     */
    public LineItem(LineItem item) {
        // Copies references, not contents: the new item shares weightCounts, options,
        // deliveryGroupSet, containerSummary, amounts and the deposit Date with the source, so a
        // change made through one is seen by the other.
        this.mailingPieceId = item.mailingPieceId;
        this.articleId = item.articleId;
        this.productId = item.productId;
        this.weightPerPiece = item.weightPerPiece;
        this.pieces = item.pieces;
        this.totalWeight = item.totalWeight;
        this.averageWeight = item.averageWeight;
        // Adding a WeightCount to either item's collection adds it to both, since they hold the
        // same object.
        this.weightCounts = item.weightCounts;
        this.weightUnitOfMeasure = item.weightUnitOfMeasure;
        this.depositDate = item.depositDate;
        this.costCentreReference = item.costCentreReference;
        this.mailingId = item.mailingId;
        this.pricePerPiece = item.pricePerPiece;
        this.pricePerKg = item.pricePerKg;
        this.nlcDiscPricePerPiece = item.nlcDiscPricePerPiece;
        this.meteredRate = item.meteredRate;
        this.amounts = item.amounts;
        this.highDemandPricePerPiece = item.highDemandPricePerPiece;
        this.demandTypeCode = item.demandTypeCode;
        this.ssDatePricePerPiece = item.ssDatePricePerPiece;
        this.directToDI = item.directToDI;
        this.options = item.options;
        this.deliveryGroupSet = item.deliveryGroupSet;
        // This shared summary is the one addContainerSummary grows, so merging into a copy also
        // changes the source item.
        this.containerSummary = item.containerSummary;
    }

    public int getMailingPieceId() {
        return mailingPieceId;
    }

    public void setMailingPieceId(int mailingPieceId) {
        this.mailingPieceId = mailingPieceId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public ProductId getProductId() {
        return productId;
    }

    public void setProductId(ProductId productId) {
        this.productId = productId;
    }

    public BigDecimal getWeightPerPiece() {
        return weightPerPiece;
    }

    public void setWeightPerPiece(BigDecimal weightPerPiece) {
        this.weightPerPiece = weightPerPiece;
    }

    public int getPieces() {
        return pieces;
    }

    public void setPieces(int pieces) {
        this.pieces = pieces;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public boolean isAverageWeight() {
        return averageWeight;
    }

    public void setAverageWeight(boolean averageWeight) {
        this.averageWeight = averageWeight;
    }

    public Collection<WeightCount> getWeightCounts() {
        return weightCounts;
    }

    /**
     * Stores the caller's collection as is; passing null replaces the empty default and makes
     * getWeightCounts return null.
     */
    public void setWeightCounts(Collection<WeightCount> weightCounts) {
        this.weightCounts = weightCounts;
    }

    public WeightUnitOfMeasure getWeightUnitOfMeasure() {
        return weightUnitOfMeasure;
    }

    public void setWeightUnitOfMeasure(WeightUnitOfMeasure weightUnitOfMeasure) {
        this.weightUnitOfMeasure = weightUnitOfMeasure;
    }

    public Date getDepositDate() {
        return depositDate;
    }

    public void setDepositDate(Date depositDate) {
        this.depositDate = depositDate;
    }

    public String getCostCentreReference() {
        return costCentreReference;
    }

    public void setCostCentreReference(String costCentreReference) {
        this.costCentreReference = costCentreReference;
    }

    public String getMailingId() {
        return mailingId;
    }

    public void setMailingId(String mailingId) {
        this.mailingId = mailingId;
    }

    public BigDecimal getPricePerPiece() {
        return pricePerPiece;
    }

    public void setPricePerPiece(BigDecimal pricePerPiece) {
        this.pricePerPiece = pricePerPiece;
    }

    public BigDecimal getPricePerKg() {
        return pricePerKg;
    }

    public void setPricePerKg(BigDecimal pricePerKg) {
        this.pricePerKg = pricePerKg;
    }

    public BigDecimal getNlcDiscPricePerPiece() {
        return nlcDiscPricePerPiece;
    }

    public void setNlcDiscPricePerPiece(BigDecimal nlcDiscPricePerPiece) {
        this.nlcDiscPricePerPiece = nlcDiscPricePerPiece;
    }

    public BigDecimal getMeteredRate() {
        return meteredRate;
    }

    public void setMeteredRate(BigDecimal meteredRate) {
        this.meteredRate = meteredRate;
    }

    public SomAmounts getAmounts() {
        return amounts;
    }

    public void setAmounts(SomAmounts amounts) {
        this.amounts = amounts;
    }

    public BigDecimal getHighDemandPricePerPiece() {
        return highDemandPricePerPiece;
    }

    public void setHighDemandPricePerPiece(BigDecimal highDemandPricePerPiece) {
        this.highDemandPricePerPiece = highDemandPricePerPiece;
    }

    public String getDemandTypeCode() {
        return demandTypeCode;
    }

    public void setDemandTypeCode(String demandTypeCode) {
        this.demandTypeCode = demandTypeCode;
    }

    public BigDecimal getSsDatePricePerPiece() {
        return ssDatePricePerPiece;
    }

    public void setSsDatePricePerPiece(BigDecimal ssDatePricePerPiece) {
        this.ssDatePricePerPiece = ssDatePricePerPiece;
    }

    public boolean isDirectToDI() {
        return directToDI;
    }

    public void setDirectToDI(boolean directToDI) {
        this.directToDI = directToDI;
    }

    public Collection<Option> getOptions() {
        return options;
    }

    public void setOptions(Collection<Option> options) {
        this.options = options;
    }

    public Collection<DeliveryGroupId> getDeliveryGroupSet() {
        return deliveryGroupSet;
    }

    public void setDeliveryGroupSet(Collection<DeliveryGroupId> deliveryGroupSet) {
        // Like the other collection setters, this keeps the caller's collection, so an immutable
        // list passed here cannot later be added to.
        this.deliveryGroupSet = deliveryGroupSet;
    }

    public ContainerSummary getContainerSummary() {
        return containerSummary;
    }

    public void setContainerSummary(ContainerSummary containerSummary) {
        this.containerSummary = containerSummary;
    }

    /**
     * Adds the container specifications of the given summary to this item's own.
     */
    public void addContainerSummary(ContainerSummary summary) {
        // Grows the held summary's own list in place, so any item sharing that summary through the
        // copy constructor sees the additions. A null argument throws NullPointerException, and a
        // list that rejects additions throws UnsupportedOperationException.
        containerSummary.getContainerSpecifications().addAll(summary.getContainerSpecifications());
    }
}
