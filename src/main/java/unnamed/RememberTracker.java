package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects remembered entries while change-list operations run (Compose's RememberManager). */
public class RememberTracker {
    /** Entries queued by the operations. */
    public final List pendingEntries = new ArrayList();
}
