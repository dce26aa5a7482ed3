package cpdt.artifact.model;

/**
 * A document printed when a mailing is inducted, such as its Statement of Mailing.
 */
public interface InductionArtifactType extends ArtifactType {
}
