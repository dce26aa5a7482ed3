/*
 * Checks each artifact type's paper and product category. Also checks that
 * UnaddressedLineItemGroupKey and UnaddressedLineItemGroupAggregation merge line items sharing a
 * key into one final line with summed pieces and weight.
 */
package cpdt.artifact.model;

import cpdt.domain.common.ContainerTypeCode;
import cpdt.domain.common.mailing.ContainerSpecification;
import cpdt.domain.common.mailing.ContainerSummary;
import cpdt.domain.mailing.DeliveryGroupId;
import cpdt.domain.mailing.MailingConst;
import cpdt.domain.recon.LineItem;
import cpdt.domain.recon.WeightCount;
import cpdt.example.ArtifactExample;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ArtifactModelTest {

    @Test
    public void artifactTypesHaveTheirPaperAndCategory() {
        // Each delivery type is a thermal label in the LM category, and each induction type is on
        // plain paper.
        for (MailingDeliveryArtifactType type : MailingDeliveryArtifactType.values()) {
            assertEquals(PaperSize.THERMAL_LABEL, type.getPaper());
            assertEquals(MailingConst.LM_CATEGORY, type.getProductCategory());
        }
        for (MailingInductionArtifactType type : MailingInductionArtifactType.values()) {
            assertEquals(PaperSize.PLAIN_PAPER, type.getPaper());
        }
        assertEquals(MailingConst.UA_CATEGORY, MailingInductionArtifactType.IND_SOM_PREVIEW_UA_PP.getProductCategory());
        assertEquals(MailingConst.IILM_CATEGORY, MailingInductionArtifactType.IND_SOMDEP_IILP_PP.getProductCategory());
    }

    @Test
    public void linesOfOneKeyMergeIntoOneFinalLine() {
        LineItem first = line(600, "0.050", "PAL", "DG1");
        LineItem second = line(400, "0.050", "BAG", "DG2");
        second.setAverageWeight(true);
        // first and second differ in pieces, container, delivery group and average-weight flag yet
        // have equal keys, so none of these is in the key.
        assertEquals(new UnaddressedLineItemGroupKey(first), new UnaddressedLineItemGroupKey(second));
        // This line has the same container and group as first but 1 piece and a weight written
        // 0.05, whose BigDecimal scale differs from 0.050; the keys must come out unequal.
        assertNotEquals(new UnaddressedLineItemGroupKey(first), new UnaddressedLineItemGroupKey(line(1, "0.05", "PAL", "DG1")));

        UnaddressedLineItemGroupAggregation aggregation = new UnaddressedLineItemGroupAggregation();
        aggregation.addLine(first);
        aggregation.addLine(second);
        LineItem finalLine = aggregation.getFinalLine();

        assertEquals(1000, finalLine.getPieces());
        // 600 + 400 gives 1000 pieces, and 1000 × 0.050 gives 50.000; BigDecimal equals also
        // compares scale, so the total must carry three decimals.
        assertEquals(new BigDecimal("50.000"), finalLine.getTotalWeight());
        // Only second set the flag, yet the final line has it.
        assertTrue(finalLine.isAverageWeight());
        WeightCount count = finalLine.getWeightCounts().iterator().next();
        // Both lines weigh 0.050 per piece, so their counts combine into a single WeightCount.
        assertEquals(1, finalLine.getWeightCounts().size());
        assertEquals(1000, count.getPieces());
        // List equals is order-sensitive, so the groups must come out in the order the lines were
        // added.
        assertEquals(List.of(new DeliveryGroupId("DG1"), new DeliveryGroupId("DG2")), finalLine.getDeliveryGroupSet());
        assertEquals(2, finalLine.getContainerSummary().getContainerSpecifications().size());
        assertEquals("FLY", finalLine.getArticleId());
    }

    private static LineItem line(int pieces, String weightPerPiece, String container, String deliveryGroup) {
        LineItem item = ArtifactExample.lineItem("FLY", pieces, weightPerPiece);
        item.setMailingPieceId(7);
        ContainerSpecification spec = new ContainerSpecification();
        spec.setContainerTypeCode(new ContainerTypeCode(container));
        item.setContainerSummary(new ContainerSummary(List.of(spec)));
        item.setDeliveryGroupSet(List.of(new DeliveryGroupId(deliveryGroup)));
        return item;
    }
}
