package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (Kotlin's Function1) under the name its callers use: modifier, drawing and
 * value-change blocks handed to Compose, which call invoke(arg).
 */
public interface AnimationParams extends Function1<Object, Object> {
}
