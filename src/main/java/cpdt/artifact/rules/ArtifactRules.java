package cpdt.artifact.rules;

import cpdt.domain.common.ProductCategory;

import java.util.Map;

/**
 * Decides which artifacts, and how many of each, an item of one product category needs.
 */
public interface ArtifactRules<T, A> {

	Map<A, Integer> determineArtifacts(T item);

	ProductCategory getCategory();

	ArtifactRuleType getRuleType();
}
