/*
 * Records a vendor name, a version string and an expiry date for a MailingHeader; the expiry Date
 * is mutable and kept by reference, and nothing here compares it with the current time.
 */
package cpdt.domain.recon;

import java.util.Date;

public class InductionSerpVendor {

    private String name;
    private String version;
    private Date expiryDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }
}
