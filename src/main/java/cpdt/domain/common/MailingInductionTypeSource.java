package cpdt.domain.common;

import java.util.Locale;

/**
 * Mailing induction types with their descriptions, handed in by the library's caller.
 */
public interface MailingInductionTypeSource {

    MailingInductionType getInductionType(MailingInductionTypeCode code, Locale locale);
}
