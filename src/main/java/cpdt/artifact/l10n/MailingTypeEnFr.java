/*
 * The public en and fr methods differ only in the locale they pass to getDescription:
 * Locale.CANADA for English and Locale.CANADA_FRENCH for French. getDescription wraps the id in a
 * MailingInductionTypeCode and returns the description on the type that the
 * MailingInductionTypeSource finds for that locale.
 */
package cpdt.artifact.l10n;

import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.MailingInductionTypeSource;

import java.util.Locale;

/**
 * <p>Looks up mailing type descriptions in English/French given
 * an identifier.</p>
 */
public class MailingTypeEnFr implements EnglishFrench {

    private final MailingInductionTypeSource source;

    public MailingTypeEnFr(MailingInductionTypeSource source) {
        this.source = source;
    }

    public L10nGroup getL10nGroup() {
        return L10nGroup.MAILING_TYPE;
    }

    public String en(String id) {
        return getDescription(id, Locale.CANADA);
    }

    public String fr(String id) {
        return getDescription(id, Locale.CANADA_FRENCH);
    }

    private String getDescription(String id, Locale locale) {
        MailingInductionTypeCode code = new MailingInductionTypeCode(id);
        return source.getInductionType(code, locale).getDescription();
    }
}
