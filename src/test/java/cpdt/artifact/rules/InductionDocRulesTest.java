/*
 * Checks that the lettermail Statement of Mailing rules wired in ArtifactExample give one artifact
 * of the expected type for the document and preview rule types, and none once the document's
 * category stops matching.
 */
package cpdt.artifact.rules;

import cpdt.artifact.model.MailingInductionArtifactType;
import cpdt.domain.mailing.MailingConst;
import cpdt.domain.print.SomData;
import cpdt.example.ArtifactExample;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InductionDocRulesTest {

    private final ArtifactExample example = new ArtifactExample();

    @Test
    public void documentAndPreviewRulesGiveTheirArtifact() {
        SomData som = ArtifactExample.som();
        assertEquals(Map.of(MailingInductionArtifactType.IND_SOM_LM_PP, 1),
                example.somArtifacts(som, ArtifactRuleType.INDUCTION_DOCUMENT));
        assertEquals(Map.of(MailingInductionArtifactType.IND_SOM_PREVIEW_LM_PP, 1),
                example.somArtifacts(som, ArtifactRuleType.INDUCTION_PREVIEW_DOCUMENT));
    }

    @Test
    public void documentOfAnotherCategoryGivesNoArtifact() {
        SomData som = ArtifactExample.som();
        // The rules are fetched for LM before the category changes, so they run on a PUB document
        // and are expected to find no artifacts.
        ArtifactRules<SomData, ?> rules = example.ruleSets.get(MailingConst.LM_CATEGORY, ArtifactRuleType.INDUCTION_DOCUMENT);
        som.getHeader().setProductCategory(MailingConst.PUB_CATEGORY);
        assertTrue(rules.determineArtifacts(som).isEmpty());
    }
}
