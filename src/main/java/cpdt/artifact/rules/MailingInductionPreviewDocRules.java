/*
 * Applies the inherited single-document category match unchanged and differs only in the rule type
 * it reports.
 */
package cpdt.artifact.rules;

import cpdt.artifact.model.InductionArtifactType;
import cpdt.domain.common.ProductCategory;

public class MailingInductionPreviewDocRules extends SingleInductionDocRules {

	public MailingInductionPreviewDocRules(ProductCategory category, InductionArtifactType indArtifactType) {
		super(category, indArtifactType);
	}

	/**
	 * Replaces the parent's INDUCTION_DOCUMENT type with the preview type.
	 */
	@Override
	public ArtifactRuleType getRuleType() {
		return ArtifactRuleType.INDUCTION_PREVIEW_DOCUMENT;
	}

}
