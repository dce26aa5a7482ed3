/*
 * Writes the body of a SOM print artifact into a DOM tree from an InductionDocument that must be a
 * SomData. addArtifactData drives a fixed order: header, then the deposits with their items,
 * grouped items, totals, containers and amounts, then document totals summed from the per-deposit
 * counts, then document amounts and the language. Codes are written with English and French
 * descriptions from the injected L10n. The behalf name and the preview or quote address are
 * resolved through the preference source, with the customer source as fallback. The builder keeps
 * no per-call state; everything passes through method arguments and the returned elements.
 */
package cpdt.artifact.payload;

import cpdt.artifact.l10n.L10n;
import cpdt.artifact.l10n.L10nGroup;
import cpdt.artifact.model.PaperSize;
import cpdt.artifact.model.UnaddressedLineItemGroupAggregation;
import cpdt.artifact.model.UnaddressedLineItemGroupKey;
import cpdt.artifact.util.DateFormatter;
import cpdt.artifact.util.NullSafeDateFormatter;
import cpdt.artifact.util.XmlBuilderUtil;
import cpdt.barcode.OrderBarcodeGenerator;
import cpdt.domain.common.AddressAccuracy;
import cpdt.domain.common.ContainerTypeCode;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.DeliveryRequestId;
import cpdt.domain.common.MailingAddress;
import cpdt.domain.common.MailingInductionTypeCode;
import cpdt.domain.common.OptionCode;
import cpdt.domain.common.Outlet;
import cpdt.domain.common.OutletId;
import cpdt.domain.common.PaymentMethodId;
import cpdt.domain.common.WeightUnitOfMeasure;
import cpdt.domain.common.mailing.ContainerSpecification;
import cpdt.domain.common.mailing.ContainerSummary;
import cpdt.domain.customer.CustomerSource;
import cpdt.domain.dr.DepositSpecification;
import cpdt.domain.dr.Option;
import cpdt.domain.dr.PublicationSpecification;
import cpdt.domain.mailing.MailingConst;
import cpdt.domain.mailing.preference.MailingPreference;
import cpdt.domain.outlet.OutletSource;
import cpdt.domain.preference.AddressIdentifier;
import cpdt.domain.preference.PreferenceSet;
import cpdt.domain.preference.PreferenceSource;
import cpdt.domain.preference.PrintingPreference;
import cpdt.domain.print.InductionDocument;
import cpdt.domain.print.SomAmounts;
import cpdt.domain.print.SomData;
import cpdt.domain.print.SomDataHeader;
import cpdt.domain.recon.InductionDeposit;
import cpdt.domain.recon.InductionSerpVendor;
import cpdt.domain.recon.LineItem;
import cpdt.domain.recon.MailingHeader;
import cpdt.domain.recon.TransportationAmount;
import cpdt.domain.recon.WeightCount;
import cpdt.util.ComparisonUtil;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang.NotImplementedException;
import org.apache.commons.lang.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.w3c.dom.Element;

/**
 * Only the DOM path of ArtifactBuilder is supported; getArtifactValuesMap always throws.
 */
public class SomBuilder implements ArtifactBuilder<InductionDocument> {
    /**
     * The formatters are static and shared across calls because FastDateFormat instances can be
     * used from several threads. The date pattern gives year, month and day separated by slashes;
     * the null-safe wrapper handles absent dates.
     */
    private static final DateFormatter DATE_FORMAT = new NullSafeDateFormatter(FastDateFormat.getInstance("yyyy/MM/dd"));
    /**
     * Formats 24-hour time followed by the short time-zone name, using the JVM default zone and
     * locale because getInstance is given only a pattern.
     */
    private static final DateFormatter TIME_FORMAT = new NullSafeDateFormatter(FastDateFormat.getInstance("HH:mm z"));
    /**
     * Orders deposits by comparing their DepositSpecification objects through ComparisonUtil. The
     * resulting order decides which deposit counts as first: it gets the additional meter amount,
     * and it is the only one kept for a direct-to-DI mailing type.
     */
    private static final Comparator<InductionDeposit> DEPOSITS_BY_DATE = new
            Comparator<InductionDeposit>() {
                public int compare(InductionDeposit dep1, InductionDeposit dep2) {
                    DepositSpecification ds1 = dep1.getDepositDetail().getDepositSpecification();
                    DepositSpecification ds2 = dep2.getDepositDetail().getDepositSpecification();
                    return ComparisonUtil.compare(ds1, ds2);
                }
            };

    /**
     * Localization component.
     */
    private final L10n l10n;

    /**
     * Customer information source used to obtain mailing addresses, etc.
     */
    private final CustomerSource customerSource;

    /**
     * Used for the behalf name in getName and, on preview or quote, for the address chosen in
     * getAddress.
     */
    private final PreferenceSource preferenceSource;
    /**
     * Outlet information source.
     */
    private final OutletSource outletSource;
    /**
     * The Map<OptionCode,String> of option short codes.
     */
    private final Map<OptionCode, String> optionShortCodes;

    /**
     * Constructor.
     *
     * @param l10n             localization component
     * @param customerSource   customer information source
     * @param outletSource     outlet information source
     * @param preferenceSource preference information source
     * @param optionShortCodes Map of OptionCodes to option short description
     */
    public SomBuilder(L10n l10n, CustomerSource customerSource, OutletSource outletSource
            , PreferenceSource preferenceSource
            , Map<OptionCode, String> optionShortCodes) {
        // No argument is checked here, so a null collaborator fails only at the first call that
        // uses it.
        this.l10n = l10n;
        this.customerSource = customerSource;
        this.outletSource = outletSource;
        this.optionShortCodes = optionShortCodes;
        this.preferenceSource = preferenceSource;

    }

    /**
     * {@inheritDoc}
     */
    public void addArtifactData(Element root, InductionDocument indDoc, Locale locale) {
        // The cast throws ClassCastException for any other InductionDocument. The iterator call
        // throws NoSuchElementException when the ID collection is empty, and which ID counts as
        // first depends on that collection's iteration order.
        SomData somData = (SomData) indDoc;
        // take the first delivery request ID
        DeliveryRequestId drId = indDoc.getDeliveryRequestIds().iterator().next();

        // The header is written first so that it precedes the deposits in document order.
        addHeader(XmlBuilderUtil.addElement(root, "header"), somData, drId);

        // The document totals start empty and are filled only inside addDeposits, which adds each
        // deposit's counts. For that reason addTotals must run after addDeposits.
        SomItemCounts totals = new SomItemCounts(true);
        addDeposits(root, somData, totals);
        addTotals(root, totals);

        // Document-level amounts receive the header's additional meter amount. When that amount is
        // null and the metered amount is positive, addAmounts lowers the written pretax figure by
        // the metered amount.
        addAmounts(root, somData.getAmount()
                , somData.getHeader().getMailingHeader().getAdditionalMeterAmount()
                , somData.getHeader().getGenericPromotionalCode());

        // Locale.getLanguage gives the lowercase language code, for example "fr" for
        // Locale.FRENCH.
        XmlBuilderUtil.addElement(root, "lang", locale.getLanguage());
    }

    /**
     * Add the "header" element as a child to the root node.
     *
     * @param parent SOM document root node
     * @param somData    SOM Document
     * @param drId   delivery request ID
     */
    private void addHeader(Element parent, SomData somData, DeliveryRequestId drId) {
        // The induction type is read through the SomDataHeader's own mailing header, while the
        // remaining mailing fields below come from somData.getMailingHeader().
        SomDataHeader header = somData.getHeader();
        MailingHeader mailingHeader = somData.getMailingHeader();

        MailingInductionTypeCode mailingType = header.getMailingHeader().getMailingInductionTypeCode();

        // Writes the code together with its localized English and French descriptions.
        addCodeWithDescrElement(parent, "mailing-type", L10nGroup.MAILING_TYPE, mailingType);

        // Address accuracy must be present, because its percentage, expiry date and delivery mode
        // code are read without a null check.
        AddressAccuracy accuracy = mailingHeader.getAddressAccuracy();
        Element addrAccElement = XmlBuilderUtil.addElement(parent, "address-accuracy");
        XmlBuilderUtil.addElement(addrAccElement, "percent", accuracy.getPercentage());
        XmlBuilderUtil.addElement(addrAccElement, "date", DATE_FORMAT.format(accuracy.getExpiryDate()));

        // The behalf (mobo) ID feeds the behalf-number element, the name lookup and, on preview or
        // quote, the address lookup.
        CustomerId moboId = header.getBehalfNumber();
        CustomerId mailedById = header.getMailerNumber();
        XmlBuilderUtil.addElement(parent, "behalf-number", moboId);

        XmlBuilderUtil.addElement(parent, "behalf-name", this.getName(moboId, drId));

        // The cif element is written only when a billing result exists; otherwise it is left out
        // entirely.
        if (header.getBillingResult() != null) {
            XmlBuilderUtil.addElement(parent, "cif", header.getBillingResult().isCif());
        }
        XmlBuilderUtil.addElement(parent, "co-packaged",
                mailingHeader.isCoPackagedWithPub());
        XmlBuilderUtil.addElement(parent, "contract-number", header.getContractId());
        XmlBuilderUtil.addElement(parent, "dmc-code", accuracy.getDeliveryModeCode());
        XmlBuilderUtil.addElement(parent, "mailer-number",
                header.getMailerNumber());

        customerSource.getCustomer(header.getMailerNumber());

        // Previews and quotes resolve the address from the preferences through getAddress. Any
        // other print uses the address already stored on the header. In both cases a non-null
        // contact phone number from the mailing header takes precedence inside addAddress.
        if ((somData.getPrintPreference().isPreview() || somData.getPrintPreference().isQuote())) {
            addAddress(parent,
                    mailingHeader.getContactPhoneNumber(), this.getAddress(moboId, mailedById, drId));
        } else {
            addAddress(parent
                    , mailingHeader.getContactPhoneNumber()
                    , header.getAddress());
        }

        XmlBuilderUtil.addElement(parent, "payer-number", header.getPayerNumber());

        // The method ID is kept in a local because it is needed again for the meter-number check
        // further down.
        PaymentMethodId methodId = header.getPaymentMethodId();
        addCodeWithDescrElement(parent, "payment-method", L10nGroup.METHOD_OF_PAYMENT,
                methodId);

        XmlBuilderUtil.addElement(parent, "po-number", header.getPoNumber());

        PrintingPreference prefs = somData.getPrintPreference();
        XmlBuilderUtil.addElement(parent, "reprint", prefs.isReprint());
        XmlBuilderUtil.addElement(parent, "preview", prefs.isPreview());
        XmlBuilderUtil.addElement(parent, "quote", prefs.isQuote());
        XmlBuilderUtil.addElement(parent, "deposit-copy-number",
                header.getDepositCopyNumber());
        XmlBuilderUtil.addElement(parent, "po-reference", header.getPoReference());
        // The publication specification must be non-null, because its title and issue date are
        // read directly.
        PublicationSpecification publicationSpec = mailingHeader.getPublicationSpec();
        XmlBuilderUtil.addElement(parent, "publication-title", publicationSpec.getTitle());
        XmlBuilderUtil.addElement(parent, "publication-issue-date",
                DATE_FORMAT.format(publicationSpec.getIssueDate()));
        // One reconciliation timestamp feeds both transmit elements, so the date and the time
        // always describe the same instant.
        Date dateTime = header.getReconciliationDate();
        XmlBuilderUtil.addElement(parent, "transmit-date", DATE_FORMAT
                .format(dateTime));
        XmlBuilderUtil.addElement(parent, "transmit-time", TIME_FORMAT
                .format(dateTime));

        // Equality is tested on the constant, so a null payment method simply skips this block.
        // The meter number is written only when billing result and meter info are both present as
        // well.
        if (PaymentMethodId.METER.equals(methodId)
                && header.getBillingResult() != null
                && header.getBillingResult().getMeterInfo() != null) {
            XmlBuilderUtil.addElement(parent, "meter-number", header.getBillingResult().getMeterInfo()
                    .getMeterNumber());
        }

        // The whole serp-software block is omitted when no vendor info is attached.
        InductionSerpVendor serpVendor = mailingHeader.getSerpVendorInfo();
        if (serpVendor != null) {
            Element elSerp = XmlBuilderUtil.addElement(parent, "serp-software");
            XmlBuilderUtil.addElement(elSerp, "name", serpVendor
                    .getName());
            XmlBuilderUtil.addElement(elSerp, "version", serpVendor
                    .getVersion());
            XmlBuilderUtil.addElement(elSerp, "expiry-date", DATE_FORMAT
                    .format(serpVendor.getExpiryDate()));
        }
        XmlBuilderUtil.addElement(parent, "customer-copy", somData.getPrintPreference().isPrintCustomerCopy());
        XmlBuilderUtil.addElement(parent, "is-pct", mailingHeader.isPostalCodeTargeting());
    }

    /**
     * Add a "deposits" container element and all children under the parent.
     *
     * @param parent  SOM root node
     * @param somData somData - the SOM document
     * @param totals  Total line items for all deposits for a SOM document
     */
    private void addDeposits(Element parent, SomData somData, SomItemCounts totals) {

        // Every deposit element is added under this single container.
        Element elDeposits = XmlBuilderUtil.addElement(parent, "deposits");
        SomDataHeader somDataHeader = somData.getHeader();
        MailingHeader mailingHeader = somData.getMailingHeader();
        MailingInductionTypeCode mailingType = somDataHeader.getMailingHeader().getMailingInductionTypeCode();
        // The deposits are copied into a new list, so sorting and the direct-to-DI trimming below
        // do not reorder or shrink the collection held by somData.
        List<InductionDeposit> inductionDeposits = new ArrayList<InductionDeposit>(somData.getDeposits());
        Collections.sort(inductionDeposits, DEPOSITS_BY_DATE);
        // The order barcode is computed from the full sorted list, before any trimming. It is an
        // empty string for a DIRECT_TO_DI mailing type, and it is used only for deposits that
        // carry no barcode of their own.
        String orderBarcode = MailingInductionTypeCode.DIRECT_TO_DI.equals(mailingType) ? "" : OrderBarcodeGenerator
                .getBarcodeValue(inductionDeposits, somDataHeader, mailingHeader, outletSource);

        // The count is taken before the trim. For a DIRECT_TO_DI mailing with three deposits it
        // stays 3, so the one remaining deposit still gets its own amounts element, carrying the
        // additional meter amount.
        int numberOfDeposits = inductionDeposits.size();
        boolean firstDeposit = true;
        Collection<LineItem> allDepositsLineItems = null;

        // For a DIRECT_TO_DI mailing type, the line items of every deposit are pooled, and the
        // list is reduced to the first sorted deposit. That deposit's element then shows all
        // items. An empty deposit list makes get(0) throw.
        if (MailingInductionTypeCode.DIRECT_TO_DI.equals(mailingType)) {
            allDepositsLineItems = new ArrayList<LineItem>();
            for (InductionDeposit deposit : inductionDeposits) {
                allDepositsLineItems.addAll(deposit.getLineItems());
            }
            InductionDeposit oneDeposit = inductionDeposits.get(0);
            inductionDeposits.clear();
            inductionDeposits.add(oneDeposit);
        }

        // Gathers every deposit whose own specification is flagged direct-to-DI, so that their
        // items can be written under a single deposit element.
        List<InductionDeposit> directToDiDeposits = new ArrayList<InductionDeposit>();

        for (InductionDeposit deposit : inductionDeposits) {
            if (deposit.getDepositDetail().getDepositSpecification().isDirectToDI()) {
                directToDiDeposits.add(deposit);
            }
        }

        // Only the first direct-to-DI deposit gets an element. For example, with deposits A
        // (normal), B (DI) and C (DI) in sorted order, elements are written for A and B, and B's
        // element holds item sections for both B and C. The containers and per-deposit amounts
        // come from B alone.
        boolean directToDiFound = false;
        for (InductionDeposit deposit : inductionDeposits) {
            DepositSpecification depositSpec = deposit.getDepositDetail().getDepositSpecification();

            if (depositSpec.isDirectToDI() && directToDiFound) {
                continue;
            } else if (depositSpec.isDirectToDI()) {
                directToDiFound = true;
            }

            Element elDeposit = XmlBuilderUtil.addElement(elDeposits, "deposit");
            String depositBarcode = deposit.getBarcode();
            // The barcode falls back to the order barcode, and the deposit-barcode flag records
            // which source was used.
            XmlBuilderUtil.addElement(elDeposit, "barcode", (depositBarcode != null ?
                    depositBarcode : orderBarcode));
            XmlBuilderUtil.addElement(elDeposit, "deposit-barcode", depositBarcode != null);
            // The direct-to-di flag reflects the specification only for the UA category and is
            // forced to false otherwise. The product category must be non-null, since equals is
            // called on it.
            if (!somData.getHeader().getProductCategory().equals(MailingConst.UA_CATEGORY)) {

                XmlBuilderUtil.addElement(elDeposit, "direct-to-di", false);
            } else {
                XmlBuilderUtil.addElement(elDeposit, "direct-to-di", depositSpec.isDirectToDI());
            }
            // The outlet is looked up by ID as of the deposit date. A missing ID or an unknown
            // outlet leaves outlet null, and every outlet element below then receives null.
            OutletId outletId = depositSpec.getOutletId();
            Outlet outlet = null;
            if (outletId != null) {
                try {
                    outlet = outletSource.getOutletById(outletId, depositSpec.getDate());
                } catch (EmptyResultDataAccessException e) {
                    // unknown outlet: outlet details are left empty
                    outlet = null;
                }
            }
            MailingAddress outletAddress = (outlet == null) ? null : outlet.getMailingAddress();
            XmlBuilderUtil.addElement(elDeposit, "outlet-site-id", outlet == null ? null : outlet.getSiteId());
            String outletName = (outlet == null) ? null : outlet.getDescription();
            XmlBuilderUtil.addElement(elDeposit, "outlet-name", outletName);
            XmlBuilderUtil.addElement(elDeposit, "outlet-address-1", outletAddress == null ? null :
                    outletAddress.getAddress1());
            XmlBuilderUtil.addElement(elDeposit, "outlet-city", outletAddress == null ? null :
                    outletAddress.getCity());
            XmlBuilderUtil.addElement(elDeposit, "outlet-province", outletAddress == null ? null :
                    outletAddress.getProvState());
            // A space is inserted after the third character, so "A1B2C3" becomes "A1B 2C3". A null
            // postal code, or one shorter than three characters, throws here.
            XmlBuilderUtil.addElement(elDeposit, "outlet-postal-code", outletAddress == null ? null :
                    new StringBuffer(outletAddress.getPostalZipCode()).insert(3, " ").toString());
            // A null pickup flag is written as false.
            XmlBuilderUtil.addElement(elDeposit, "pickup", depositSpec.getPickup() == null ? false :
                    depositSpec.getPickup());
            XmlBuilderUtil.addElement(elDeposit, "date", DATE_FORMAT
                    .format(depositSpec.getDate()));
            XmlBuilderUtil.addElement(elDeposit, "number", depositSpec.getDepositNumber());

            // The per-deposit counts collect every item written under this element and are added
            // to the document totals once the deposit is complete.
            SomItemCounts depositTotals = new SomItemCounts(true);
            // A direct-to-DI deposit writes one items block, and for UA one grouped-items block,
            // per deposit in directToDiDeposits, all into the same depositTotals. In a
            // DIRECT_TO_DI mailing type only the kept deposit is in that list, so the pooled items
            // appear once.
            if (depositSpec.isDirectToDI()) {
                for (InductionDeposit directDeposit : directToDiDeposits) {

                    addLineItems(elDeposit,
                            allDepositsLineItems == null ? directDeposit.getLineItems() : allDepositsLineItems,
                            depositTotals);
                    if (somData.getHeader().getProductCategory().equals(MailingConst.UA_CATEGORY)) {
                        addGroupedLineItems(elDeposit, createLineItemGroups(allDepositsLineItems == null ? directDeposit
                                .getLineItems() : allDepositsLineItems));
                    }
                }
            } else {

                // When items were pooled for a DIRECT_TO_DI mailing type, the pooled list replaces
                // the deposit's own items.
                addLineItems(elDeposit,
                        allDepositsLineItems == null ? deposit.getLineItems() : allDepositsLineItems,
                        depositTotals);
                if (somData.getHeader().getProductCategory().equals(MailingConst.UA_CATEGORY)) {
                    addGroupedLineItems(elDeposit, createLineItemGroups(allDepositsLineItems == null ? deposit
                            .getLineItems() : allDepositsLineItems));
                }
            }
            // Totals are written after the items because addLineItems is what fills depositTotals.
            addTotals(elDeposit, depositTotals);
            addContainers(elDeposit, deposit.getContainerSummary());


            // Per-deposit amounts appear only when there are several deposits. Only the first
            // passes the additional meter amount, which keeps its pretax unreduced. Later deposits
            // pass null, so their pretax drops by any positive metered amount.
            if (numberOfDeposits > 1) {
                if (firstDeposit) {
                    addAmounts(elDeposit, deposit.getDepositTotals(),
                            somData.getHeader().getMailingHeader().getAdditionalMeterAmount(), null);
                } else {
                    addAmounts(elDeposit, deposit.getDepositTotals(), null, null);
                }
            }
            // The document totals grow only here, after each deposit has been fully written.
            totals.add(depositTotals);

            firstDeposit = false;

        }


    }

    /**
     * Writes one grouped-item per group, using each group's final line, with a reduced field set
     * compared with the full items.
     */
    private void addGroupedLineItems(Element elDeposit, List<LineItem> groupedLineItems) {
        Element elItems = XmlBuilderUtil.addElement(elDeposit, "grouped-items");
        for (LineItem item : groupedLineItems) {
            Element elItem = XmlBuilderUtil.addElement(elItems, "grouped-item");
            addCodeWithDescrElement(elItem, "article", L10nGroup.ARTICLE, item.getArticleId());
            XmlBuilderUtil.addElement(elItem, WEIGHT_PER_PIECE, item.getWeightPerPiece());
            XmlBuilderUtil.addElement(elItem, PIECES, item.getPieces());
            XmlBuilderUtil.addElement(elItem, WEIGHT_UNIT, item.getWeightUnitOfMeasure());
        }
    }

    /**
     * Add "items" container and children to a "deposit" container element
     *
     * @param parent      - deposit element
     * @param lineItems   Set of line items to add
     * @param depositTotals Running totals for the deposit
     */
    private void addLineItems(Element parent, Collection<LineItem> lineItems, SomItemCounts depositTotals) {
        // Each item is added to depositTotals as it is written. The parent's average-weight-used
        // flag becomes true if at least one item used average weight, and stays false for an empty
        // collection.
        Element elItems = XmlBuilderUtil.addElement(parent, "items");
        boolean lineItemIsAverageWeight = false;

        for (LineItem item : lineItems) {
            Element elItem = XmlBuilderUtil.addElement(elItems, "item");
            addCodeWithDescrElement(elItem, "article", L10nGroup.ARTICLE, item
                    .getArticleId());
            XmlBuilderUtil.addElement(elItem, "total-weight", item.getTotalWeight());
            XmlBuilderUtil.addElement(elItem,"average-weight-used",item.isAverageWeight());
            // Actual weights are listed only when the item has more than one weight count and is
            // not average-weighted.
            if (item.getWeightCounts().size() > 1 && !item.isAverageWeight()) {
                addActualWeights(elItem, item.getWeightCounts(), item.getWeightUnitOfMeasure());
            }
            XmlBuilderUtil.addElement(elItem, "date", DATE_FORMAT.format(item.getDepositDate()));
            XmlBuilderUtil.addElement(elItem, "cost-center-reference", item.getCostCentreReference());
            XmlBuilderUtil.addElement(elItem, "mailing-id", item.getMailingId());
            XmlBuilderUtil.addElement(elItem, PIECES, item.getPieces());
            XmlBuilderUtil.addElement(elItem, WEIGHT_PER_PIECE, item.getWeightPerPiece());
            XmlBuilderUtil.addElement(elItem, "price-per-piece", item.getPricePerPiece());
            XmlBuilderUtil.addElement(elItem, "price-per-kg", item.getPricePerKg());

            // compareTo ignores scale, so a price of 0.00 counts as zero and yields "false", just
            // as null does.
            if (item.getNlcDiscPricePerPiece() == null || item.getNlcDiscPricePerPiece().compareTo(BigDecimal.ZERO) == 0) {
                XmlBuilderUtil.addElement(elItem, "is-nlc-disc", "false");
            } else {
                XmlBuilderUtil.addElement(elItem, "is-nlc-disc", "true");
            }

            XmlBuilderUtil.addElement(elItem, "metered-rate", item.getMeteredRate());
            // Both transport prices must be non-null, because they are added together. For
            // example, 0.10 per piece plus 0.25 per kg is written as 0.35 in transport-price-mess.
            TransportationAmount transportAmount = item.getAmounts().getTransportationAmount();
            XmlBuilderUtil.addElement(elItem, "transport-price-per-kg", transportAmount.getPricePerKg());
            XmlBuilderUtil.addElement(elItem, "transport-price-per-piece", transportAmount.getPricePerPiece());
            XmlBuilderUtil.addElement(elItem, "transport-price-mess",
                    transportAmount.getPricePerPiece().add(transportAmount.getPricePerKg()));
            XmlBuilderUtil.addElement(elItem, "transport-price-base", transportAmount.getBaseAmount());
            XmlBuilderUtil.addElement(elItem, "high-demand-price-per-piece", item.getHighDemandPricePerPiece());
            // The demand type code must be non-null, because toString is called on it directly.
            XmlBuilderUtil.addElement(elItem, "demand-type-code", item.getDemandTypeCode().toString());
            XmlBuilderUtil.addElement(elItem, "ss-date-price-per-piece", item.getSsDatePricePerPiece());
            // Direct-to-DI items report zero transport pieces; all other items report their piece
            // count.
            if (!item.isDirectToDI()) {
                XmlBuilderUtil.addElement(elItem, "transport-pieces", item.getPieces());
            } else {
                XmlBuilderUtil.addElement(elItem, "transport-pieces", BigDecimal.ZERO);
            }

            XmlBuilderUtil.addElement(elItem, WEIGHT_UNIT, item.getWeightUnitOfMeasure());
            // Writes the options and their short-code line before the item amounts.
            addOptionRelatedNodes(elItem, item);
            // Item amounts pass null for the additional meter amount, so a positive metered amount
            // lowers the item's pretax figure.
            addAmounts(elItem, item.getAmounts(), null, null);
            depositTotals.add(item);
            if (item.isAverageWeight()) {
                lineItemIsAverageWeight = true;
            }
        }
        XmlBuilderUtil.addElement(parent,"average-weight-used",lineItemIsAverageWeight);
    }

    /**
     * Add "actual-weights" container and children to an "item" container
     */
    private static void addActualWeights(Element elItem,
                                         Collection<WeightCount> weightCounts, WeightUnitOfMeasure weightUnit) {
        // Each weight count becomes one actual-weight entry, and all entries share the item's unit
        // of measure.
        Element elActualWeights = XmlBuilderUtil.addElement(elItem, "actual-weights");

        for (WeightCount wc : weightCounts) {
            Element elActualWeight = XmlBuilderUtil.addElement(elActualWeights,
                    "actual-weight");
            XmlBuilderUtil.addElement(elActualWeight, PIECES, wc.getPieces());
            XmlBuilderUtil.addElement(elActualWeight, WEIGHT_PER_PIECE, wc.getWeight());
            XmlBuilderUtil.addElement(elActualWeight, WEIGHT_UNIT, weightUnit);
        }
    }

    /**
     * Add the "option" elements to the line item "options" node
     */
    private void addOptionRelatedNodes(Element elItem, LineItem item) {
        // Each option's amount defaults to "0" when absent. The short codes are joined with single
        // spaces, and "?" stands in for an unmapped code. For example, one mapped code with short
        // form A followed by one unmapped code gives "A ?".
        Element elOptions = XmlBuilderUtil.addElement(elItem, "options");
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Option option : item.getOptions()) {
            Element elOption = XmlBuilderUtil.addElement(elOptions, "option");
            XmlBuilderUtil.addElement(elOption, "code", option.getCode());
            BigDecimal amount = option.getAmount();
            XmlBuilderUtil.addElement(elOption, "amount", amount == null ? "0" : amount);
            if (first) {
                first = false;
            } else {
                sb.append(' ');
            }
            String shortCode = optionShortCodes.get(option.getCode());
            sb.append(shortCode == null ? "?" : shortCode);
        }
        XmlBuilderUtil.addElement(elItem, "option-short-codes", sb.toString());
    }

    private void addDepositOptionRelatedNodes(Element elItem, Collection<Option> options) {
        Element elOptions = XmlBuilderUtil.addElement(elItem, "amount-options");
        for (Option option : options) {
            addCodeWithDescrElement(elOptions, "option", L10nGroup.OPTION, option.getCode());
        }

    }

    /**
     * Add "totals" container and children
     *
     * @param parent      SOM artifact root node
     * @param totals - Total amounts from the document
     */
    private static void addTotals(Element parent, SomItemCounts totals) {
        // Writes weight and pieces from whatever counts were accumulated; this method is used at
        // both deposit and document level.
        Element elTotals = XmlBuilderUtil.addElement(parent, "totals");
        XmlBuilderUtil.addElement(elTotals, "weight", totals.getWeight());
        XmlBuilderUtil.addElement(elTotals, "pieces", totals.getPieces());
    }

    /**
     * Add a <code>containers</code> container element to the parent element.
     *
     * @param parent         parent element where the new element will be added as child
     * @param containerSummary summary of container specifications
     */
    private void addContainers(Element parent, ContainerSummary containerSummary) {
        // Container specifications with a null or non-positive quantity are skipped, so the
        // containers element can end up empty.
        Element elContainers = XmlBuilderUtil.addElement(parent, "containers");
        for (ContainerSpecification cs : containerSummary.getContainerSpecifications()) {
            Integer quantity = cs.getQuantity();
            if (quantity != null && quantity > 0) {
                Element elContainer = XmlBuilderUtil.addElement(elContainers, "container");
                ContainerTypeCode code = cs.getContainerTypeCode();
                addCodeWithDescrElement(elContainer, "type", L10nGroup.CONTAINER_TYPE, code);
                XmlBuilderUtil.addElement(elContainer, "count", quantity);
            }
        }
    }

    /**
     * Add a sub-element of type <code>CodeAndDescrType</code> to the parent element.
     *
     * @param parent    parent element where the new element will be added as child
     * @param name      name of the child element
     * @param l10nGroup localization group that will be used to get localized descriptions
     * @param code      the code to obtain localized values from
     */
    private void addCodeWithDescrElement(Element parent, String name, L10nGroup l10nGroup, Object code) {
        // Every coded value is written the same way: the raw code plus English and French
        // descriptions from the given localization group.
        Element element = XmlBuilderUtil.addElement(parent, name);
        XmlBuilderUtil.addElement(element, "code", code);
        XmlBuilderUtil.addElement(element, "en-descr", l10n.en(l10nGroup, code));
        XmlBuilderUtil.addElement(element, "fr-descr", l10n.fr(l10nGroup, code));
    }

    /**
     * Add the <code>amounts</code> element to the parent.
     *
     * @param parent                  parent element where the new element will be added as child
     * @param amounts                 amount information
     * @param additionalMeteredAmount The amount on the single meter artifact if multiple are defined.
     * @param promoCode               Generic promotional code associated to the document.
     */
    private void addAmounts(Element parent, SomAmounts amounts, BigDecimal additionalMeteredAmount, String promoCode) {
        // The amounts object and its transportation amount must be non-null, because both are read
        // without a check.
        Element elAmounts = XmlBuilderUtil.addElement(parent, "amounts");
        XmlBuilderUtil.addElement(elAmounts, "base-charges", amounts.getBaseAmount());
        XmlBuilderUtil.addElement(elAmounts, "auto-discount", amounts.getAutomationDiscount());
        XmlBuilderUtil.addElement(elAmounts, "pst", amounts.getPstAmount());
        XmlBuilderUtil.addElement(elAmounts, "hst", amounts.getHstAmount());
        XmlBuilderUtil.addElement(elAmounts, "gst", amounts.getGstAmount());
        XmlBuilderUtil.addElement(elAmounts, "surcharge", amounts.getSurchargeAmount());
        XmlBuilderUtil.addElement(elAmounts, "address-accuracy", amounts.getAddressAccuracyAmount());
        XmlBuilderUtil.addElement(elAmounts, "phantoming", amounts.getPhantomingAmount());
        XmlBuilderUtil.addElement(elAmounts, "metered", amounts.getMeteredAmount());
        XmlBuilderUtil.addElement(elAmounts, "options", amounts.getOptionAmount());
        XmlBuilderUtil.addElement(elAmounts, "promo-discount-code", promoCode);
        // Without an additional meter amount, a positive metered amount is taken off pretax. For
        // example, pretax 100.00 with metered 30.00 is written as 70.00, while passing any
        // additional amount leaves 100.00 and adds the additional-metered element.
        BigDecimal preTaxAmount = amounts.getPreTaxAmount();
        if (additionalMeteredAmount == null && amounts.getMeteredAmount() != null
                && amounts.getMeteredAmount().compareTo(BigDecimal.ZERO) > 0) {
            preTaxAmount = preTaxAmount.subtract(amounts.getMeteredAmount());
        }
        XmlBuilderUtil.addElement(elAmounts, "pretax", preTaxAmount);
        XmlBuilderUtil.addElement(elAmounts, "total-due", amounts.getDueAmount());
        XmlBuilderUtil.addElement(elAmounts, "total-cost", amounts.getTotalCost());
        if (additionalMeteredAmount != null) {
            XmlBuilderUtil.addElement(elAmounts, "additional-metered", additionalMeteredAmount);
        }
        XmlBuilderUtil.addElement(elAmounts, "high-demand", amounts.getDemandAmount());
        XmlBuilderUtil.addElement(elAmounts, "transport-base-total", amounts.getTransportationAmount().getBaseAmount());
        XmlBuilderUtil.addElement(elAmounts, "nlc-discount", amounts.getNlcDiscAmount());
        XmlBuilderUtil.addElement(elAmounts, "venture-one-discount", amounts.getVentureOneDiscount());
        XmlBuilderUtil.addElement(elAmounts, "platform-discount", amounts.getPlatformDiscount());
        XmlBuilderUtil.addElement(elAmounts, "new-reg-discount", amounts.getRegDiscount());
        XmlBuilderUtil.addElement(elAmounts, "promotional-discount", amounts.getPromotionalDiscountAmount());
        XmlBuilderUtil.addElement(elAmounts, "partner-discount", amounts.getPartnerDiscountAmount());
        XmlBuilderUtil.addElement(elAmounts, "specific-start-surcharge", amounts.getSsDateAmount());

        logger.debug("** elAmounts:{}", elementToString(elAmounts));
    }

    /**
     * Add the <code>CustomerAddressType</code> information to the parent element.
     *
     * @param parent               parent element where the new element will be added as child
     * @param contactPhoneNumber   Contact phone number part of the address.
     * @param address The mailing address from which information is added to the artifact.
     */
    private static void addAddress(Element parent, String contactPhoneNumber,
                                   MailingAddress address) {
        // The address must be non-null, because its fields are read directly.
        Element elAddress = XmlBuilderUtil.addElement(parent, "address");
        XmlBuilderUtil.addElement(elAddress, "name", address.getName());
        XmlBuilderUtil.addElement(elAddress, "company", address.getCompany());
        XmlBuilderUtil.addElement(elAddress, "address-1", address.getAddress1());
        XmlBuilderUtil.addElement(elAddress, "address-2", address.getAddress2());
        String postalZipCode = address.getPostalZipCode();
        // Only six-character codes matching the letter-digit pattern, in Canada or with no
        // country, are split. "A1B2C3" becomes "A1B 2C3", while an already spaced code or a
        // foreign code is written unchanged.
        if ((address.getCountry() == null || address.getCountry().equals(CountryCode.CANADA))
                && postalZipCode != null && postalZipCode.matches("[A-Z]\\d[A-Z]\\d[A-Z]\\d")) {
            postalZipCode = postalZipCode.substring(0, 3) + " " + postalZipCode.substring(3, 6);
        }
        XmlBuilderUtil.addElement(elAddress, "postal-zip", postalZipCode);
        XmlBuilderUtil.addElement(elAddress, "province-state", address.getProvState());
        XmlBuilderUtil.addElement(elAddress, "city", address.getCity());
        // The mailing header's contact phone overrides the phone number stored on the address
        // whenever it is non-null.
        if (contactPhoneNumber != null) {
            XmlBuilderUtil.addElement(elAddress, "phone-number", contactPhoneNumber);
        } else {
            XmlBuilderUtil.addElement(elAddress, "phone-number", address.getPhoneNumber());
        }
        XmlBuilderUtil.addElement(elAddress, "additional-info", address.getAdditionalInfo());
    }

    /**
     * Make a call to the preference service to retrieve the billing name.
     *
     * @param customerId The customerId.  Only apply for the moboCustomerId.
     * @param drId       The delivery request Id.
     * @return The billing name or Company.
     */
    private String getName(CustomerId customerId, DeliveryRequestId drId) {
        // moboPreference is fetched on the basis of moboCustomerId.
        PreferenceSet preference = preferenceSource.getPreference(drId, customerId);
        // The name is read from the mobo preference's customer contact address, preferring name
        // over company.
        String name = null;
        // Any exception along this chain of getters, such as a null link, leaves name null, so the
        // customer-source company below is used instead.
        try {
            name = preference.getGeneralMoboPreference()
                    .getCustomerAddress()
                    .getCustomerContactInfo()
                    .getMailingAddress().getNameOrCompany();
        } catch (Exception e) {
            e.getMessage();
        }
        if (name != null) {
            return name;
        }

        // The fallback assumes the customer and its contact mailing address exist.
        return customerSource.getCustomer(customerId).getContactMailingAddress().getCompany();
    }

    /**
     * Make calls to the preference service to retrieve the addresses
     *
     * @param moboId The moboCustomerId.
     * @param mailedById   The customerId.
     * @param drId   The delivery request Id.
     * @return The mailing address defined in a valid preference manifest.
     * Otherwise, the registered mailing address.
     */
    private MailingAddress getAddress(CustomerId moboId, CustomerId mailedById,
                                      DeliveryRequestId drId) {
        // moboPreference is fetched on the basis of moboCustomerId.
        PreferenceSet moboPreference = preferenceSource.getPreference(drId, moboId);
        // When both IDs compare equal, the mobo preference set is reused and no second lookup is
        // made.
        PreferenceSet mailedByPreference = null;
        if (moboId.compareTo(mailedById) == 0) {
            mailedByPreference = moboPreference;
        } else {
            mailedByPreference = preferenceSource.getPreference(drId,
                    mailedById);
        }
        // Get the moboPreference (MailingPReference by the moboCustomerId)
        MailingPreference prefs = null;
        // A mailing preference is used only when the mobo preference set contains the mailing
        // category; otherwise the registered-address branch below applies.
        if (moboPreference.getPreferences().containsKey(MailingConst.PREFERENCE_CATEGORY)) {
            prefs = (MailingPreference) moboPreference.getPreference(MailingConst.PREFERENCE_CATEGORY);
        }
        MailingAddress address = null;

        // Of the three branches, only the site and customer branches depend on the manifest's
        // address identifier; any other identifier falls through to the registration address.
        if (prefs != null && prefs.getManifest().getAddressIdentifier() == AddressIdentifier.Site) {
            // If mobo preference has definition of site address, use it this address first.
            address = moboPreference.getGeneralPreference().getSiteAddress().
                    getSiteContactInfo().getMailingAddress();
        } else if (prefs != null && prefs.getManifest().getAddressIdentifier() == AddressIdentifier.Customer) {
            // If mobo preference asks for the customer address, use the mailedBy customer address.
            address = mailedByPreference.getGeneralMoboPreference().getCustomerAddress().
                    getCustomerContactInfo().getMailingAddress();
        } else {
            // If both above criteria are not true, use the mobo customer's registration address.
            address = customerSource.getCustomer(moboId).getContactMailingAddress();
        }
        return address;
    }

    /**
     * Debugging the string-ified Element
     */
    private static String elementToString(Element element) {
        // Serializes with an identity transformer, for debug logging only. Any failure returns
        // null instead of throwing.
        try {
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer trans = tf.newTransformer();
            StringWriter sw = new StringWriter();
            trans.transform(new DOMSource(element), new StreamResult(sw));

            return sw.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Groups the line items into UnaddressedLineItemGroupAggregations by
     * UnaddressedLineItemGroupKey and returns the final line of each group.
     *
     * @param lineItemList list of line items
     * @return list of LineItems, ordered by mailing piece id and then by key
     */
    private List<LineItem> createLineItemGroups(Collection<LineItem> lineItemList) {

        // The TreeMap both groups and orders line items: by mailing piece ID first, then by the
        // key's string form. Two keys count as the same group when both match, whatever equals
        // would report. Using explicit comparisons avoids overflow from subtracting the IDs.
        SortedMap<UnaddressedLineItemGroupKey, UnaddressedLineItemGroupAggregation> lineItemMap = new TreeMap<UnaddressedLineItemGroupKey, UnaddressedLineItemGroupAggregation>(
                new Comparator<UnaddressedLineItemGroupKey>() {

                    public int compare(UnaddressedLineItemGroupKey o1, UnaddressedLineItemGroupKey o2) {
                        int k1 = o1.getMailingPieceId();
                        int k2 = o2.getMailingPieceId();
                        if (k1 > k2) {
                            return 1;
                        }
                        if (k1 < k2) {
                            return -1;
                        }

                        return o1.toString().compareTo(o2.toString());
                    }

                });

        // The first line item for a key creates its aggregation, and later items with an equal key
        // are added to that same aggregation.
        for (LineItem lineItem : lineItemList) {
            UnaddressedLineItemGroupKey unaddressedLineItemKey = new UnaddressedLineItemGroupKey(lineItem);
            UnaddressedLineItemGroupAggregation aggregation = lineItemMap.get(unaddressedLineItemKey);
            if (null == aggregation) {
                aggregation = new UnaddressedLineItemGroupAggregation();
                lineItemMap.put(unaddressedLineItemKey, aggregation);
            }
            aggregation.addLine(lineItem);
        }
        // Collect the final line of each group
        List<LineItem> organizedItems = new ArrayList<LineItem>();
        // Values come out in key order, so the result is sorted by piece ID and then by the key's
        // string form.
        for (UnaddressedLineItemGroupAggregation agg : lineItemMap.values()) {
            organizedItems.add(agg.getFinalLine());
        }
        return organizedItems;
    }

    /**
     * Map-based output is not supported by this builder; callers must use addArtifactData.
     */
    public Map<String, String> getArtifactValuesMap(InductionDocument inductionDocument, PaperSize p, Locale locale) {
        throw new NotImplementedException();
    }
    /**
     * These element names are shared by items, grouped items and actual weights, so all three use
     * identical tags.
     */
    private static final String WEIGHT_PER_PIECE = "weight-per-piece";
    private static final String PIECES = "pieces";
    private static final String WEIGHT_UNIT = "weight-unit";

    private static final Logger logger = LoggerFactory.getLogger(SomBuilder.class);
}
