package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function (Kotlin's Function0): click callbacks, effects and factories handed to Compose.
 */
public interface NoArgFunction extends Function0<Object> {
}
