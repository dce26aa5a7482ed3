/*
 * Yields one induction artifact with count one for a document whose header category equals the
 * configured category, and an empty map otherwise.
 */
package cpdt.artifact.rules;

import cpdt.artifact.model.InductionArtifactType;
import cpdt.domain.common.ProductCategory;
import cpdt.domain.print.InductionDocument;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SingleInductionDocRules implements ArtifactRules<InductionDocument, InductionArtifactType> {

	private final ProductCategory category;
	private final Map<InductionArtifactType, Integer> indDocMap;
	
	public SingleInductionDocRules(ProductCategory category, InductionArtifactType indArtifactType) {
		this.category = category;
		// Built once in the constructor, so every matching call returns this same map instance.
		indDocMap = new HashMap<InductionArtifactType, Integer>();
		indDocMap.put(indArtifactType, 1);
	}

	@Override
	public Map<InductionArtifactType, Integer> determineArtifacts(InductionDocument indDoc) {
		if (category.equals(indDoc.getHeader().getProductCategory())) {
			return indDocMap;
		}
		// Also reached when the header category is null, because equals then returns false.
		return Collections.emptyMap();
	}

	public ProductCategory getCategory() {
		return category;
	}
	
	public ArtifactRuleType getRuleType() {
		return ArtifactRuleType.INDUCTION_DOCUMENT;
	}

}
