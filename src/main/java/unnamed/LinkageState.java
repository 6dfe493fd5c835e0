/*
 * LinkageSceneStateMachine starts at LOCKSCREEN; the two TO_ constants mark a transition that is
 * still running.
 */
package unnamed;

/**
 * Which surface shows the lyrics in the AOD and lockscreen hand-off: at rest on one of them, or
 * moving towards one.
 */
public enum LinkageState {
    AOD,
    LOCKSCREEN,
    TO_AOD,
    TO_LOCKSCREEN
}
