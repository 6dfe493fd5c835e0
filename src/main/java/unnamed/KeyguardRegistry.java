/*
 * Holds a thread-safe set whose members drop out once nothing else references them, because the
 * WeakHashMap behind it holds its keys weakly.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The keyguard controllers the lockscreen hooks have seen (weakly held). */
public final class KeyguardRegistry {
    public static final Set registry = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private KeyguardRegistry() {
    }
}
