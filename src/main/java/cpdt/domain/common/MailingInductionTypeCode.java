/*
 * Induction type code; DIRECT_TO_DI is a shared constant whose string equals its name.
 */
package cpdt.domain.common;

public class MailingInductionTypeCode extends StringValue {

    public static final MailingInductionTypeCode DIRECT_TO_DI = new MailingInductionTypeCode("DIRECT_TO_DI");

    public MailingInductionTypeCode(String value) {
        super(value);
    }
}
