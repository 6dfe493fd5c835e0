package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function (Kotlin's Function2) under the name its callers use: mostly a composable's
 * (Composer, Int) body, also suspend blocks (scope, continuation) and fold operations.
 */
public interface ComposableBody extends Function2<Object, Object, Object> {
}
