/*
 * Helper used by artifact builders to write a MailingAddress into payload XML, one child element
 * for each address field.
 */
package cpdt.artifact.payload;

import cpdt.artifact.util.XmlBuilderUtil;
import cpdt.domain.common.MailingAddress;

import org.w3c.dom.Element;

public final class ArtifactBuilderUtil {

    private ArtifactBuilderUtil() {
    }

    /**
     * Writes the address under the element, all but its country.
     */
    public static void addAddressWithoutCountry(Element element, MailingAddress address) {
        // Every field is written even when it is null, as an empty element, so each address gets
        // the same seven children in this order.
        XmlBuilderUtil.addElement(element, "name", address.getName());
        XmlBuilderUtil.addElement(element, "company", address.getCompany());
        XmlBuilderUtil.addElement(element, "address-1", address.getAddress1());
        XmlBuilderUtil.addElement(element, "address-2", address.getAddress2());
        XmlBuilderUtil.addElement(element, "city", address.getCity());
        XmlBuilderUtil.addElement(element, "province-state", address.getProvState());
        XmlBuilderUtil.addElement(element, "postal-zip", address.getPostalZipCode());
    }
}
