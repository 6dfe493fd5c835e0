/*
 * Registers its restart block with the scope as soon as it is built and looks d up only when the
 * scope recomposes, so d may be set afterwards; while d is null a recomposition does nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope {@link ComposerHandle#r()} returns: the body stores its restart block in {@code d}; when the
 * scope recomposes, the block runs with a fresh {@link ComposerHandle} and the changed flags.
 */
public final class RestartScopeHandle {
    public Function2<Object, Object, Object> d;

    public RestartScopeHandle(ScopeUpdateScope scope) {
        scope.updateScope((Composer composer, Integer changed) -> {
            if (d != null) {
                // Wraps the new Composer in a fresh handle on every recomposition rather than
                // reusing one.
                d.invoke(new ComposerHandle(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }
}
