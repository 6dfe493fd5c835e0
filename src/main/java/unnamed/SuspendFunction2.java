package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block with one parameter (Kotlin's Function2: parameter and continuation).
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
