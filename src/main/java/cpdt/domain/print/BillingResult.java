/*
 * Holds a cif flag, which is false until set, and a MeterInfo, which is null until set.
 */
package cpdt.domain.print;

public class BillingResult {

    private boolean cif;
    private MeterInfo meterInfo;

    public boolean isCif() {
        return cif;
    }

    public void setCif(boolean cif) {
        this.cif = cif;
    }

    public MeterInfo getMeterInfo() {
        return meterInfo;
    }

    public void setMeterInfo(MeterInfo meterInfo) {
        this.meterInfo = meterInfo;
    }
}
