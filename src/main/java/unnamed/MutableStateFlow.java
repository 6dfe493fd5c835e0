package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A Compose MutableState under the name StateActionHandler's target uses; {@link MutableValue} (and so
 * {@link n31}) is one.
 */
public interface MutableStateFlow extends MutableState<Object> {
}
