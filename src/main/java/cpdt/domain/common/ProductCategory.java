/*
 * Product category, such as MailingConst.LM_CATEGORY; together with a rule type it keys
 * ArtifactRuleSets.
 */
package cpdt.domain.common;

public class ProductCategory extends StringValue {

    public ProductCategory(String value) {
        super(value);
    }
}
