/*
 * Shared formatter giving month-day and millisecond time text in a fixed US locale.
 */
package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class TimeFormats {
    public static final DateTimeFormatter logFormatter = DateTimeFormatter.ofPattern("MM-dd HH:mm:ss.SSS", Locale.US);
}
