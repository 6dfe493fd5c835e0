package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope {@link md0#r()} returns: the body stores its restart block in {@code d}; when the
 * scope recomposes, the block runs with a fresh {@link md0} and the changed flags.
 */
public final class qh1 {
    public Function2<Object, Object, Object> d;

    public qh1(ScopeUpdateScope scope) {
        scope.updateScope((Composer composer, Integer changed) -> {
            if (d != null) {
                d.invoke(new md0(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }
}
