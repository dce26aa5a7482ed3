package cpdt.artifact.payload;

import cpdt.artifact.model.PDFBoxArtifact;

import java.util.List;
import java.util.Locale;

import javax.xml.transform.Source;

/**
 * Finds the artifacts of type A that an item T needs, and gives their payload.
 */
public interface ArtifactFinder<A, T> {

    Iterable<A> getArtifactTypes(T item);

    Source getArtifactSetSource(T item, Iterable<A> types, Locale locale);

    Source getAllArtifactSetSource(T item, Locale locale);

    List<PDFBoxArtifact> getAllArtifactSetPDFBoxArtifacts(T item, Locale locale);
}
