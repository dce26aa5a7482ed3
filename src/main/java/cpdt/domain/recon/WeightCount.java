package cpdt.domain.recon;

import java.math.BigDecimal;

/**
 * A number of pieces of one weight per piece.
 */
public class WeightCount {

    private final int pieces;
    private final BigDecimal weight;

    public WeightCount(int pieces, BigDecimal weight) {
        this.pieces = pieces;
        this.weight = weight;
    }

    public int getPieces() {
        return pieces;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    /**
     * The count with the given pieces added, at the same weight.
     */
    public WeightCount addPieces(int morePieces) {
        return new WeightCount(pieces + morePieces, weight);
    }
}
