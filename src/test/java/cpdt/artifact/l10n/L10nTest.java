/*
 * Checks the L10n lookup that ArtifactExample builds: en and fr return a code's English or French
 * text, and translate picks the language from a Locale.
 */
package cpdt.artifact.l10n;

import cpdt.domain.common.ContainerTypeCode;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.PaymentMethodId;
import cpdt.example.ArtifactExample;

import java.util.Locale;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class L10nTest {

    private final L10n l10n = new ArtifactExample().l10n;

    @Test
    public void containerTypesAreDescribedInEnglishAndFrench() {
        assertEquals("Pallet", l10n.en(L10nGroup.CONTAINER_TYPE, new ContainerTypeCode("PAL")));
        assertEquals("Palette", l10n.fr(L10nGroup.CONTAINER_TYPE, new ContainerTypeCode("PAL")));
    }

    @Test
    public void mailingTypesAndDataFileGroupsAreTranslatedByLocale() {
        assertEquals("Standard induction", l10n.en(L10nGroup.MAILING_TYPE, new MailingInductionTypeCode("STD")));
        // translate is given the bare string STD here, where the line above passed a
        // MailingInductionTypeCode.
        assertEquals("Dépôt normal", l10n.translate(L10nGroup.MAILING_TYPE, "STD", Locale.CANADA_FRENCH));
        CountryCode us = new CountryCode("US");
        // Language-only FRENCH yields French just as CANADA_FRENCH does, while CANADA yields
        // English.
        assertEquals("États-Unis", l10n.translate(L10nGroup.COUNTRY, us, Locale.FRENCH));
        assertEquals("United States", l10n.translate(L10nGroup.COUNTRY, us, Locale.CANADA));
        // A German locale gets the English text.
        assertEquals("Postage meter", l10n.translate(L10nGroup.METHOD_OF_PAYMENT, PaymentMethodId.METER, Locale.GERMAN));
    }
}
