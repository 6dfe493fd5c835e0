/*
 * Shared static state: hooks is a copy-on-write set that can be iterated while other threads add
 * to it, and activeHook is volatile, so every thread sees the latest write.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The SystemUI hooks that can report that the dimmed AOD took over from the lockscreen (the moment a
 * hand-off to the AOD may finish), and the one that reported last.
 */
public final class OwnershipHooks {
    public static final Set hooks = new CopyOnWriteArraySet();
    public static volatile String activeHook;

    private OwnershipHooks() {
    }
}
