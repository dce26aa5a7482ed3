/*
 * Holds the header facts of a mailing that a printed induction document reaches through
 * SomDataHeader: induction type code, address accuracy, two flags, a contact phone string, a
 * publication specification, vendor information and an additional meter amount. It is a mutable
 * holder with no checks, so each field keeps whatever was last set.
 */
package cpdt.domain.recon;

import cpdt.domain.common.AddressAccuracy;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.dr.PublicationSpecification;

import java.math.BigDecimal;

public class MailingHeader {

    private MailingInductionTypeCode mailingInductionTypeCode;
    private AddressAccuracy addressAccuracy;
    /**
     * Primitive flags read false until set, so an unset header looks the same as one set to false.
     */
    private boolean coPackagedWithPub;
    private String contactPhoneNumber;
    private PublicationSpecification publicationSpec;
    /**
     * Held by reference, so the InductionSerpVendor and its mutable Date stay shared with whoever
     * set them.
     */
    private InductionSerpVendor serpVendorInfo;
    private boolean postalCodeTargeting;
    /**
     * Null until set, unlike the flags, so a caller adding it to a total must handle the null
     * case.
     */
    private BigDecimal additionalMeterAmount;

    public MailingInductionTypeCode getMailingInductionTypeCode() {
        return mailingInductionTypeCode;
    }

    public void setMailingInductionTypeCode(MailingInductionTypeCode mailingInductionTypeCode) {
        this.mailingInductionTypeCode = mailingInductionTypeCode;
    }

    public AddressAccuracy getAddressAccuracy() {
        return addressAccuracy;
    }

    public void setAddressAccuracy(AddressAccuracy addressAccuracy) {
        this.addressAccuracy = addressAccuracy;
    }

    public boolean isCoPackagedWithPub() {
        return coPackagedWithPub;
    }

    public void setCoPackagedWithPub(boolean coPackagedWithPub) {
        this.coPackagedWithPub = coPackagedWithPub;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public PublicationSpecification getPublicationSpec() {
        return publicationSpec;
    }

    public void setPublicationSpec(PublicationSpecification publicationSpec) {
        this.publicationSpec = publicationSpec;
    }

    public InductionSerpVendor getSerpVendorInfo() {
        return serpVendorInfo;
    }

    public void setSerpVendorInfo(InductionSerpVendor serpVendorInfo) {
        this.serpVendorInfo = serpVendorInfo;
    }

    public boolean isPostalCodeTargeting() {
        return postalCodeTargeting;
    }

    public void setPostalCodeTargeting(boolean postalCodeTargeting) {
        this.postalCodeTargeting = postalCodeTargeting;
    }

    public BigDecimal getAdditionalMeterAmount() {
        return additionalMeterAmount;
    }

    public void setAdditionalMeterAmount(BigDecimal additionalMeterAmount) {
        this.additionalMeterAmount = additionalMeterAmount;
    }
}
