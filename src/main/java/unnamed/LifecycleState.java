/*
 * Mutable counters and flags for the process lifecycle; both counts start at zero and both flags
 * start true.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * The process lifecycle owner's counters (private in androidx.lifecycle): started and resumed
 * activities, and whether ON_PAUSE / ON_STOP were already sent.
 */
public class LifecycleState {
    public LifecycleRegistry registry;
    public int startedCount;
    public int resumedCount;
    public boolean paused = true;
    public boolean stopped = true;
}
