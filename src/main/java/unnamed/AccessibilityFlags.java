package unnamed;

public abstract class AccessibilityFlags {
    /**
     * Both keys are created once, when the class initializes.
     */
    public static final SemanticsKey testTagsAsResourceId = new SemanticsKey("TestTagsAsResourceId", false, SharedFunctions.TEST_TAGS_MERGE_POLICY);
    public static final SemanticsKey accessibilityClassName;

    static {
        accessibilityClassName = new SemanticsKey("AccessibilityClassName", true, SharedFunctions.CLASS_NAME_MERGE_POLICY);
    }
}
