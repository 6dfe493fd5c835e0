package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function (Kotlin's Function0): click callbacks and value providers of the settings widgets.
 */
public interface NoArgCallback extends Function0<Object> {
}
