/*
 * Merges one group's line items into a single line. addLine is called once per item and
 * accumulates piece and weight totals, per-weight piece counts, delivery groups and the
 * average-weight flag. getFinalLine is called afterwards; it copies the first item added and
 * overwrites it with those totals, so it relies on at least one prior addLine.
 */
package cpdt.artifact.model;

import cpdt.domain.mailing.DeliveryGroupId;
import cpdt.domain.recon.LineItem;
import cpdt.domain.recon.WeightCount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * <p>Used to accumulate line items until a group is complete, then to
 * do post-group processing within the group.</p>
 * 
 */
public class UnaddressedLineItemGroupAggregation {

    /**
     * Set to the first item added; each later item's container summary is passed to this object's
     * addContainerSummary.
     */
    private LineItem baseLineItem;
    private int totalPieces = 0;
    private BigDecimal totalWeight = BigDecimal.ZERO;
    /**
     * The TreeMap keys on weight per piece and orders by compareTo, so 0.5 and 0.50 share one
     * entry and getFinalLine receives the counts in ascending weight order.
     */
    private final Map<BigDecimal, WeightCount> weightCounts = new TreeMap<>();
    private boolean averageWeightIndicator = false;
    /**
     * A list rather than a set, so delivery groups repeated across items are kept once per
     * occurrence.
     */
    private final Collection<DeliveryGroupId> deliveryGroupSet = new ArrayList<>();

    public UnaddressedLineItemGroupAggregation() {
        super();
    }

    public void addLine(LineItem item) {
        if (null == this.baseLineItem) {
            this.baseLineItem = item;
        } else {
            this.baseLineItem.addContainerSummary(item.getContainerSummary());
        }

        this.totalPieces += item.getPieces();
        this.totalWeight = this.totalWeight.add(item.getTotalWeight());
        WeightCount currentCount = this.weightCounts.get(item.getWeightPerPiece());

        // Items of 10 and 5 pieces at the same weight per piece end as one WeightCount of 15
        // pieces.
        if (null == currentCount) {
            currentCount = new WeightCount(
                    item.getPieces(), item.getWeightPerPiece());
        } else {
            currentCount = currentCount.addPieces(item.getPieces());
        }

        this.weightCounts.put(currentCount.getWeight(),currentCount);
        deliveryGroupSet.addAll(item.getDeliveryGroupSet());

        // Once any item is average-weight, the flag stays true for the rest of the group.
        if (item.isAverageWeight()) {
            this.averageWeightIndicator = true;
        }
    }

    public LineItem getFinalLine() {
        LineItem newLine = new LineItem(baseLineItem);
        newLine.setTotalWeight(totalWeight);
        newLine.setPieces(totalPieces);
        newLine.setWeightCounts(weightCounts.values());
        newLine.setAverageWeight(averageWeightIndicator);
        newLine.setDeliveryGroupSet(deliveryGroupSet);

        return newLine;
    }
}
