package unnamed;

import androidx.compose.runtime.MutableState;

/** A Compose MutableState under the name its callers use; {@link ComposeStateHandle} is the implementation. */
public interface MutableValue extends ReadOnlyStateHandle, MutableState<Object>, MutableStateFlow {
}
