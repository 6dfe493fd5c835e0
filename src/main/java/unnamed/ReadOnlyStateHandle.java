package unnamed;

import androidx.compose.runtime.State;

/** A read-only Compose state (State) under the name its callers use. */
public interface ReadOnlyStateHandle extends State<Object> {
}
