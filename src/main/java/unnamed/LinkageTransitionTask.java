/*
 * Runs one of three lockscreen/AOD linkage actions, picked by kind and steered by the toLockscreen
 * flag. invoke reads that flag once at its start, so callers must set it beforehand. Kind 0 turns
 * ModuleLifecycle on or off; kind 1 either cancels a TO_AOD transition awaiting its handoff or
 * validates and starts a new transition; every other kind rechecks a running TO_AOD transition
 * aimed at AOD. All three read and write static state in ModuleLifecycle and
 * AodLinkageCoordinator, where a token ties the state machine, handoff record, timeout and
 * surfaces to one transition.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class LinkageTransitionTask implements NoArgCallback {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * Meaning depends on kind: the wanted enabled state for kind 0, the direction for kind 1 (true
     * means AOD to lockscreen), and the showing flag handed to isAodVisible for other kinds.
     */
    public boolean toLockscreen;

    public LinkageTransitionTask(int i) {
        this.kind = i;
    }

    @Override // unnamed.NoArgCallback
    public final Object invoke() {
        int i = this.kind;
        boolean toLockscreen = this.toLockscreen;
        switch (i) {
            case 0:
                ModuleLifecycle moduleLifecycle = ModuleLifecycle.INSTANCE;
                boolean wasEnabled = ModuleLifecycle.enabled;
                Unit unit = Unit.INSTANCE;
                // Nothing happens when the requested state already matches, so repeated calls with
                // the same flag change nothing.
                if (wasEnabled != toLockscreen) {
                    ModuleLifecycle.enabled = toLockscreen;
                    if (toLockscreen) {
                        // On enabling, the stored snapshot is reapplied only when its visible flag
                        // is false; a null or visible snapshot is left alone.
                        LyricSnapshot lyricSnapshot = ModuleLifecycle.currentSnapshot;
                        if (lyricSnapshot != null) {
                            LyricSnapshot current;
                            if (lyricSnapshot.visible) {
                                current = null;
                            } else {
                                current = lyricSnapshot;
                            }

                            if (current != null) {
                                moduleLifecycle.applySnapshot(current);
                            }
                        }
                    } else if (wasEnabled && !toLockscreen) {
                        // Disabling runs in this order: cancel the queued refresh, reset, drop the
                        // pending, cached and current snapshots, then hide and deactivate.
                        ModuleLifecycle.handler.removeCallbacks(ModuleLifecycle.refreshRunnable);
                        ModuleLifecycle.resetState();
                        ModuleLifecycle.pendingState = null;
                        ModuleLifecycle.cachedState = null;
                        ModuleLifecycle.currentSnapshot = null;
                        ModuleLifecycle.updateVisibility(false, false);
                        moduleLifecycle.setActive(false);
                    }
                }
                return unit;
            case 1:
                LinkageSceneStateMachine stateMachine = AodLinkageCoordinator.stateMachine;
                LinkageState state = stateMachine.state;
                // A reverse request while a TO_AOD transition is awaiting its handoff cancels that
                // transition; if the coordinator's token no longer matches the state machine's,
                // nothing changes. Without awaitingHandoff the same request falls to the next
                // branch and starts a lockscreen transition.
                if (toLockscreen && state == LinkageState.TO_AOD && AodLinkageCoordinator.awaitingHandoff) {
                    AodLinkageCoordinator coordinator = AodLinkageCoordinator.INSTANCE;
                    long token = AodLinkageCoordinator.activeToken;
                    if (token == stateMachine.token) {
                        // State is TO_AOD here, so its ordinal picks the resting state: 2 gives
                        // LOCKSCREEN, 4 gives AOD, and any other ordinal returns with nothing
                        // reset.
                        int ordinal = state.ordinal();
                        if (ordinal == 2) {
                            stateMachine.state = LinkageState.LOCKSCREEN;
                        } else if (ordinal != 4) {
                            return Unit.INSTANCE;
                        } else {
                            stateMachine.state = LinkageState.AOD;
                        }
                        stateMachine.notifyChanged();
                        HookLogger.log("LinkageTransition", "Bright AOD handoff cancelled back to lockscreen token=" + token);
                        // Cleanup order: cancel the queued timeout, clear the handoff wait, and
                        // cancel pending work. Then every surface is stopped in one pass before
                        // any is unmuted in a second pass.
                        AodLinkageCoordinator.handler.removeCallbacks(AodLinkageCoordinator.timeoutRunnable);
                        AodLinkageCoordinator.awaitingHandoff = false;
                        AodLinkageCoordinator.cancelPending();
                        EnumMap surfaces = AodLinkageCoordinator.surfaces;
                        Collection values = surfaces.values();
                        Iterator it = values.iterator();
                        while (it.hasNext()) {
                            ((LinkageSurface) it.next()).stop();
                        }
                        Collection values2 = surfaces.values();
                        Iterator it2 = values2.iterator();
                        while (it2.hasNext()) {
                            ((LinkageSurface) it2.next()).setMuted(false);
                        }
                        // Every coordinator field returns to its idle value: an empty handoff
                        // record, -1 for both tokens and the completion time, no target or source
                        // rectangle, and the 320 ms default duration.
                        HandoffRecord record = AodLinkageCoordinator.handoff;
                        record.snapshot = null;
                        record.payload = null;
                        record.timestamp = 0L;
                        AodLinkageCoordinator.activeToken = -1L;
                        AodLinkageCoordinator.committedToken = -1L;
                        AodLinkageCoordinator.target = null;
                        AodLinkageCoordinator.sourceRect = null;
                        AodLinkageCoordinator.duration = 320L;
                        AodLinkageCoordinator.completedAt = -1L;
                    }
                } else if ((toLockscreen || state != LinkageState.TO_AOD)
                        && (!toLockscreen || state != LinkageState.TO_LOCKSCREEN)) {
                    LyricsBinder lyricsBinder = LyricsModule.INSTANCE;
                    LyricSnapshot snapshot = lyricsBinder.currentProjection();
                    CompiledCustomization customization;
                    // The customization reference is read while holding the binder's monitor. Its
                    // profiles map is read after the lock is released.
                    synchronized (lyricsBinder) {
                        customization = lyricsBinder.customization;
                    }
                    // A missing customization or profile entry leaves the profile null, which
                    // later counts as enabled rather than disabled.
                    Map profiles = customization != null ? customization.profiles : null;
                    CompiledSurfaceProfile aodProfile = profiles != null
                            ? (CompiledSurfaceProfile) profiles.get("aod") : null;
                    Map profiles2 = customization != null ? customization.profiles : null;
                    CompiledSurfaceProfile lockscreenProfile = profiles2 != null
                            ? (CompiledSurfaceProfile) profiles2.get("lockscreen") : null;
                    FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                    boolean hasDirection = featureFlags.isEnabled(AodFeature.LINKAGE_DIRECTION);
                    boolean hasGeometry = featureFlags.isEnabled(AodFeature.LINKAGE_GEOMETRY);
                    // Source and target follow the flag: true moves from AOD to LOCKSCREEN, and
                    // false moves from LOCKSCREEN to AOD.
                    ScreenType source = toLockscreen ? ScreenType.AOD : ScreenType.LOCKSCREEN;
                    ScreenType target = toLockscreen ? ScreenType.LOCKSCREEN : ScreenType.AOD;
                    // A null snapshot makes all four flags false, so once both capabilities are
                    // present it is rejected as SNAPSHOT_NOT_VISIBLE.
                    boolean snapshotVisible = snapshot != null && snapshot.visible;
                    boolean aodEnabled = snapshot != null && snapshot.aodEnabled;
                    boolean lockscreenEnabled = snapshot != null && snapshot.lockscreenEnabled;
                    boolean seamlessEnabled = snapshot != null && snapshot.seamlessTransitionEnabled;
                    boolean aodProfileDisabled = aodProfile != null && !aodProfile.enabled;
                    boolean lockscreenProfileDisabled = lockscreenProfile != null && !lockscreenProfile.enabled;
                    EnumMap surfaces = AodLinkageCoordinator.surfaces;
                    // The source surface must be registered in the coordinator's map; the target
                    // surface is not checked.
                    boolean hasSource = surfaces.get(source) != null;
                    // The first failing precondition decides why the linkage is rejected.
                    LinkageRejectReason reason = (!hasDirection || !hasGeometry) ? LinkageRejectReason.MISSING_CAPABILITY
                            : !snapshotVisible ? LinkageRejectReason.SNAPSHOT_NOT_VISIBLE
                            : (!aodEnabled || !lockscreenEnabled) ? LinkageRejectReason.SURFACE_DISABLED
                            : !seamlessEnabled ? LinkageRejectReason.SEAMLESS_DISABLED
                            : (aodProfileDisabled || lockscreenProfileDisabled) ? LinkageRejectReason.PROFILE_DISABLED
                            : !hasSource ? LinkageRejectReason.MISSING_SOURCE
                            : null;
                    // These boxed copies log as null when the snapshot or profile is absent, which
                    // tells a missing value apart from false.
                    Long snapshotId = snapshot != null ? Long.valueOf(snapshot.revision) : null;
                    Boolean visibleFlag = snapshot != null ? Boolean.valueOf(snapshot.visible) : null;
                    Boolean aodFlag = snapshot != null ? Boolean.valueOf(snapshot.aodEnabled) : null;
                    Boolean lockFlag = snapshot != null ? Boolean.valueOf(snapshot.lockscreenEnabled) : null;
                    Boolean seamlessFlag = snapshot != null ? Boolean.valueOf(snapshot.seamlessTransitionEnabled) : null;
                    Boolean aodProfileFlag = aodProfile != null ? Boolean.valueOf(aodProfile.enabled) : null;
                    Boolean lockProfileFlag = lockscreenProfile != null ? Boolean.valueOf(lockscreenProfile.enabled) : null;

                    // The request is logged with every input before the verdict, whether it is
                    // accepted or rejected.
                    Set surfaceKeys = surfaces.keySet();
                    StringBuilder request = new StringBuilder("Linkage request toLockscreen=");
                    request.append(toLockscreen);
                    request.append(" state=");
                    request.append(state);
                    request.append(" snapshot=");
                    request.append(snapshotId);
                    request.append("/");
                    request.append(visibleFlag);
                    request.append(" flags=aod:");
                    request.append(aodFlag);
                    request.append(",lock:");
                    request.append(lockFlag);
                    request.append(",seamless:");
                    request.append(seamlessFlag);
                    request.append(" profiles=aod:");
                    request.append(aodProfileFlag);
                    request.append(",lock:");
                    request.append(lockProfileFlag);
                    request.append(" caps=direction:");
                    request.append(hasDirection);
                    request.append(",geometry:");
                    request.append(hasGeometry);
                    request.append(" surfaces=");
                    request.append(surfaceKeys);
                    HookLogger.log("LinkageTransition", request.toString());
                    if (reason != null) {
                        HookLogger.log("LinkageTransition", "Linkage rejected reason=" + reason);
                    } else if (snapshot != null) {
                        // On acceptance the source rectangle is captured first, and the token is
                        // bumped. The state machine, authority and coordinator then all take the
                        // new token, while committedToken and completedAt go back to -1.
                        LinkageSurface sourceSurface = (LinkageSurface) surfaces.get(source);
                        AodLinkageCoordinator.sourceRect = sourceSurface != null ? sourceSurface.getNextItem() : null;
                        long newToken = stateMachine.token + 1;
                        stateMachine.token = newToken;
                        stateMachine.state = toLockscreen ? LinkageState.TO_LOCKSCREEN : LinkageState.TO_AOD;
                        stateMachine.authority = new LinkageSceneAuthority(source, source, target, Long.valueOf(newToken));
                        AodLinkageCoordinator.activeToken = newToken;
                        AodLinkageCoordinator.committedToken = -1L;
                        AodLinkageCoordinator.completedAt = -1L;
                        AodLinkageCoordinator.target = target;
                        // Duration comes from the target profile's transition, defaults to 320 ms
                        // and is clamped to 150..600 ms. For example, 1000 becomes 600, 100
                        // becomes 150, and a missing profile or timing gives 320.
                        Transition timing = target == ScreenType.AOD
                                ? (aodProfile != null ? aodProfile.transition : null)
                                : (lockscreenProfile != null ? lockscreenProfile.transition : null);
                        Integer durationMs = timing != null ? timing.durationMs : null;

                        AodLinkageCoordinator.duration = RangesKt.coerceIn(durationMs != null ? durationMs.intValue() : 320, 150L, 600L);
                        // The second argument is true only for an AOD target while the AOD is
                        // showing. The result decides below whether the timeout is armed.
                        AodLinkageCoordinator.awaitingHandoff = ViewAnimations.isAodVisible(target,
                                target == ScreenType.AOD && SurfaceHookState.isAodShowing(),
                                AodLinkageCoordinator.ownershipState);
                        HandoffRecord record = AodLinkageCoordinator.handoff;
                        // elapsedRealtime is monotonic and keeps counting in deep sleep, so the
                        // stamp is not moved by wall-clock changes.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        record.snapshot = snapshot.visible ? snapshot : null;
                        record.payload = null;
                        record.timestamp = elapsedRealtime;
                        // Pending work is cancelled, then the surfaces go through three full
                        // passes: all are stopped, then all are muted, then all get the snapshot
                        // listener. Every stop therefore comes before every listener registration.
                        AodLinkageCoordinator.cancelPending();
                        Collection values3 = AodLinkageCoordinator.surfaces.values();
                        Iterator it3 = values3.iterator();
                        while (it3.hasNext()) {
                            ((LinkageSurface) it3.next()).stop();
                        }
                        Collection values4 = AodLinkageCoordinator.surfaces.values();
                        Iterator it4 = values4.iterator();
                        while (it4.hasNext()) {
                            ((LinkageSurface) it4.next()).setMuted(true);
                        }
                        Collection values5 = AodLinkageCoordinator.surfaces.values();
                        Iterator it5 = values5.iterator();
                        while (it5.hasNext()) {
                            ((LinkageSurface) it5.next()).addListener(snapshot);
                        }
                        PixelRect sourceRect = AodLinkageCoordinator.sourceRect;
                        long duration = AodLinkageCoordinator.duration;
                        LinkageSceneAuthority authority = stateMachine.authority;
                        StringBuilder accepted = new StringBuilder("Linkage accepted token=");
                        accepted.append(newToken);
                        accepted.append(" source=");
                        accepted.append(source);
                        accepted.append(" target=");
                        accepted.append(target);
                        accepted.append(" sourceRect=");
                        accepted.append(sourceRect);
                        accepted.append(" duration=");
                        accepted.append(duration);
                        accepted.append(" authority=");
                        accepted.append(authority);
                        HookLogger.log("LinkageTransition", accepted.toString());
                        // Only a move to the lockscreen seeks the AOD source surface to the chosen
                        // duration.
                        if (toLockscreen) {
                            LinkageSurface sourceSurface2 = (LinkageSurface) AodLinkageCoordinator.surfaces.get(source);
                            if (sourceSurface2 != null) {
                                sourceSurface2.seekTo(AodLinkageCoordinator.duration);
                            }
                        }
                        AodLinkageCoordinator.INSTANCE.refresh();
                        // When no handoff is awaited, a 1200 ms timeout is armed for this token.
                        // Any earlier post is removed first, so only one stays queued.
                        if (newToken >= 0 && !AodLinkageCoordinator.awaitingHandoff) {
                            AodLinkageCoordinator.timeoutToken = newToken;
                            Handler handler = AodLinkageCoordinator.handler;
                            handler.removeCallbacks(AodLinkageCoordinator.timeoutRunnable);
                            handler.postDelayed(AodLinkageCoordinator.timeoutRunnable, 1200L);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Acts only when the flag is set and a TO_AOD transition aimed at AOD is running.
                // awaitingHandoff is recomputed from the flag and the ownership state.
                AodLinkageCoordinator coordinator2 = AodLinkageCoordinator.INSTANCE;
                Unit unit2 = Unit.INSTANCE;
                if (toLockscreen && AodLinkageCoordinator.stateMachine.state == LinkageState.TO_AOD
                        && AodLinkageCoordinator.target == ScreenType.AOD) {
                    if (!(AodLinkageCoordinator.awaitingHandoff = ViewAnimations.isAodVisible(ScreenType.AOD, toLockscreen,
                            AodLinkageCoordinator.ownershipState))) {
                        // With no handoff to wait for, the coordinator refreshes at once.
                        coordinator2.refresh();
                    } else {
                        // While waiting for ownership, the queued timeout and pending work are
                        // cancelled, and the wait is logged with the active token and hook.
                        AodLinkageCoordinator.handler.removeCallbacks(AodLinkageCoordinator.timeoutRunnable);
                        AodLinkageCoordinator.cancelPending();
                        long activeToken = AodLinkageCoordinator.activeToken;
                        Set hooks = OwnershipHooks.hooks;
                        HookLogger.log("LinkageTransition", "AOD target prepared; waiting for dimmed ownership token="
                                + activeToken + " hook=" + OwnershipHooks.activeHook);
                    }
                }
                return unit2;
        }
    }
}
