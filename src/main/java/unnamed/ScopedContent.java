package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Composable content with a receiver scope (Kotlin's Function3: scope, Composer, Int).
 */
public interface ScopedContent extends Function3<Object, Object, Object, Object> {
}
