/*
 * Maps a registered lettermail item label to exactly one delivery artifact with quantity one. The
 * quickship variant is chosen when the label's quickship flag is set. The category and rule type
 * are fixed constants.
 */
package cpdt.artifact.rules;

import cpdt.artifact.model.DeliveryArtifactType;
import cpdt.artifact.model.MailingDeliveryArtifactType;
import cpdt.domain.addressed.lettermail.RegisteredMailItemLabel;
import cpdt.domain.common.ProductCategory;
import cpdt.domain.mailing.MailingConst;

import java.util.HashMap;
import java.util.Map;

public class RegisteredLmArtifactRules implements ArtifactRules<RegisteredMailItemLabel, DeliveryArtifactType> {
	
	public ProductCategory getCategory() {
		return MailingConst.LM_CATEGORY;
	}
	
	public ArtifactRuleType getRuleType() {
		return ArtifactRuleType.DELIVERY_ARTIFACT;
	}
	
	@Override
	public Map<DeliveryArtifactType, Integer> determineArtifacts(RegisteredMailItemLabel rmItemLabel) {

		// A new map is built on every call, and it always ends up holding exactly one entry.
		Map<DeliveryArtifactType, Integer> artifactMap = new HashMap<DeliveryArtifactType, Integer>();
		
		if (rmItemLabel.isQuickshipInd()) {
			artifactMap.put(MailingDeliveryArtifactType.ML_RLM_DOM_QS_TP, 1);
		} else {
			artifactMap.put(MailingDeliveryArtifactType.ML_RLM_DOM_TP, 1);
		}
		
		return artifactMap;
	}

}
