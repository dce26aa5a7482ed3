/*
 * Printing flags for preview, quote, reprint and printing a customer copy. Each is a primitive, so
 * an unset flag is false, and nothing here stops several flags being true at once.
 */
package cpdt.domain.preference;

public class PrintingPreference {

    private boolean preview;
    private boolean quote;
    private boolean reprint;
    private boolean printCustomerCopy;

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isQuote() {
        return quote;
    }

    public void setQuote(boolean quote) {
        this.quote = quote;
    }

    public boolean isReprint() {
        return reprint;
    }

    public void setReprint(boolean reprint) {
        this.reprint = reprint;
    }

    public boolean isPrintCustomerCopy() {
        return printCustomerCopy;
    }

    public void setPrintCustomerCopy(boolean printCustomerCopy) {
        this.printCustomerCopy = printCustomerCopy;
    }
}
