/*
 * Shared MutableState, created at class load from CompositionLocalDefault.nullProvider.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public abstract class SnapshotStateDefaults {
    public static final MutableState DefaultState = StringUtils.stateOf(CompositionLocalDefault.nullProvider);
}
