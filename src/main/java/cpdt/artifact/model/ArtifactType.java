package cpdt.artifact.model;

import cpdt.domain.common.ProductCategory;

/**
 * A kind of printed artifact: delivery artifacts and induction documents alike.
 */
public interface ArtifactType {

    String getName();

    PaperSize getPaper();

    int getOrdinal();

    ProductCategory getProductCategory();
}
