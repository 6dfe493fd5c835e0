/*
 * Holds a fixed set of four status strings, built once when the class loads.
 */
package unnamed;

import java.util.Set;

public abstract class StatusSet {
    public static final Set KNOWN_STATUSES =
            ReflectUtil.setOf(
                    new String[] {"available", "verified_profile", "verified_profile_missing_symbols", "experimental_active"});

}
