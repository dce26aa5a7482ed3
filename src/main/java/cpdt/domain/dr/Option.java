/*
 * An option code with an amount. The amount may be null, and nothing here fixes its scale or sign.
 */
package cpdt.domain.dr;

import cpdt.domain.common.OptionCode;

import java.math.BigDecimal;

public class Option {

    private OptionCode code;
    private BigDecimal amount;

    public OptionCode getCode() {
        return code;
    }

    public void setCode(OptionCode code) {
        this.code = code;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
