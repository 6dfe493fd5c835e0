package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (Kotlin's Function1) under the name its implementer uses.
 */
public interface ValueTransform extends Function1<Object, Object> {
}
