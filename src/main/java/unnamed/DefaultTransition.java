/*
 * Shared singleton Transition that adds no settings of its own and is created at class load.
 */
package unnamed;

public final class DefaultTransition extends Transition {
    public static final DefaultTransition instance;
    
    static {
        instance = new DefaultTransition();
    }
}
