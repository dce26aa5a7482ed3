/*
 * Formats dates as text; NullSafeDateFormatter implements it and passes null through.
 */
package cpdt.artifact.util;

import java.util.Date;

public interface DateFormatter {

    String format(Date date);
}
