/*
 * Declares two Compose semantics property keys, TestTagsAsResourceId and AccessibilityClassName,
 * each built with its own merge policy from SharedFunctions and a different boolean flag.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class AccessibilityFlags {
    public static final SemanticsPropertyKey testTagsAsResourceId = new SemanticsPropertyKey("TestTagsAsResourceId", false, SharedFunctions.TEST_TAGS_MERGE_POLICY, null);
    public static final SemanticsPropertyKey accessibilityClassName;

    static {
        accessibilityClassName = new SemanticsPropertyKey("AccessibilityClassName", true, SharedFunctions.CLASS_NAME_MERGE_POLICY, null);
    }
}
