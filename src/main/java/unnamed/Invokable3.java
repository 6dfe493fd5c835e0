package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument function (Kotlin's Function3): composable content with a receiver scope,
 * (scope, Composer, Int).
 */
public interface Invokable3 extends Function3<Object, Object, Object, Object> {
}
