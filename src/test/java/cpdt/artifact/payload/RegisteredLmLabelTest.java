/*
 * Checks that the registered-mail finder from ArtifactExample gives a label its single artifact
 * type. It also checks that the finder builds an XML artifact set whose fields, read with XPath,
 * carry the label's numbers, addresses, references and locale-translated country names.
 */
package cpdt.artifact.payload;

import cpdt.artifact.model.MailingDeliveryArtifactType;
import cpdt.domain.addressed.lettermail.RegisteredMailItemLabel;
import cpdt.example.ArtifactExample;

import java.util.Locale;
import java.util.Set;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Node;

import static org.junit.Assert.assertEquals;

public class RegisteredLmLabelTest {

    private final RegisteredMailItemArtifactFinderImpl finder = new ArtifactExample().labelFinder;

    @Test
    public void labelGivesItsArtifactTypeAndPayload() throws Exception {
        RegisteredMailItemLabel label = ArtifactExample.label();
        assertEquals(Set.of(MailingDeliveryArtifactType.ML_RLM_DOM_TP), finder.getArtifactTypes(label));

        Source xml = finder.getAllArtifactSetSource(label, Locale.CANADA_FRENCH);
        // concat joins three child values into one string, so name, paper and count are checked in
        // a single assertion.
        assertEquals("ML_RLM_DOM_TP THERMAL_LABEL 1", at(xml, "concat(artifact/name, ' ', artifact/paper, ' ', artifact/count)"));
        assertEquals("0001234567", at(xml, "payer-number"));
        assertEquals("RN123456789CA", at(xml, "delivery-spec/item-id"));
        assertEquals("RN123456789CA-BC", at(xml, "delivery-spec/barcode"));
        assertEquals("true", at(xml, "delivery-spec/display-sender-address"));
        assertEquals("Ann Sender K1A0B1 CA Canada", at(xml, "concat(delivery-spec/sender-address/name, ' ', "
                + "delivery-spec/sender-address/postal-zip, ' ', delivery-spec/sender-address/country-code, ' ', "
                + "delivery-spec/sender-address/country)"));
        // Under CANADA_FRENCH the destination country comes out in French.
        assertEquals("Buffalo US États-Unis", at(xml, "concat(delivery-spec/dest-address/city, ' ', "
                + "delivery-spec/dest-address/country-code, ' ', delivery-spec/dest-address/country)"));
        assertEquals("true", at(xml, "sign-required"));
        assertEquals("INV-2041 PO-77", at(xml, "concat(ref-1, ' ', ref-2)"));
    }

    @Test
    public void quickshipLabelWithoutSenderAddress() throws Exception {
        RegisteredMailItemLabel label = ArtifactExample.label();
        // Setting quickship switches the artifact type to the QS variant, and with no sender
        // address neither sender element is written, so the count is 0.
        label.setQuickshipInd(true);
        label.setSenderAddress(null);

        Source xml = finder.getAllArtifactSetSource(label, Locale.CANADA);
        assertEquals("ML_RLM_DOM_QS_TP", at(xml, "artifact/name"));
        assertEquals("0", at(xml, "count(delivery-spec/display-sender-address | delivery-spec/sender-address)"));
        // Under CANADA the same country is written in English.
        assertEquals("United States", at(xml, "delivery-spec/dest-address/country"));
    }

    /**
     * The value of an XPath expression evaluated at the root element of the artifact set.
     */
    static String at(Source xml, String expression) throws Exception {
        // Works only for a DOMSource and takes its node's first child as the root. Expressions are
        // therefore relative paths from that root, and evaluate returns their string value, such
        // as 0 for a count.
        Node root = ((DOMSource) xml).getNode().getFirstChild();
        return XPathFactory.newInstance().newXPath().evaluate(expression, root);
    }
}
