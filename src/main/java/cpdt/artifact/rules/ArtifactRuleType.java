/*
 * Rule types that, together with a product category, key ArtifactRuleSets lookups.
 */
package cpdt.artifact.rules;

public enum ArtifactRuleType {
    DELIVERY_ARTIFACT,
    INDUCTION_DOCUMENT,
    INDUCTION_PREVIEW_DOCUMENT
}
