package unnamed;

import java.util.LinkedHashMap;

/**
 * A keyed store of shared state (for example one SharedState per Context for the animator
 * duration scale). Callers synchronize on the instance while they read and put.
 */
public final class Registry extends LinkedHashMap<Object, Object> {
}
