package cpdt.artifact.util;

import java.util.Date;

import org.apache.commons.lang.time.FastDateFormat;

/**
 * Formats dates with the given format, and a null date as null.
 */
public class NullSafeDateFormatter implements DateFormatter {

    private final FastDateFormat format;

    public NullSafeDateFormatter(FastDateFormat format) {
        this.format = format;
    }

    public String format(Date date) {
        return date == null ? null : format.format(date);
    }
}
