/*
 * Outlet identifier; given a date, OutletSource resolves it to an Outlet.
 */
package cpdt.domain.common;

public class OutletId extends StringValue {

    public OutletId(String value) {
        super(value);
    }
}
