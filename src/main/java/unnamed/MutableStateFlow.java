package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A Compose MutableState under the name StateActionHandler's target uses; {@link MutableValue} (and so
 * {@link ComposeStateHandle}) is one.
 */
public interface MutableStateFlow extends MutableState<Object> {
}
