package cpdt.artifact.model;

/**
 * An artifact rendered as a PDF. The library renders none: its finders only name this type.
 */
public interface PDFBoxArtifact {
}
