package cpdt.domain.outlet;

import cpdt.domain.common.Outlet;
import cpdt.domain.common.OutletId;

import java.util.Date;

/**
 * Outlets by id as of a date, handed in by the library's caller. An unknown outlet throws
 * org.springframework.dao.EmptyResultDataAccessException.
 */
public interface OutletSource {

    Outlet getOutletById(OutletId outletId, Date date);
}
