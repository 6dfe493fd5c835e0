package unnamed;

public abstract class BaseTask extends ModifierNode implements TaskNode {
    /**
     * One shared KeyMapper instance, created once and used by every subclass.
     */
    public static final KeyMapper DEFAULT_PARAMS = new KeyMapper(7);
}
