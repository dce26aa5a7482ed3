/*
 * Induction artifact types, each tied to a product category at declaration and exposed through
 * InductionArtifactType: name and ordinal come from the enum, paper size from
 * PaperSize.getPaperSize, and the category from the stored field.
 */
package cpdt.artifact.model;

import cpdt.domain.common.ProductCategory;
import cpdt.domain.mailing.MailingConst;

public enum MailingInductionArtifactType implements InductionArtifactType {

    IND_SOM_AA_PP       (MailingConst.AA_CATEGORY),
    IND_SOM_PREVIEW_AA_PP (MailingConst.AA_CATEGORY),
    IND_SOMDEP_AA_PP    (MailingConst.AA_CATEGORY),
    IND_SOM_LM_PP       (MailingConst.LM_CATEGORY),
    IND_SOM_PREVIEW_LM_PP (MailingConst.LM_CATEGORY),
    IND_SOMDEP_LM_PP    (MailingConst.LM_CATEGORY),
    IND_SOM_PUB_PP      (MailingConst.PUB_CATEGORY),
    IND_SOM_PREVIEW_PUB_PP (MailingConst.PUB_CATEGORY),
    IND_SOMDEP_PUB_PP   (MailingConst.PUB_CATEGORY),
    IND_SOM_IILP_PP     (MailingConst.IILM_CATEGORY),
    IND_SOM_PREVIEW_IILP_PP (MailingConst.IILM_CATEGORY),
    IND_SOMDEP_IILP_PP  (MailingConst.IILM_CATEGORY),
    IND_SOM_UA_PP       (MailingConst.UA_CATEGORY),
    IND_SOM_PREVIEW_UA_PP (MailingConst.UA_CATEGORY);

    /**
     * Fixed per constant. For example, IND_SOMDEP_PUB_PP returns PUB_CATEGORY. The UA category has
     * only the SOM and PREVIEW constants and no SOMDEP one.
     */
    private final ProductCategory productCategory;

    MailingInductionArtifactType(final ProductCategory productCategory) {
        this.productCategory = productCategory;
    }

    public PaperSize getPaper() {
        return PaperSize.getPaperSize(this);
    }

    /**
     * Follows declaration order, so inserting or reordering constants changes the ordinal that
     * callers receive.
     */
    public int getOrdinal() {
        return ordinal();
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public String getName() {
        return name();
    }
}
