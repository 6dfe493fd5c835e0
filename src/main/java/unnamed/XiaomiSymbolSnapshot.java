/*
 * Records 16 boolean flags in one immutable value, each paired with one ProbeName constant. One
 * constructor assigns the flags directly. The other takes a bit mask that forces selected flags to
 * false and then delegates to it. toMap turns the flags into an insertion-ordered map keyed by
 * probe name. equals, hashCode and toString cover every flag in declaration order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class XiaomiSymbolSnapshot {

    /**
     * Flag n, counted from 0 in this order, is cleared by mask bit 1 << n and sits at position n
     * in toMap.
     */
    public final boolean aodSurface;
    public final boolean aodHostContainer;
    public final boolean aodPositionUpdates;
    public final boolean aodPositionTarget;
    public final boolean aodLifetimeGuard;
    public final boolean aodWakeBroker;
    public final boolean lockscreenHost;
    public final boolean lockscreenController;
    public final boolean lockscreenHostContainer;
    public final boolean lockscreenGeometry;
    public final boolean linkageDirection;
    public final boolean linkageGeometry;
    public final boolean raiseToAod;
    public final boolean lockscreenEditorGesture;
    public final boolean fullAod;
    public final boolean videoDepth;

    // A set bit in mask turns the matching value to false.
    public XiaomiSymbolSnapshot(boolean aodSurface, boolean aodHostContainer, boolean aodPositionUpdates, boolean aodPositionTarget, boolean aodLifetimeGuard, boolean aodWakeBroker, boolean lockscreenHost, boolean lockscreenController, boolean lockscreenHostContainer, boolean lockscreenGeometry, boolean linkageDirection, boolean linkageGeometry, boolean raiseToAod, boolean lockscreenEditorGesture, boolean fullAod, boolean videoDepth, int mask) {
        // Example: mask = 64 | 128 = 192 clears lockscreenHost and lockscreenController and passes
        // every other argument through. mask = 0 keeps all the arguments. mask = 65535 makes all
        // 16 flags false. Bits above 32768 are not tested.
        this((mask & 1) != 0 ? false : aodSurface,
                (mask & 2) != 0 ? false : aodHostContainer,
                (mask & 4) != 0 ? false : aodPositionUpdates,
                (mask & 8) != 0 ? false : aodPositionTarget,
                (mask & 16) != 0 ? false : aodLifetimeGuard,
                (mask & 32) != 0 ? false : aodWakeBroker,
                (mask & 64) != 0 ? false : lockscreenHost,
                (mask & 128) != 0 ? false : lockscreenController,
                (mask & 256) != 0 ? false : lockscreenHostContainer,
                (mask & 512) != 0 ? false : lockscreenGeometry,
                (mask & 1024) != 0 ? false : linkageDirection,
                (mask & 2048) != 0 ? false : linkageGeometry,
                (mask & 4096) != 0 ? false : raiseToAod,
                (mask & 8192) != 0 ? false : lockscreenEditorGesture,
                (mask & 16384) != 0 ? false : fullAod,
                (mask & 32768) != 0 ? false : videoDepth);
    }

    /**
     * The Extent array follows field order, and the result is a LinkedHashMap, so iteration order
     * matches that order. Several keys are named differently from their fields. aodSurface maps to
     * AOD_SURFACE_LIFECYCLE, aodLifetimeGuard to AOD_LIFETIME_POLICY, aodWakeBroker to
     * AOD_WAKE_SEAM, lockscreenHost to LOCKSCREEN_SECTION_LIFECYCLE, and lockscreenGeometry to
     * LOCKSCREEN_CLOCK_GEOMETRY.
     */
    public final LinkedHashMap toMap() {
        return CollectionUtils.linkedMapOf(new Extent[] {
                new Extent(ProbeName.AOD_SURFACE_LIFECYCLE, this.aodSurface),
                new Extent(ProbeName.AOD_HOST_CONTAINER, this.aodHostContainer),
                new Extent(ProbeName.AOD_POSITION_UPDATE, this.aodPositionUpdates),
                new Extent(ProbeName.AOD_POSITION_TARGET, this.aodPositionTarget),
                new Extent(ProbeName.AOD_LIFETIME_POLICY, this.aodLifetimeGuard),
                new Extent(ProbeName.AOD_WAKE_SEAM, this.aodWakeBroker),
                new Extent(ProbeName.LOCKSCREEN_SECTION_LIFECYCLE, this.lockscreenHost),
                new Extent(ProbeName.LOCKSCREEN_CONTROLLER, this.lockscreenController),
                new Extent(ProbeName.LOCKSCREEN_HOST_CONTAINER, this.lockscreenHostContainer),
                new Extent(ProbeName.LOCKSCREEN_CLOCK_GEOMETRY, this.lockscreenGeometry),
                new Extent(ProbeName.LINKAGE_DIRECTION, this.linkageDirection),
                new Extent(ProbeName.LINKAGE_GEOMETRY, this.linkageGeometry),
                new Extent(ProbeName.RAISE_TO_AOD, this.raiseToAod),
                new Extent(ProbeName.LOCKSCREEN_EDITOR_GESTURE, this.lockscreenEditorGesture),
                new Extent(ProbeName.FULL_AOD, this.fullAod),
                new Extent(ProbeName.VIDEO_DEPTH, this.videoDepth)
        });
    }

    /**
     * Compares all 16 flags in declaration order and returns false at the first difference.
     * instanceof rejects null and other types.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XiaomiSymbolSnapshot)) {
            return false;
        }
        XiaomiSymbolSnapshot that = (XiaomiSymbolSnapshot) other;
        if (this.aodSurface != that.aodSurface) {
            return false;
        }
        if (this.aodHostContainer != that.aodHostContainer) {
            return false;
        }
        if (this.aodPositionUpdates != that.aodPositionUpdates) {
            return false;
        }
        if (this.aodPositionTarget != that.aodPositionTarget) {
            return false;
        }
        if (this.aodLifetimeGuard != that.aodLifetimeGuard) {
            return false;
        }
        if (this.aodWakeBroker != that.aodWakeBroker) {
            return false;
        }
        if (this.lockscreenHost != that.lockscreenHost) {
            return false;
        }
        if (this.lockscreenController != that.lockscreenController) {
            return false;
        }
        if (this.lockscreenHostContainer != that.lockscreenHostContainer) {
            return false;
        }
        if (this.lockscreenGeometry != that.lockscreenGeometry) {
            return false;
        }
        if (this.linkageDirection != that.linkageDirection) {
            return false;
        }
        if (this.linkageGeometry != that.linkageGeometry) {
            return false;
        }
        if (this.raiseToAod != that.raiseToAod) {
            return false;
        }
        if (this.lockscreenEditorGesture != that.lockscreenEditorGesture) {
            return false;
        }
        if (this.fullAod != that.fullAod) {
            return false;
        }
        return this.videoDepth == that.videoDepth;
    }

    @Override
    public final int hashCode() {
        // The innermost call seeds with Boolean.hashCode(aodSurface) * 31, which is 1237 * 31 =
        // 38347 when the flag is false. Each later flag is folded in outward in declaration order
        // up to fullAod, and videoDepth is added last without being multiplied. A new flag has to
        // go into this nesting and into equals together.
        return Boolean.hashCode(this.videoDepth) + HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(Boolean.hashCode(this.aodSurface) * 31, 31, this.aodHostContainer), 31, this.aodPositionUpdates), 31, this.aodPositionTarget), 31, this.aodLifetimeGuard), 31, this.aodWakeBroker), 31, this.lockscreenHost), 31, this.lockscreenController), 31, this.lockscreenHostContainer), 31, this.lockscreenGeometry), 31, this.linkageDirection), 31, this.linkageGeometry), 31, this.raiseToAod), 31, this.lockscreenEditorGesture), 31, this.fullAod);
    }

    @Override
    public final String toString() {
        // The appendBooleans calls take a value, the next label, that flag and the label after it,
        // so the chain lists every flag in field order. The final line supplies fullAod and
        // videoDepth.
        StringBuilder builder = new StringBuilder("XiaomiSymbolSnapshot(aodSurface=");
        builder.append(aodSurface);
        builder.append(", aodHostContainer=");
        builder.append(aodHostContainer);
        builder.append(", aodPositionUpdates=");
        HashUtils.appendBooleans(builder, aodPositionUpdates, ", aodPositionTarget=", aodPositionTarget, ", aodLifetimeGuard=");
        HashUtils.appendBooleans(builder, aodLifetimeGuard, ", aodWakeBroker=", aodWakeBroker, ", lockscreenHost=");
        HashUtils.appendBooleans(builder, lockscreenHost, ", lockscreenController=", lockscreenController, ", lockscreenHostContainer=");
        HashUtils.appendBooleans(builder, lockscreenHostContainer, ", lockscreenGeometry=", lockscreenGeometry, ", linkageDirection=");
        HashUtils.appendBooleans(builder, linkageDirection, ", linkageGeometry=", linkageGeometry, ", raiseToAod=");
        HashUtils.appendBooleans(builder, raiseToAod, ", lockscreenEditorGesture=", lockscreenEditorGesture, ", fullAod=");
        return builder.append(fullAod).append(", videoDepth=").append(videoDepth).append(")").toString();
    }

    /**
     * The masked constructor delegates here after clearing its flags. This one stores each
     * argument unchanged.
     */
    public XiaomiSymbolSnapshot(boolean aodSurface, boolean aodHostContainer, boolean aodPositionUpdates, boolean aodPositionTarget, boolean aodLifetimeGuard, boolean aodWakeBroker, boolean lockscreenHost, boolean lockscreenController, boolean lockscreenHostContainer, boolean lockscreenGeometry, boolean linkageDirection, boolean linkageGeometry, boolean raiseToAod, boolean lockscreenEditorGesture, boolean fullAod, boolean videoDepth) {
        this.aodSurface = aodSurface;
        this.aodHostContainer = aodHostContainer;
        this.aodPositionUpdates = aodPositionUpdates;
        this.aodPositionTarget = aodPositionTarget;
        this.aodLifetimeGuard = aodLifetimeGuard;
        this.aodWakeBroker = aodWakeBroker;
        this.lockscreenHost = lockscreenHost;
        this.lockscreenController = lockscreenController;
        this.lockscreenHostContainer = lockscreenHostContainer;
        this.lockscreenGeometry = lockscreenGeometry;
        this.linkageDirection = linkageDirection;
        this.linkageGeometry = linkageGeometry;
        this.raiseToAod = raiseToAod;
        this.lockscreenEditorGesture = lockscreenEditorGesture;
        this.fullAod = fullAod;
        this.videoDepth = videoDepth;
    }
}
