package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function (Kotlin's Function2) under the name its implementer uses.
 */
public interface BiCallback extends Function2<Object, Object, Object> {
}
