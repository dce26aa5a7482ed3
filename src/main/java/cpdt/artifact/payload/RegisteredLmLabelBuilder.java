/*
 * Writes a registered lettermail label into XML under a given root. It adds the payer number, a
 * delivery-spec block, the signature flag and two customer references through XmlBuilderUtil. The
 * delivery-spec block holds the item id, the barcode, the optional sender address and the
 * destination address. Both addresses go through addAddressElements, which writes the address
 * lines without a country, then the country code and its name translated for the requested locale.
 */
package cpdt.artifact.payload;

import cpdt.artifact.l10n.L10n;
import cpdt.artifact.l10n.L10nGroup;
import cpdt.artifact.model.PaperSize;
import cpdt.artifact.util.XmlBuilderUtil;
import cpdt.domain.addressed.lettermail.RegisteredMailItemLabel;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.MailingAddress;
import cpdt.domain.customer.CustomerSource;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.NotImplementedException;
import org.w3c.dom.Element;

/**
 * <p>Creates the payload needed for a registered letter
 * delivery artifact. The sender address is included only
 * when one is provided; the destination address is always included.</p>
 * 
 */
public class RegisteredLmLabelBuilder implements ArtifactBuilder<RegisteredMailItemLabel>{
    
    private final L10n l10n;
    private final CustomerSource customerSource;
    
    public RegisteredLmLabelBuilder(final L10n l10n, final CustomerSource customerSource) {
        this.l10n = l10n;
        this.customerSource = customerSource;
    }
    
    @Override
    public void addArtifactData(Element root, RegisteredMailItemLabel rmil, Locale locale) {
        final Element deliverySpecElement, sndrAddrElement, destAddrElement;
        
        // addElement returns the created child, which is then used as the parent for nested
        // entries such as delivery-spec.
        XmlBuilderUtil.addElement(root, "payer-number", rmil.getPayer());
       
        /*
         * Registered item identification
         */
        deliverySpecElement = XmlBuilderUtil.addElement(root, "delivery-spec");  
        XmlBuilderUtil.addElement(deliverySpecElement, "item-id", rmil.getItemId()); 
        XmlBuilderUtil.addElement(deliverySpecElement, "barcode", rmil.getBarcode());   
        /*
         * Sender address is optional
         */
        if (rmil.getSenderAddress() != null) {
            // The display-sender-address flag is emitted only together with sender-address. When
            // there is no sender address, neither element appears.
            XmlBuilderUtil.addElement(deliverySpecElement, "display-sender-address", "true");
            sndrAddrElement = XmlBuilderUtil.addElement(deliverySpecElement, "sender-address");
            addAddressElements(sndrAddrElement, rmil.getSenderAddress(), locale);
        }
        /*
         * Destination address is where the item will be delivered
         */
        destAddrElement = XmlBuilderUtil.addElement(deliverySpecElement, "dest-address");
        addAddressElements(destAddrElement, rmil.getDestinationAddress(), locale);
        
        // The signature requirement comes from a static getter rather than from rmil, so it does
        // not vary with the label passed in.
        XmlBuilderUtil.addElement(root, "sign-required", RegisteredMailItemLabel.getSignatureRequired());
        /*
         * Customer-provided reference values
         */
        XmlBuilderUtil.addElement(root, "ref-1", rmil.getCustomerRef1());
        XmlBuilderUtil.addElement(root, "ref-2", rmil.getCustomerRef2());
    }
    
    private void addAddressElements(Element element, final MailingAddress address, Locale locale){
        
        // The shared helper omits the country so that it can be written here as both the raw code
        // and a localized name.
        ArtifactBuilderUtil.addAddressWithoutCountry(element, address);
        //  Country - using translation
        final CountryCode countryCode = address.getCountry();
        XmlBuilderUtil.addElement(element, "country-code",countryCode);
        // The name is looked up in the COUNTRY group with the caller's locale. A French request
        // changes only the country text, while country-code stays the same.
        final String country = l10n.translate(L10nGroup.COUNTRY, countryCode, locale);
        XmlBuilderUtil.addElement(element, "country", country);
    }

    /**
     * Not supported for registered mail labels.
     */
    @Override
    public Map<String, String> getArtifactValuesMap(RegisteredMailItemLabel registeredMailItemLabel, PaperSize paperSize, Locale locale) {
        throw new NotImplementedException();
    }
}
