package cpdt.domain.mailing;

import cpdt.domain.common.ProductCategory;
import cpdt.domain.common.ProductId;

public final class MailingConst {

    public static final ProductCategory LM_CATEGORY = new ProductCategory("LM");
    public static final ProductCategory AA_CATEGORY = new ProductCategory("AA");
    public static final ProductCategory PUB_CATEGORY = new ProductCategory("PUB");
    public static final ProductCategory IILM_CATEGORY = new ProductCategory("IILM");
    public static final ProductCategory UA_CATEGORY = new ProductCategory("UA");

    /**
     * Single samples of a publication: their pieces are left out of the SOM totals.
     */
    public static final ProductId PUB_SINGLE_SAMPLES = new ProductId("PUB_SINGLE_SAMPLES");

    /**
     * The category under which a PreferenceSet holds its MailingPreference.
     */
    public static final String PREFERENCE_CATEGORY = "MAILING";

    private MailingConst() {
    }
}
