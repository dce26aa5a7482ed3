/*
 * Accumulates weight and piece totals across line items or other counters. The sample-aware
 * constructor chains to the default one and registers PUB_SINGLE_SAMPLES as the sample product.
 * Only such a counter leaves those items' pieces out.
 */
package cpdt.artifact.payload;

import cpdt.domain.common.ProductId;
import cpdt.domain.mailing.MailingConst;
import cpdt.domain.recon.LineItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class SomItemCounts {

    private BigDecimal weight;
    private int pieces;
    private boolean isSampleAware = false;
    private List<ProductId> sampleProductList = null;

    public SomItemCounts() {
        this.weight = BigDecimal.ZERO;
        this.pieces = 0;
        this.sampleProductList = new ArrayList<>(2);
    }

    public SomItemCounts(boolean isSampleAware) {
        this();
        this.isSampleAware = isSampleAware;
        // Only this constructor fills the list; the default constructor leaves it empty with
        // isSampleAware false.
        this.sampleProductList.add(MailingConst.PUB_SINGLE_SAMPLES);
    }

    public void add(SomItemCounts counts) {
        // Takes the other counter's totals as they are, since its sample filtering was applied
        // when its own items were added.
        this.weight = this.weight.add(counts.getWeight());
        this.pieces += counts.getPieces();
    }

    // Weight is always added; when sample aware, pieces of sample products are not counted
    public void add(LineItem item) {
        this.weight = this.weight.add(item.getTotalWeight());

        // For a sample-aware counter, a PUB_SINGLE_SAMPLES item with 40 pieces and weight 2.0
        // raises the weight by 2.0 and leaves the pieces unchanged.
        if (!isSampleAware || !this.sampleProductList.contains(item.getProductId())) {
            this.pieces += item.getPieces();
        }
    }

    BigDecimal getWeight() {
        return this.weight;
    }

    long getPieces() {
        return this.pieces;
    }
}
