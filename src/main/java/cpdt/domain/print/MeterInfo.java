/*
 * Holds one meter number as a mutable string, null until set and never checked.
 */
package cpdt.domain.print;

public class MeterInfo {

    private String meterNumber;

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }
}
