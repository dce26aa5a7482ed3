/*
 * Each call to getArtifactSetSource builds a new DOM document, so calls share no state except the
 * builder. The result comes back as a DOMSource, ready for a javax.xml.transform transformer.
 */
package cpdt.artifact.payload;

import cpdt.artifact.model.ArtifactType;
import cpdt.artifact.util.XmlBuilderUtil;

import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>Builds the XML payload of an artifact set: one "artifact" element for each type, with its
 * name, paper and count, then the item's data written by the builder.</p>
 */
public class ArtifactPayloadUtil<A extends ArtifactType, T> {

    private final ArtifactBuilder<T> builder;

    public ArtifactPayloadUtil(ArtifactBuilder<T> builder) {
        this.builder = builder;
    }

    public Source getArtifactSetSource(T item, Iterable<A> types, Map<A, Integer> counts, Locale locale) {
        Document document;
        try {
            // The checked ParserConfigurationException is rethrown unchecked, so callers need not
            // handle it.
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
        Element root = document.createElement("artifact-set");
        document.appendChild(root);
        for (A type : types) {
            Element artifact = XmlBuilderUtil.addElement(root, "artifact");
            XmlBuilderUtil.addElement(artifact, "name", type.getName());
            XmlBuilderUtil.addElement(artifact, "paper", type.getPaper());
            // A type missing from counts gets a null count, and so an empty count element rather
            // than an error. Entries in counts for types not in the iteration are ignored.
            XmlBuilderUtil.addElement(artifact, "count", counts.get(type));
        }
        // The item's data comes after all artifact entries because it is added once the loop ends.
        builder.addArtifactData(root, item, locale);
        return new DOMSource(document);
    }
}
