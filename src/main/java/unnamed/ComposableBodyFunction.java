package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function (Kotlin's Function2): a composable's (Composer, Int) body.
 */
public interface ComposableBodyFunction extends Function2<Object, Object, Object> {
}
