package cpdt.artifact.payload;

import cpdt.artifact.model.PaperSize;

import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Writes the payload of an item's artifacts.
 */
public interface ArtifactBuilder<T> {

    /**
     * Adds the item's data under the root element of its artifact set.
     */
    void addArtifactData(Element root, T item, Locale locale);

    Map<String, String> getArtifactValuesMap(T item, PaperSize paperSize, Locale locale);
}
