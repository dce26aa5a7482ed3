package cpdt.artifact.rules;

import cpdt.domain.common.ProductCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The artifact rules, each registered under its product category and rule type.
 */
public class ArtifactRuleSets {

	private final Map<List<Object>, ArtifactRules<?, ?>> rulesByKey = new HashMap<>();

	public ArtifactRuleSets(ArtifactRules<?, ?>... rules) {
		for (ArtifactRules<?, ?> rule : rules) {
			rulesByKey.put(List.of(rule.getCategory(), rule.getRuleType()), rule);
		}
	}

	/**
	 * The rules registered for the category and rule type, or null.
	 */
	@SuppressWarnings("unchecked")
	public <T, A> ArtifactRules<T, A> get(ProductCategory category, ArtifactRuleType ruleType) {
		return (ArtifactRules<T, A>) rulesByKey.get(List.of(category, ruleType));
	}
}
