package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (Kotlin's Function1): value-change callbacks and draw/semantics blocks of the
 * settings widgets.
 */
public interface UnaryLambda extends Function1<Object, Object> {
}
