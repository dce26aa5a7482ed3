/*
 * Grouping key for line items. equals and hashCode compare only the built string, so items that
 * agree on mailing piece id, article id and weight per piece map to the same entry in hash-based
 * collections.
 */
package cpdt.artifact.model;

import cpdt.domain.recon.LineItem;

/**
 * <p>A key obtained by concatenating a line item's identifying parts,
 * that is the mailing piece id, the article id and the weight per piece.</p>
 * 
 */
public class UnaddressedLineItemGroupKey {

    private final String keyString;
    /**
     * Kept separately for callers; it plays no part in equals or hashCode.
     */
    private final int mailingPieceId;
    
    public UnaddressedLineItemGroupKey(LineItem item) {
        StringBuilder sb = new StringBuilder();
        // For piece id 12, article 7 and weight 0.05, the key is "12:7:0.05:", with a trailing
        // separator.
        sb.append(item.getMailingPieceId()).append(':');
        sb.append(item.getArticleId()).append(':');
        sb.append(item.getWeightPerPiece()).append(':');
        this.keyString = sb.toString();

        this.mailingPieceId = item.getMailingPieceId();
    }
    
    @Override
    public String toString() {
        return this.keyString;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (this.getClass() != obj.getClass())) {
            return false;
        }
        final UnaddressedLineItemGroupKey lik = (UnaddressedLineItemGroupKey) obj;

        return this.keyString.equals(lik.keyString);
    }

    @Override
    public int hashCode() {
        return keyString.hashCode();
    }

    public int getMailingPieceId() {
        return this.mailingPieceId;
    }
}
