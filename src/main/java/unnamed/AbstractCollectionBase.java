package unnamed;

import kotlin.collections.AbstractCollection;

/**
 * Declares nothing of its own; all behavior comes from CollectionUtils2.
 */
public abstract class AbstractCollectionBase extends AbstractCollection {
}
