package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Marks an iterator as read-only on the Kotlin side (Kotlin's KMappedMarker). */
public interface MappedMarker extends KMappedMarker {
}
