package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (Kotlin's Function1) under the name its callers use.
 */
public interface Callback extends Function1<Object, Object> {
}
