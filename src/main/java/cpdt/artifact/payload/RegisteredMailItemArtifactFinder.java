/*
 * Binds the generic artifact finder to delivery artifact types for registered lettermail labels.
 */
package cpdt.artifact.payload;

import cpdt.artifact.model.DeliveryArtifactType;
import cpdt.domain.addressed.lettermail.RegisteredMailItemLabel;

public interface RegisteredMailItemArtifactFinder
        extends ArtifactFinder<DeliveryArtifactType, RegisteredMailItemLabel> {}
