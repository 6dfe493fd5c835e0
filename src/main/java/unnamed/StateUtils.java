/*
 * Static helpers. hookId builds a hook's registry id from its group and its reflected member. The
 * other methods are thin wrappers over Compose runtime calls: updating changed flags, collecting a
 * StateFlow, and creating or setting state.
 */
package unnamed;

import java.lang.reflect.Executable;

/**
 * Small helpers shared by many files.
 */
public final class StateUtils {
    private StateUtils() {
    }

    /**
     * The id a hook is registered under: the hook group, then the declaring class, the member name
     * and its parameter types, e.g. {@code raise-to-aod:android.os.PowerManager#wakeUp(long,java.lang.String)}.
     * One id per group and member, so installing the same hook again replaces the earlier one.
     */
    public static String hookId(String group, Executable origin) {
        StringBuilder id = new StringBuilder(group).append(':')
                .append(origin.getDeclaringClass().getName()).append('#').append(origin.getName()).append('(');
        Class<?>[] types = origin.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            // The comma goes only between types, so a member with no parameters ends in ().
            if (i > 0) {
                id.append(',');
            }
            id.append(types[i].getName());
        }
        return id.append(')').toString();
    }

    /** Compose's updateChangedFlags: the change flags a restarted composable is called with. */
    public static int W(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Compose's collectAsState on a StateFlow, in the composition's own context. */
    public static androidx.compose.runtime.State k(kotlinx.coroutines.flow.StateFlow flow,
            androidx.compose.runtime.Composer composer) {
        // Passes EmptyCoroutineContext and zero for both int arguments, the defaults of
        // collectAsState, so collection runs in the composition's own coroutine context.
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** Sets a Boolean state, e.g. clears a busy flag when a job ends. */
    public static void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(value);
    }

    /** A new snapshot mutable state holding {@code value} (Compose's mutableStateOf). */
    @SuppressWarnings("unchecked")
    public static MutableStateHandle mutableStateOf(Object value) {
        // Uses structural equality, so setting a value equal to the current one does not
        // invalidate readers. The Compose state is wrapped in a MutableStateHandle.
        return new MutableStateHandle((androidx.compose.runtime.MutableState<Object>) androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }
}
