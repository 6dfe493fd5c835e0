package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback (Kotlin's Function0) under the name its callers use: listeners such as
 * LyricView's content-bounds listener and the settings screens' click actions implement invoke().
 */
public interface AnimationEndListener extends Function0<Object> {
}
