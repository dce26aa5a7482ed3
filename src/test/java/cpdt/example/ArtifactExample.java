/*
 * Wires the artifact library to in-memory maps and builds the sample data used by the tests and by
 * main. The customers, outlets, preferences and descriptions maps are read through lambdas and
 * method references each time a lookup runs, so callers can add, replace or clear entries after
 * construction and the builders see the change. somArtifacts picks rules by the document's product
 * category, and somSource passes the chosen artifact counts to SomBuilder with a fixed Canadian
 * English locale. The static factories build a lettermail SOM with two deposits, a registered
 * label, and the line items, amounts, addresses and dates they use.
 */
package cpdt.example;

import cpdt.artifact.l10n.ContainerTypeEnFr;
import cpdt.artifact.l10n.L10n;
import cpdt.artifact.l10n.MailingTypeEnFr;
import cpdt.artifact.model.InductionArtifactType;
import cpdt.artifact.model.MailingInductionArtifactType;
import cpdt.artifact.payload.ArtifactPayloadUtil;
import cpdt.artifact.payload.RegisteredLmLabelBuilder;
import cpdt.artifact.payload.RegisteredMailItemArtifactFinderImpl;
import cpdt.artifact.payload.SomBuilder;
import cpdt.artifact.rules.ArtifactRuleSets;
import cpdt.artifact.rules.ArtifactRuleType;
import cpdt.artifact.rules.ArtifactRules;
import cpdt.artifact.rules.MailingInductionPreviewDocRules;
import cpdt.artifact.rules.RegisteredLmArtifactRules;
import cpdt.artifact.rules.SingleInductionDocRules;
import cpdt.domain.addressed.lettermail.RegisteredMailItemLabel;
import cpdt.domain.common.AddressAccuracy;
import cpdt.domain.common.ContainerType;
import cpdt.domain.common.ContainerTypeCode;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.common.MailingAddress;
import cpdt.domain.common.MailingInductionType;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.OptionCode;
import cpdt.domain.common.Outlet;
import cpdt.domain.common.OutletId;
import cpdt.domain.common.PaymentMethodId;
import cpdt.domain.common.WeightUnitOfMeasure;
import cpdt.domain.common.mailing.ContainerSpecification;
import cpdt.domain.common.mailing.ContainerSummary;
import cpdt.domain.customer.Customer;
import cpdt.domain.dr.DepositSpecification;
import cpdt.domain.dr.Option;
import cpdt.domain.dr.PublicationSpecification;
import cpdt.domain.mailing.MailingConst;
import cpdt.domain.outlet.OutletSource;
import cpdt.domain.preference.PreferenceSet;
import cpdt.domain.preference.PrintingPreference;
import cpdt.domain.print.BillingResult;
import cpdt.domain.print.InductionDocument;
import cpdt.domain.print.MeterInfo;
import cpdt.domain.print.SomAmounts;
import cpdt.domain.print.SomData;
import cpdt.domain.print.SomDataHeader;
import cpdt.domain.recon.DepositDetail;
import cpdt.domain.recon.InductionDeposit;
import cpdt.domain.recon.LineItem;
import cpdt.domain.recon.MailingHeader;
import cpdt.domain.recon.TransportationAmount;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.springframework.dao.EmptyResultDataAccessException;

/**
 * A caller of the library: it hands in the five sources over in-memory maps, joins the library's
 * classes, and prints a registered lettermail label and a Statement of Mailing.
 */
public class ArtifactExample {

    /**
     * Serves as behalf, mailer and payer in som() and as the label's payer; the constructor seeds
     * a customer and an empty preference set under it.
     */
    public static final CustomerId CUSTOMER = new CustomerId("0001234567");
    /**
     * Every deposit() points here; the constructor seeds the matching outlet.
     */
    public static final OutletId OUTLET = new OutletId("OTT-01");

    /** Container and mailing type descriptions, keyed code/language. */
    public final Map<String, String> descriptions = new HashMap<>(Map.of(
            "PAL/en", "Pallet", "PAL/fr", "Palette",
            "BAG/en", "Mail bag", "BAG/fr", "Sac postal",
            "STD/en", "Standard induction", "STD/fr", "Dépôt normal",
            "DIRECT_TO_DI/en", "Direct to delivery installation",
            "DIRECT_TO_DI/fr", "Directement à l'installation de livraison"));
    /**
     * Both builders look customers up through customers::get.
     */
    public final Map<CustomerId, Customer> customers = new HashMap<>();
    /**
     * Read by the outletSource lambda, so clearing it makes every outlet lookup throw.
     */
    public final Map<OutletId, Outlet> outlets = new HashMap<>();
    /**
     * Read by the SomBuilder lambda, which ignores the delivery request id and keys only by
     * customer.
     */
    public final Map<CustomerId, PreferenceSet> preferences = new HashMap<>();
    /**
     * A mutable copy holding one entry, SIG to SO, so more codes can be put later.
     */
    public final Map<OptionCode, String> optionShortCodes = new HashMap<>(Map.of(new OptionCode("SIG"), "SO"));

    /**
     * Throws EmptyResultDataAccessException with expected size 1 for an unknown id instead of
     * returning null; the date argument is not used.
     */
    public final OutletSource outletSource = (id, date) -> {
        if (!outlets.containsKey(id)) {
            throw new EmptyResultDataAccessException("No outlet " + id, 1);
        }
        return outlets.get(id);
    };

    /**
     * Both lookups go through describe, so a missing key yields a type whose description is null.
     */
    public final L10n l10n = new L10n(
            new ContainerTypeEnFr((code, locale) -> containerType(describe(code, locale))),
            new MailingTypeEnFr((code, locale) -> inductionType(describe(code, locale))));

    /**
     * Holds the registered lettermail label rules plus the Statement of Mailing document and
     * preview rules, both bound to the LM category with their own artifact type.
     */
    public final ArtifactRuleSets ruleSets = new ArtifactRuleSets(
            new RegisteredLmArtifactRules(),
            new SingleInductionDocRules(MailingConst.LM_CATEGORY, MailingInductionArtifactType.IND_SOM_LM_PP),
            new MailingInductionPreviewDocRules(MailingConst.LM_CATEGORY,
                    MailingInductionArtifactType.IND_SOM_PREVIEW_LM_PP));

    /**
     * Shares ruleSets and l10n with somBuilder and resolves customers from the same map.
     */
    public final RegisteredMailItemArtifactFinderImpl labelFinder = new RegisteredMailItemArtifactFinderImpl(
            ruleSets, new RegisteredLmLabelBuilder(l10n, customers::get));

    public final SomBuilder somBuilder = new SomBuilder(l10n, customers::get, outletSource,
            (drId, customerId) -> preferences.get(customerId), optionShortCodes);

    /**
     * Seeds one Canadian customer, one outlet with site id 101234, and an empty preference set for
     * CUSTOMER, so a preference lookup for it returns a set rather than null.
     */
    public ArtifactExample() {
        Customer customer = new Customer();
        customer.setContactMailingAddress(address(null, "Maple Printing Ltd", "Ottawa", "K1A0B1", CountryCode.CANADA));
        customers.put(CUSTOMER, customer);
        Outlet outlet = new Outlet();
        outlet.setSiteId("101234");
        outlet.setDescription("Ottawa Main Plant");
        outlet.setMailingAddress(address(null, "Ottawa Main Plant", "Ottawa", "K1V9Z9", CountryCode.CANADA));
        outlets.put(OUTLET, outlet);
        preferences.put(CUSTOMER, new PreferenceSet());
    }

    /**
     * Prints the label's artifact types and its French-Canadian XML, then the SOM's document
     * artifacts and the XML built from them.
     */
    public static void main(String[] args) throws Exception {
        ArtifactExample example = new ArtifactExample();
        RegisteredMailItemLabel label = label();
        System.out.println("Label artifacts: " + example.labelFinder.getArtifactTypes(label));
        System.out.println(toXml(example.labelFinder.getAllArtifactSetSource(label, Locale.CANADA_FRENCH)));

        SomData som = som();
        Map<InductionArtifactType, Integer> artifacts = example.somArtifacts(som, ArtifactRuleType.INDUCTION_DOCUMENT);
        System.out.println("SOM artifacts: " + artifacts);
        System.out.println(toXml(example.somSource(som, artifacts)));
    }

    /**
     * The rule set is chosen from the header's product category when this is called, so changing
     * the category beforehand changes which rules run.
     */
    public Map<InductionArtifactType, Integer> somArtifacts(InductionDocument document, ArtifactRuleType ruleType) {
        ArtifactRules<InductionDocument, InductionArtifactType> rules =
                ruleSets.get(document.getHeader().getProductCategory(), ruleType);
        return rules.determineArtifacts(document);
    }

    /**
     * The map's keys are the requested artifact types and the map itself gives their counts, so an
     * empty map requests none; the locale is always Locale.CANADA.
     */
    public Source somSource(SomData som, Map<InductionArtifactType, Integer> artifacts) {
        return new ArtifactPayloadUtil<InductionArtifactType, InductionDocument>(somBuilder)
                .getArtifactSetSource(som, artifacts.keySet(), artifacts, Locale.CANADA);
    }

    /**
     * A Canadian sender and a US destination, with two customer references.
     */
    public static RegisteredMailItemLabel label() {
        RegisteredMailItemLabel label = new RegisteredMailItemLabel();
        label.setItemId("RN123456789CA");
        label.setPayer(CUSTOMER);
        label.setBarcode("RN123456789CA-BC");
        label.setSenderAddress(address("Ann Sender", "Maple Printing Ltd", "Ottawa", "K1A0B1", CountryCode.CANADA));
        label.setDestinationAddress(address("Bob Receiver", null, "Buffalo", "14201", new CountryCode("US")));
        label.setCustomerRef1("INV-2041");
        label.setCustomerRef2("PO-77");
        return label;
    }

    /** A lettermail SOM paid by meter, with two deposits given latest first. */
    public static SomData som() {
        MailingHeader mailingHeader = new MailingHeader();
        // STD is the code the descriptions map knows.
        mailingHeader.setMailingInductionTypeCode(new MailingInductionTypeCode("STD"));
        AddressAccuracy accuracy = new AddressAccuracy();
        accuracy.setPercentage(new BigDecimal("95"));
        accuracy.setExpiryDate(date(2027, 6, 30));
        accuracy.setDeliveryModeCode("LC");
        mailingHeader.setAddressAccuracy(accuracy);
        mailingHeader.setContactPhoneNumber("613-555-0100");
        mailingHeader.setPublicationSpec(new PublicationSpecification());
        // The tests expect this 5.00 as additional-metered on the document and on the first
        // deposit.
        mailingHeader.setAdditionalMeterAmount(new BigDecimal("5.00"));

        SomDataHeader header = new SomDataHeader();
        header.setProductCategory(MailingConst.LM_CATEGORY);
        header.setMailingHeader(mailingHeader);
        header.setBehalfNumber(CUSTOMER);
        header.setMailerNumber(CUSTOMER);
        header.setPayerNumber(CUSTOMER);
        header.setContractId("4000123");
        header.setAddress(address(null, "Maple Printing Ltd", "Ottawa", "K1A0B1", CountryCode.CANADA));
        // Meter payment with meter info, so the meter number MTR-42 can be printed.
        header.setPaymentMethodId(PaymentMethodId.METER);
        header.setPoNumber("PO-77");
        header.setReconciliationDate(date(2026, 12, 1));
        MeterInfo meter = new MeterInfo();
        meter.setMeterNumber("MTR-42");
        BillingResult billing = new BillingResult();
        billing.setMeterInfo(meter);
        header.setBillingResult(billing);

        SomData som = new SomData();
        som.setDeliveryRequestIds(List.of(new DeliveryRequestId("DR-1")));
        som.setHeader(header);
        // Document amounts: 120.00 pretax, the same as two deposits of 60.00, and 15.00 metered,
        // the same as two of 7.50.
        som.setAmount(amounts("120.00", "15.00"));
        // A default printing preference; tests turn preview on through it.
        som.setPrintPreference(new PrintingPreference());
        // Latest first: deposit 2 on 2026-12-03, then deposit 1 on 2026-12-02.
        som.setDeposits(List.of(
                deposit("2", date(2026, 12, 3), lineItem("FLY", 500, "0.020"), "BAG", 4),
                deposit("1", date(2026, 12, 2), lineItem("LTR", 1000, "0.030"), "PAL", 1)));
        return som;
    }

    /**
     * Each deposit goes to OUTLET with one line item and one container type, and gets fixed totals
     * of 60.00 pretax and 7.50 metered whatever its items; its item list is immutable, so callers
     * replace it instead of adding to it.
     */
    public static InductionDeposit deposit(String number, Date date, LineItem item, String container, int count) {
        DepositSpecification spec = new DepositSpecification();
        spec.setOutletId(OUTLET);
        spec.setDate(date);
        spec.setDepositNumber(number);
        DepositDetail detail = new DepositDetail();
        detail.setDepositSpecification(spec);
        ContainerSpecification containers = new ContainerSpecification();
        containers.setContainerTypeCode(new ContainerTypeCode(container));
        containers.setQuantity(count);
        InductionDeposit deposit = new InductionDeposit();
        deposit.setDepositDetail(detail);
        deposit.setLineItems(List.of(item));
        deposit.setContainerSummary(new ContainerSummary(List.of(containers)));
        deposit.setDepositTotals(amounts("60.00", "7.50"));
        return deposit;
    }

    /**
     * Total weight is weight per piece times pieces, e.g. 0.030 × 1000 = 30.000 kg, keeping the
     * scale of the per-piece string. Each item also gets a 0.10 price per piece, 10.00 amounts
     * with no metered part, and one SIG option in an immutable list.
     */
    public static LineItem lineItem(String article, int pieces, String weightPerPiece) {
        LineItem item = new LineItem();
        item.setArticleId(article);
        item.setPieces(pieces);
        item.setWeightPerPiece(new BigDecimal(weightPerPiece));
        item.setTotalWeight(new BigDecimal(weightPerPiece).multiply(BigDecimal.valueOf(pieces)));
        item.setWeightUnitOfMeasure(new WeightUnitOfMeasure("KG"));
        item.setPricePerPiece(new BigDecimal("0.10"));
        item.setDemandTypeCode("N");
        item.setAmounts(amounts("10.00", null));
        Option option = new Option();
        option.setCode(new OptionCode("SIG"));
        item.setOptions(List.of(option));
        return item;
    }

    /**
     * Base, pretax and due amounts all take the same value, and metered stays null when none is
     * given; the transportation amounts are fixed.
     */
    public static SomAmounts amounts(String preTax, String metered) {
        TransportationAmount transport = new TransportationAmount();
        transport.setPricePerKg(new BigDecimal("0.12"));
        transport.setPricePerPiece(new BigDecimal("0.05"));
        transport.setBaseAmount(new BigDecimal("1.00"));
        SomAmounts amounts = new SomAmounts();
        amounts.setBaseAmount(new BigDecimal(preTax));
        amounts.setPreTaxAmount(new BigDecimal(preTax));
        amounts.setMeteredAmount(metered == null ? null : new BigDecimal(metered));
        amounts.setDueAmount(new BigDecimal(preTax));
        amounts.setTransportationAmount(transport);
        return amounts;
    }

    /**
     * Every address gets the same first line; name and country may be null.
     */
    public static MailingAddress address(String name, String company, String city, String postalCode,
                                         CountryCode country) {
        MailingAddress address = new MailingAddress();
        address.setName(name);
        address.setCompany(company);
        address.setAddress1("100 Main St");
        address.setCity(city);
        address.setPostalZipCode(postalCode);
        address.setCountry(country);
        return address;
    }

    /**
     * Midnight of that day in the JVM's default zone, so the resulting instant depends on that
     * zone.
     */
    public static Date date(int year, int month, int day) {
        return Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Indents the output by two spaces; the indent-amount key is an Apache-namespaced output
     * property read by Xalan-based transformers such as the JDK default.
     */
    public static String toXml(Source source) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        StringWriter writer = new StringWriter();
        transformer.transform(source, new StreamResult(writer));
        return writer.toString();
    }

    /**
     * Builds keys such as PAL/en from the code's string form and the locale's language, so
     * Locale.CANADA_FRENCH gives fr; an unknown key returns null.
     */
    private String describe(Object code, Locale locale) {
        return descriptions.get(code + "/" + locale.getLanguage());
    }

    /**
     * A container type carrying only the looked-up description.
     */
    private static ContainerType containerType(String description) {
        ContainerType type = new ContainerType();
        type.setDescription(description);
        return type;
    }

    /**
     * A mailing induction type carrying only the looked-up description.
     */
    private static MailingInductionType inductionType(String description) {
        MailingInductionType type = new MailingInductionType();
        type.setDescription(description);
        return type;
    }
}
