package cpdt.artifact.model;

/**
 * An artifact that goes with a mailed item, such as its label.
 */
public interface DeliveryArtifactType extends ArtifactType {
}
