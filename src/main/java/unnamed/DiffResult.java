/*
 * A plain holder of three raw sets, each null until a caller assigns it.
 */
package unnamed;

import java.util.Set;

/** Which line indices a line change keeps, removes (old side) and adds (new side). */
public final class DiffResult {
    public Set kept;
    public Set removed;
    public Set added;
}
