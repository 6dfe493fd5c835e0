/*
 * Runnable whose constructor argument picks the mode: 0 attaches an overlay to container, and any
 * other value detaches it if container is the one currently attached. Attach first sets up feature
 * flags from the container's context and prepares the lyrics binder. If the surface capability is
 * off, it detaches and logs; if the view's mTableModeContainer field is not a FrameLayout, it only
 * logs. When the attached container differs or no overlay exists, it starts a fresh session. That
 * session gets a new config, weak view references, an overlay in the container's ViewOverlay,
 * layout and pre-draw listeners, and tasks posted to BrightnessController and to the view. Any
 * throwable during attach triggers a detach and an error log.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.github.libxposed.api.XposedModule;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import kotlin.Unit;

// Attaches the AOD surface overlay to the container (variant 0) or detaches it again (other variants).
public final class SurfaceAttachTask implements Runnable {

    public final int variant;

    /**
     * Must be set before run, since both modes read it first.
     */
    public ViewGroup container;

    public SurfaceAttachTask(int i) {
        this.variant = i;
    }

    @Override
    public final void run() {
        Object result;
        switch (this.variant) {
            case 0:
                ViewGroup root = this.container;
                AodOverlayManager aodOverlayManager = AodOverlayManager.INSTANCE;
                try {
                    FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                    Context context = root.getContext();
                    featureFlags.init(context);
                    LyricsBinder lyricsBinder = LyricsModule.INSTANCE;
                    lyricsBinder.prepare();
                    if (!(featureFlags.isEnabled(AodFeature.AOD_SURFACE))) {
                        // Tears down an earlier attachment only if one exists.
                        if (AodOverlayManager.containerRef.get() != null || AodOverlayManager.overlayLayout != null) {
                            aodOverlayManager.detach();
                        }
                        Log.w("HyperGlow", "[AodSurfaceController] AOD surface capability unavailable; surface disabled", null);
                        // Each message goes to android.util.Log and, when a module is registered,
                        // to the module log too, at the same warning or error level.
                        XposedModule xposedModule = HookLogger.module;
                        if (xposedModule != null) {
                            xposedModule.log(5, "HyperGlow", "[AodSurfaceController] AOD surface capability unavailable; surface disabled", null);
                        }
                    } else {
                        // A value that is not a FrameLayout, null included, leaves the surface
                        // disabled.
                        Object readField = ReflectUtil.readField(root, "mTableModeContainer");
                        FrameLayout frameLayout;
                        if (readField instanceof FrameLayout) {
                            frameLayout = (FrameLayout) readField;
                        } else {
                            frameLayout = null;
                        }
                        FrameLayout frameLayout2 = frameLayout;
                        if (frameLayout2 == null) {
                            Log.w("HyperGlow", "[AodSurfaceController] mTableModeContainer unavailable; surface disabled", null);
                            XposedModule xposedModule2 = HookLogger.module;
                            if (xposedModule2 != null) {
                                xposedModule2.log(5, "HyperGlow", "[AodSurfaceController] mTableModeContainer unavailable; surface disabled", null);
                            }
                        } else if (AodOverlayManager.containerRef.get() != root || AodOverlayManager.overlayLayout == null) {
                            // The old attachment is cleared before the session counter is raised,
                            // so the new config and PostAttachTask carry the new id.
                            aodOverlayManager.detach();
                            long sessionId = AodOverlayManager.sessionId;
                            AodOverlayManager.sessionId = sessionId + 1;
                            ScreenType screenType = ScreenType.LOCKSCREEN;
                            long sessionId2 = AodOverlayManager.sessionId;
                            boolean isEnabled = featureFlags.isEnabled(AodFeature.FULL_AOD);
                            boolean isEnabled2 = featureFlags.isEnabled(AodFeature.VIDEO_DEPTH);
                            AodOverlayManager.config = new AodConfig(sessionId2, isEnabled, isEnabled2, 252);
                            // Weak references do not keep the views reachable on their own.
                            AodOverlayManager.containerRef = new WeakReference(root);
                            AodOverlayManager.tableModeRef = new WeakReference(frameLayout2);
                            AodOverlayManager.bindContainer(root);
                            SurfaceHookState.attach(root);
                            LinearLayout createOverlay = AodOverlayManager.createOverlay(root);
                            AodOverlayManager.overlayLayout = createOverlay;
                            // Added to the ViewGroupOverlay, so it draws over the container
                            // without joining its child list.
                            root.getOverlay().add(createOverlay);
                            LayoutChangeRouter layoutChangeRouter = AodOverlayManager.layoutListener;
                            // One listener watches both the container and the table-mode container
                            // for layout changes.
                            root.addOnLayoutChangeListener(layoutChangeRouter);
                            frameLayout2.addOnLayoutChangeListener(layoutChangeRouter);
                            frameLayout2.getViewTreeObserver().addOnPreDrawListener(AodOverlayManager.preDrawListener);
                            BrightnessController brightnessController = BrightnessController.INSTANCE;
                            SurfaceTask surfaceTask = new SurfaceTask(1);
                            surfaceTask.manager = aodOverlayManager;
                            // Orders the field write before the task is handed to another queue.
                            VarHandle.storeStoreFence();
                            BrightnessController.post(surfaceTask);
                            SurfaceStatus surfaceStatus = SurfaceStatus.INSTANCE;
                            // Status is dispatched only on the change from detached to attached.
                            if (!SurfaceStatus.attached) {
                                SurfaceStatus.attached = true;
                                SurfaceStatus.reason = "surface-attached";
                                SurfaceStatus.dispatch();
                            }
                            boolean isEnabled3 = SurfaceHookState.isEnabled();
                            LinkageTransitionTask linkageTransitionTask = new LinkageTransitionTask(2);
                            linkageTransitionTask.toLockscreen = isEnabled3;
                            VarHandle.storeStoreFence();
                            BrightnessController.post(linkageTransitionTask);
                            // The task is posted to root's message queue, so it runs after the
                            // current work, carrying the session id, views and overlay.
                            long sessionId3 = AodOverlayManager.sessionId;
                            PostAttachTask postAttachTask = new PostAttachTask();
                            postAttachTask.attachId = sessionId3;
                            postAttachTask.container = root;
                            postAttachTask.manager = aodOverlayManager;
                            postAttachTask.tableContainer = frameLayout2;
                            postAttachTask.overlay = createOverlay;
                            VarHandle.storeStoreFence();
                            root.post(postAttachTask);
                            lyricsBinder.attach(aodOverlayManager, root.getContext());
                            HookLogger.info("AodSurfaceController", "Surface attached");
                        }
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any throwable becomes a result value, and exceptionOrNull takes it back out
                    // below.
                    result = MathUtil.asResult(th);
                }
                Throwable failure = NullCheckUtils.exceptionOrNull(result);
                if (failure != null) {
                    // Errors during the recovery detach are swallowed, so the original failure is
                    // the one logged.
                    try {
                        aodOverlayManager.detach();
                    } catch (Throwable th2) {
                        MathUtil.asResult(th2);
                    }
                    Log.e("HyperGlow", "[AodSurfaceController] Attach failed", failure);
                    XposedModule xposedModule3 = HookLogger.module;
                    if (xposedModule3 != null) {
                        xposedModule3.log(6, "HyperGlow", "[AodSurfaceController] Attach failed", failure);
                    }
                }
                return;
            default:
                ViewGroup root2 = this.container;
                // Detaches only when this container is the attached one, so a detach for another
                // root leaves the current overlay alone; detach errors are swallowed.
                if (AodOverlayManager.containerRef.get() == root2) {
                    try {
                        AodOverlayManager.INSTANCE.detach();
                    } catch (Throwable th3) {
                        MathUtil.asResult(th3);
                    }
                    return;
                }
                return;
        }
    }
}
