package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The seamless AOD and lockscreen hand-off inside SystemUI (log tag LinkageTransition): the
 * hand-off state, and the direction SystemUI's linkage hooks report.
 */
public final class AodLinkageCoordinator {
    public static final AodLinkageCoordinator INSTANCE = new AodLinkageCoordinator();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final LinkageSceneStateMachine stateMachine = new LinkageSceneStateMachine();

    /** The direction of the last transition SystemUI started (true: to the lockscreen). */
    public static volatile Boolean requestedToLockscreen;
    public static volatile long requests;

    private AodLinkageCoordinator() {
    }

    /**
     * SystemUI starts a transition between the AOD and the lockscreen; a null direction (not
     * known) is ignored.
     */
    public static void onTransition(Boolean toLockscreen) {
        if (toLockscreen == null) {
            return;
        }
        requestedToLockscreen = toLockscreen;
        requests++;
    }
}
