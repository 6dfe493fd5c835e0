/*
 * Holds one shared integer constant with value 0, used as a default state.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final IntConstant defaultState = new IntConstant(0);
}
