/*
 * Holds an address accuracy percentage with its expiry date and delivery mode code. Every field
 * starts null, and nothing here checks ranges.
 */
package cpdt.domain.common;

import java.math.BigDecimal;
import java.util.Date;

public class AddressAccuracy {

    /**
     * BigDecimal keeps the percentage exact, but no scale and no 0 to 100 range is enforced.
     */
    private BigDecimal percentage;
    private Date expiryDate;
    private String deliveryModeCode;

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getDeliveryModeCode() {
        return deliveryModeCode;
    }

    public void setDeliveryModeCode(String deliveryModeCode) {
        this.deliveryModeCode = deliveryModeCode;
    }
}
