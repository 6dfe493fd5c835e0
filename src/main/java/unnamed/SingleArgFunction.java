package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (Kotlin's Function1): value-change callbacks of the settings rows.
 */
public interface SingleArgFunction extends Function1<Object, Object> {
}
