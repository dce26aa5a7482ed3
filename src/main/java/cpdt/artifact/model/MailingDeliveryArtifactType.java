/*
 * Lettermail delivery artifact types: each constant reports its enum name and ordinal, takes its
 * paper size from PaperSize, and belongs to LM_CATEGORY.
 */
package cpdt.artifact.model;

import cpdt.domain.common.ProductCategory;
import cpdt.domain.mailing.MailingConst;

public enum MailingDeliveryArtifactType implements DeliveryArtifactType {
    ML_RLM_DOM_TP,
    ML_RLM_DOM_QS_TP;

    public String getName() {
        return name();
    }

    public PaperSize getPaper() {
        return PaperSize.getPaperSize(this);
    }

    public int getOrdinal() {
        return ordinal();
    }

    public ProductCategory getProductCategory() {
        return MailingConst.LM_CATEGORY;
    }
}
