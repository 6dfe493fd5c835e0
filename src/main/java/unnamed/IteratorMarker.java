package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Marks an iterable or iterator as read-only on the Kotlin side (Kotlin's KMappedMarker). */
public interface IteratorMarker extends KMappedMarker {
}
