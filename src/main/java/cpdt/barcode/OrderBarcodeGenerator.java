package cpdt.barcode;

import cpdt.domain.common.Outlet;
import cpdt.domain.dr.DepositSpecification;
import cpdt.domain.outlet.OutletSource;
import cpdt.domain.print.SomDataHeader;
import cpdt.domain.recon.InductionDeposit;
import cpdt.domain.recon.MailingHeader;

import java.util.List;

import org.apache.commons.lang.time.FastDateFormat;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * The value of a mailing's order barcode.
 */
public final class OrderBarcodeGenerator {

    private static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("yyyyMMdd");

    private OrderBarcodeGenerator() {
    }

    /**
     * Joins the mailer number, the site id of the first deposit's outlet (left out when the deposit
     * has no outlet or the outlet is unknown), that deposit's date as yyyyMMdd and its number.
     */
    public static String getBarcodeValue(List<InductionDeposit> sortedDeposits, SomDataHeader header,
                                         MailingHeader mailingHeader, OutletSource outletSource) {
        StringBuilder sb = new StringBuilder().append(header.getMailerNumber());
        if (sortedDeposits.isEmpty()) {
            return sb.toString();
        }
        DepositSpecification depositSpec = sortedDeposits.get(0).getDepositDetail().getDepositSpecification();
        if (depositSpec.getOutletId() != null) {
            try {
                Outlet outlet = outletSource.getOutletById(depositSpec.getOutletId(), depositSpec.getDate());
                sb.append(outlet.getSiteId());
            } catch (EmptyResultDataAccessException e) {
                // unknown outlet: no site id
            }
        }
        return sb.append(DATE_FORMAT.format(depositSpec.getDate())).append(depositSpec.getDepositNumber()).toString();
    }
}
