package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (Kotlin's Function1): effect and result callbacks handed to Compose.
 */
public interface OneArgFunction extends Function1<Object, Object> {
}
