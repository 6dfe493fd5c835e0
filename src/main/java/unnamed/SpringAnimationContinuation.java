/*
 * A frame for a suspended animateSpring call that stores the result and re-enters animateSpring
 * with itself when resumed.
 */
package unnamed;

public final class SpringAnimationContinuation extends SceneSessionBase {
    public float F$0;
    public AnimationTarget L$1;
    public AnimationRunner L$2;
    public Object result;
    public int label;

    public SpringAnimationContinuation(Completion completion) {
        super(completion);
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption before re-entry.
        this.label |= Integer.MIN_VALUE;
        return MiscUtils.animateSpring(null, 0.0f, null, null, null, this);
    }
}
