/*
 * Two process-wide atomic flags, both starting false, shared through static access.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlagHolder {
    public static final AtomicBoolean fieldGuardian = new AtomicBoolean(false);
    public static final AtomicBoolean eventGuardian = new AtomicBoolean(false);
}
