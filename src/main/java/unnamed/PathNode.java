/*
 * Gives every path command one immutable int, set once in the constructor and read through flags.
 */
package unnamed;

/**
 * Base of the vector path commands (MoveTo, CurveToSegment, RelativeReflectiveCurveTo...). Each
 * command passes one int to this constructor.
 */
public abstract class PathNode {
    public final int flags;

    public PathNode(int flags) {
        this.flags = flags;
    }
}
