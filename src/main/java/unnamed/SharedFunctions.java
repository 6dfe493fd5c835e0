/*
 * Both merge functions ignore the child and return the parent, so whenever a parent and a child
 * both set a key, the merged value is the parent's.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Merge policies of the semantics keys in AccessibilityFlags: when a parent and a child both set the
 * key, the parent's value is kept.
 */
public final class SharedFunctions {
    public static final Function2<Object, Object, Object> TEST_TAGS_MERGE_POLICY = (parent, child) -> parent;
    public static final Function2<Object, Object, Object> CLASS_NAME_MERGE_POLICY = (parent, child) -> parent;

    private SharedFunctions() {
    }
}
