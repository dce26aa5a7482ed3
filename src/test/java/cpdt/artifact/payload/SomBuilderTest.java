/*
 * Checks the Statement of Mailing XML built from the sample data in ArtifactExample, reading
 * single values back through the at helper with XPath expressions such as concat and count. Each
 * test edits its own SomData or the example's in-memory maps, then calls somXml or somSource, so
 * within a test every setup step must come before the build it should affect. JUnit creates a
 * fresh instance for each test, so these edits never carry over from one test to the next.
 */
package cpdt.artifact.payload;

import cpdt.artifact.rules.ArtifactRuleType;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.MailingAddress;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.OptionCode;
import cpdt.domain.common.PaymentMethodId;
import cpdt.domain.dr.Option;
import cpdt.domain.mailing.MailingConst;
import cpdt.domain.mailing.preference.MailingPreference;
import cpdt.domain.mailing.preference.Manifest;
import cpdt.domain.preference.AddressIdentifier;
import cpdt.domain.preference.ContactInfo;
import cpdt.domain.preference.CustomerAddress;
import cpdt.domain.preference.GeneralMoboPreference;
import cpdt.domain.preference.GeneralPreference;
import cpdt.domain.preference.PreferenceSet;
import cpdt.domain.preference.SiteAddress;
import cpdt.domain.print.SomData;
import cpdt.domain.recon.InductionDeposit;
import cpdt.domain.recon.LineItem;
import cpdt.example.ArtifactExample;

import java.util.List;
import java.util.Map;

import javax.xml.transform.Source;

import org.junit.Test;

import static cpdt.artifact.payload.RegisteredLmLabelTest.at;
import static cpdt.example.ArtifactExample.date;
import static cpdt.example.ArtifactExample.deposit;
import static cpdt.example.ArtifactExample.lineItem;
import static org.junit.Assert.assertEquals;

public class SomBuilderTest {

    /**
     * Fresh for each test; som starts as the two-deposit lettermail sample, and most tests edit it
     * in place.
     */
    private final ArtifactExample example = new ArtifactExample();
    private final SomData som = ArtifactExample.som();

    @Test
    public void statementOfMailingWithTwoDeposits() throws Exception {
        // Asks the document rules for the artifacts first, so the payload names IND_SOM_LM_PP; the
        // other tests pass an empty artifact map.
        Source xml = example.somSource(som, example.somArtifacts(som, ArtifactRuleType.INDUCTION_DOCUMENT));

        assertEquals("IND_SOM_LM_PP PLAIN_PAPER", at(xml, "concat(artifact/name, ' ', artifact/paper)"));
        // The descriptions come from the example's descriptions map under STD/en and STD/fr.
        assertEquals("Standard induction Dépôt normal", at(xml, "concat(header/mailing-type/en-descr, ' ', header/mailing-type/fr-descr)"));
        assertEquals("Postage meter MTR-42", at(xml, "concat(header/payment-method/en-descr, ' ', header/meter-number)"));
        // The postal code is stored as K1A0B1 and is expected with a space after the third
        // character.
        assertEquals("Maple Printing Ltd K1A 0B1", at(xml, "concat(header/behalf-name, ' ', header/address/postal-zip)"));
        // Deposits are given latest first (numbers 2 then 1), but deposit 1, dated 2026-12-02, is
        // expected first, with its date written as yyyy/MM/dd.
        assertEquals("1 2026/12/02 LTR Letter Lettre 1000", at(xml, "concat(deposits/deposit[1]/number, ' ', "
                + "deposits/deposit[1]/date, ' ', deposits/deposit[1]/items/item/article/code, ' ', "
                + "deposits/deposit[1]/items/item/article/en-descr, ' ', deposits/deposit[1]/items/item/article/fr-descr, ' ', "
                + "deposits/deposit[1]/totals/pieces)"));
        // The expected barcode joins customer 0001234567, site id 101234, date 20261202 and
        // deposit number 1; site id and postal code come from the OUTLET entry.
        assertEquals("0001234567101234202612021 101234 K1V 9Z9", at(xml, "concat(deposits/deposit[1]/barcode, ' ', "
                + "deposits/deposit[1]/outlet-site-id, ' ', deposits/deposit[1]/outlet-postal-code)"));
        assertEquals("PAL Pallet Palette 1", at(xml, "concat(deposits/deposit[1]/containers/container/type/code, ' ', "
                + "deposits/deposit[1]/containers/container/type/en-descr, ' ', "
                + "deposits/deposit[1]/containers/container/type/fr-descr, ' ', deposits/deposit[1]/containers/container/count)"));
        assertEquals("2 FLY BAG", at(xml, "concat(deposits/deposit[2]/number, ' ', deposits/deposit[2]/items/item/article/code, ' ', "
                + "deposits/deposit[2]/containers/container/type/code)"));
        // Totals: 1000 + 500 = 1500 pieces and 1000 × 0.030 + 500 × 0.020 = 30.000 + 10.000 =
        // 40.000 kg. In the next check, the second deposit's 52.50 is its 60.00 less 7.50.
        assertEquals("1500 40.000", at(xml, "concat(totals/pieces, ' ', totals/weight)"));
        // The first deposit and the document carry the additional metered amount; the second
        // deposit's pretax is less its metered amount.
        assertEquals("120.00 5.00 60.00 5.00 52.50 0", at(xml, "concat(amounts/pretax, ' ', amounts/additional-metered, ' ', "
                + "deposits/deposit[1]/amounts/pretax, ' ', deposits/deposit[1]/amounts/additional-metered, ' ', "
                + "deposits/deposit[2]/amounts/pretax, ' ', count(deposits/deposit[2]/amounts/additional-metered))"));
        // The language follows the Locale.CANADA that somSource passes.
        assertEquals("en", at(xml, "lang"));
    }

    @Test
    public void directToDiMailingHasOneDepositWithEveryItemAndNoOrderBarcode() throws Exception {
        // Only the mailing-level induction type changes, and the two deposits are then expected to
        // come out as one.
        som.getMailingHeader().setMailingInductionTypeCode(MailingInductionTypeCode.DIRECT_TO_DI);
        Source xml = somXml();

        assertEquals("1", at(xml, "count(deposits/deposit)"));
        // LTR, from deposit 1, is expected before FLY, from deposit 2.
        assertEquals("LTR FLY", at(xml, "concat(deposits/deposit/items/item[1]/article/code, ' ', deposits/deposit/items/item[2]/article/code)"));
        // An empty string here means the barcode element is missing or empty.
        assertEquals("", at(xml, "deposits/deposit/barcode"));
    }

    @Test
    public void uaMailingFlagsDirectToDiAndGroupsItems() throws Exception {
        // The induction type stays STD, so here direct-to-DI is set on each deposit's own flag
        // rather than on the mailing.
        som.getHeader().setProductCategory(MailingConst.UA_CATEGORY);
        InductionDeposit twoLines = deposit("2", date(2026, 12, 3), lineItem("FLY", 300, "0.020"), "BAG", 1);
        // deposit() takes one item, so the list is rebuilt from its FLY 300 line plus a second FLY
        // 200 line; List.of is immutable, so adding to it in place would throw.
        twoLines.setLineItems(List.of(twoLines.getLineItems().iterator().next(), lineItem("FLY", 200, "0.020")));
        InductionDeposit laterDirect = deposit("3", date(2026, 12, 4), lineItem("LTR", 50, "0.030"), "BAG", 1);
        InductionDeposit notDirect = deposit("1", date(2026, 12, 2), lineItem("LTR", 10, "0.030"), "PAL", 1);
        // Only deposits 2 and 3 are flagged direct; deposit 1 is not.
        for (InductionDeposit deposit : List.of(twoLines, laterDirect)) {
            deposit.getDepositDetail().getDepositSpecification().setDirectToDI(true);
        }
        // Given in neither date nor number order: 3, 2, 1.
        som.setDeposits(List.of(laterDirect, twoLines, notDirect));
        Source xml = somXml();

        // Expects two deposits: the unflagged deposit 1 first, then the two flagged deposits
        // merged into one.
        assertEquals("2 false true", at(xml, "concat(count(deposits/deposit), ' ', deposits/deposit[1]/direct-to-di, ' ', "
                + "deposits/deposit[2]/direct-to-di)"));
        // The merged deposit's pieces are 300 + 200 + 50 = 550.
        assertEquals("2 2 550", at(xml, "concat(count(deposits/deposit[2]/items), ' ', count(deposits/deposit[2]/grouped-items), ' ', "
                + "deposits/deposit[2]/totals/pieces)"));
        // The first group holds a single FLY entry with 300 + 200 = 500 pieces, so lines with the
        // same article code are combined.
        assertEquals("1 FLY 500", at(xml, "concat(count(deposits/deposit[2]/grouped-items[1]/grouped-item), ' ', "
                + "deposits/deposit[2]/grouped-items[1]/grouped-item/article/code, ' ', "
                + "deposits/deposit[2]/grouped-items[1]/grouped-item/pieces)"));
    }

    @Test
    public void previewAddressComesFromThePreferences() throws Exception {
        // With preview on, the header address set next is expected to be ignored; the company
        // instead matches the customer record seeded in the example's constructor, as CUSTOMER's
        // empty preference set names no address identifier.
        som.getPrintPreference().setPreview(true);
        som.getHeader().getAddress().setCompany("Header address");
        assertEquals("Maple Printing Ltd", at(somXml(), "header/address/company"));

        // A manifest naming Site switches the company to the site contact, while behalf-name is
        // expected from the mobo customer address.
        example.preferences.put(ArtifactExample.CUSTOMER, preferences(AddressIdentifier.Site));
        assertEquals("Site address|Customer address", at(somXml(), "concat(header/address/company, '|', header/behalf-name)"));

        // A mailer other than CUSTOMER; each preferences() call builds a new set, so renaming the
        // mailer's company leaves CUSTOMER's set untouched.
        CustomerId mailer = new CustomerId("0009999999");
        som.getHeader().setMailerNumber(mailer);
        example.preferences.put(ArtifactExample.CUSTOMER, preferences(AddressIdentifier.Customer));
        example.preferences.put(mailer, preferences(AddressIdentifier.Site));
        example.preferences.get(mailer).getGeneralMoboPreference().getCustomerAddress().getCustomerContactInfo()
                .getMailingAddress().setCompany("Mailer address");
        // "Mailer address" exists only in the mailer's set, so the lookup is expected to follow
        // the mailer number.
        assertEquals("Mailer address", at(somXml(), "header/address/company"));
    }

    @Test
    public void meterNumberOnlyForMeterPaymentWithMeterInfo() throws Exception {
        // A non-meter payment method gets no meter-number element even though meter info is still
        // present.
        som.getHeader().setPaymentMethodId(new PaymentMethodId("ACCOUNT"));
        assertEquals("Account 0", at(somXml(), "concat(header/payment-method/en-descr, ' ', count(header/meter-number))"));

        som.getHeader().setPaymentMethodId(PaymentMethodId.METER);
        // Meter payment without meter info also leaves meter-number out.
        som.getHeader().getBillingResult().setMeterInfo(null);
        assertEquals("0", at(somXml(), "count(header/meter-number)"));
    }

    @Test
    public void singleSamplePiecesAreLeftOutOfTheTotals() throws Exception {
        // The first listed deposit is deposit 2 with its FLY 500 line; marked as single samples,
        // only its pieces drop out, 1500 − 500 = 1000, while the weight stays 40.000.
        som.getDeposits().iterator().next().getLineItems().iterator().next().setProductId(MailingConst.PUB_SINGLE_SAMPLES);
        assertEquals("1000 40.000", at(somXml(), "concat(totals/pieces, ' ', totals/weight)"));
    }

    @Test
    public void unknownOutletIsWrittenEmpty() throws Exception {
        // With no outlets, outletSource throws EmptyResultDataAccessException on every lookup, and
        // the builder is expected to write the outlet fields empty instead of failing.
        example.outlets.clear();
        Source xml = somXml();
        // The barcode keeps customer, date and deposit number but loses the site id segment.
        assertEquals("|||0001234567202612021 1", at(xml, "concat(deposits/deposit[1]/outlet-site-id, '|', "
                + "deposits/deposit[1]/outlet-name, '|', deposits/deposit[1]/outlet-postal-code, '|', "
                + "deposits/deposit[1]/barcode, ' ', deposits/deposit[1]/number)"));
    }

    @Test
    public void unmappedOptionShowsAsQuestionMark() throws Exception {
        // The first item of the first listed deposit is deposit 2's FLY line, which carries SIG.
        LineItem item = som.getDeposits().iterator().next().getLineItems().iterator().next();
        Option unmapped = new Option();
        unmapped.setCode(new OptionCode("XYZ"));
        // SIG maps to SO in optionShortCodes; XYZ has no entry.
        item.setOptions(List.of(item.getOptions().iterator().next(), unmapped));
        // Deposit 2 sorts second, so its codes read "SO ?", and deposit 1 keeps only SO.
        assertEquals("SO ? SO", at(somXml(), "concat(deposits/deposit[2]/items/item/option-short-codes, ' ', "
                + "deposits/deposit[1]/items/item/option-short-codes)"));
    }

    /**
     * Builds with an empty artifact map, for tests that check only the document content.
     */
    private Source somXml() {
        return example.somSource(som, Map.of());
    }

    /**
     * Builds a preference set whose manifest names the given address source, with "Site address"
     * as the site contact company and "Customer address" as the mobo customer contact company, so
     * the XML shows which one was chosen.
     */
    private static PreferenceSet preferences(AddressIdentifier addressIdentifier) {
        Manifest manifest = new Manifest();
        manifest.setAddressIdentifier(addressIdentifier);
        MailingPreference mailingPreference = new MailingPreference();
        mailingPreference.setManifest(manifest);
        SiteAddress siteAddress = new SiteAddress();
        siteAddress.setSiteContactInfo(contactInfo("Site address"));
        GeneralPreference general = new GeneralPreference();
        general.setSiteAddress(siteAddress);
        CustomerAddress customerAddress = new CustomerAddress();
        customerAddress.setCustomerContactInfo(contactInfo("Customer address"));
        GeneralMoboPreference generalMobo = new GeneralMoboPreference();
        generalMobo.setCustomerAddress(customerAddress);

        PreferenceSet preferences = new PreferenceSet();
        preferences.getPreferences().put(MailingConst.PREFERENCE_CATEGORY, mailingPreference);
        preferences.setGeneralPreference(general);
        preferences.setGeneralMoboPreference(generalMobo);
        return preferences;
    }

    /**
     * Wraps an Ottawa address whose company names its source, with no person name or country.
     */
    private static ContactInfo contactInfo(String company) {
        MailingAddress address = ArtifactExample.address(null, company, "Ottawa", "K1A0B1", null);
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setMailingAddress(address);
        return contactInfo;
    }
}
