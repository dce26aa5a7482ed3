/*
 * Holds the transport part of a SomAmounts: a price per kilogram, a price per piece and a base
 * amount, each a BigDecimal that is null until set. Nothing here computes the base amount from the
 * two prices.
 */
package cpdt.domain.recon;

import java.math.BigDecimal;

public class TransportationAmount {

    private BigDecimal pricePerKg;
    private BigDecimal pricePerPiece;
    private BigDecimal baseAmount;

    public BigDecimal getPricePerKg() {
        return pricePerKg;
    }

    public void setPricePerKg(BigDecimal pricePerKg) {
        this.pricePerKg = pricePerKg;
    }

    public BigDecimal getPricePerPiece() {
        return pricePerPiece;
    }

    public void setPricePerPiece(BigDecimal pricePerPiece) {
        this.pricePerPiece = pricePerPiece;
    }

    public BigDecimal getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(BigDecimal baseAmount) {
        this.baseAmount = baseAmount;
    }
}
