package unnamed;

import androidx.compose.runtime.MutableState;

/** A Compose MutableState under the name its callers use; {@link n31} is the implementation. */
public interface MutableValue extends pv1, MutableState<Object>, MutableStateFlow {
}
