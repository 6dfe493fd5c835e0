/*
 * Process-wide registry of enabled hook points and features, filled from a probe snapshot. init
 * probes the context's class loader at most once, while update replaces the whole set from any
 * snapshot: first each ProbeName the snapshot maps to TRUE, then each CapabilityItem whose
 * required hooks are all present. isEnabled then answers by constant name. Every method locks the
 * single instance, so a reader never sees a half-built set.
 */
package unnamed;

import android.content.Context;

import com.eza.hyperglow.root.HookEntry;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Which hook points (ProbeName) and features (CapabilityItem) this SystemUI has, from the
 * module's probe. The hooks and surfaces ask it before they act; until a probe ran nothing is
 * enabled.
 */
public final class FeatureFlags {
    /**
     * Both fields name the same single object.
     */
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public static final FeatureFlags instance = INSTANCE;

    /**
     * Holds enum constant names, not the constants, so a ProbeName and a CapabilityItem with the
     * same name answer together.
     */
    private final Set<String> enabled = new HashSet<>();
    /**
     * Last snapshot applied; it stays null until init or update runs, which is what init tests.
     */
    private XiaomiSymbolSnapshot symbols;

    private FeatureFlags() {
    }

    /** Probes SystemUI's class loader once, unless a probe already ran. */
    public synchronized void init(Context context) {
        // update also sets symbols, so any later init does nothing, even after a direct update.
        if (symbols == null) {
            update(HookEntry.Companion.probe(context.getClassLoader()));
        }
    }

    public synchronized void update(XiaomiSymbolSnapshot snapshot) {
        symbols = snapshot;
        // Cleared first so that a hook point absent from the new snapshot is no longer enabled.
        enabled.clear();
        for (Object entry : snapshot.toMap().entrySet()) {
            Map.Entry probe = (Map.Entry) entry;
            // Only a value equal to Boolean.TRUE enables; false, null or a non-Boolean value
            // leaves the name off.
            if (Boolean.TRUE.equals(probe.getValue())) {
                enabled.add(((ProbeName) probe.getKey()).name());
            }
        }
        // A feature needs every hook point it rests on.
        enableIf(CapabilityItem.AOD_SURFACE, snapshot.aodSurface);
        enableIf(CapabilityItem.AOD_HOST, snapshot.aodHostContainer);
        // Example: aodPositionUpdates true with aodPositionTarget false leaves AOD_POSITION off.
        enableIf(CapabilityItem.AOD_POSITION, snapshot.aodPositionUpdates && snapshot.aodPositionTarget);
        enableIf(CapabilityItem.AOD_LIFETIME, snapshot.aodLifetimeGuard);
        enableIf(CapabilityItem.AOD_WAKE, snapshot.aodWakeBroker);
        enableIf(CapabilityItem.LOCKSCREEN_HOST, snapshot.lockscreenHost && snapshot.lockscreenHostContainer);
        enableIf(CapabilityItem.LOCKSCREEN_CONTROLLER, snapshot.lockscreenController);
        enableIf(CapabilityItem.LOCKSCREEN_GEOMETRY, snapshot.lockscreenGeometry);
        enableIf(CapabilityItem.LINKAGE, snapshot.linkageDirection && snapshot.linkageGeometry);
        enableIf(CapabilityItem.RAISE_TO_AOD, snapshot.raiseToAod);
        enableIf(CapabilityItem.LOCKSCREEN_EDITOR_GESTURE, snapshot.lockscreenEditorGesture);
        enableIf(CapabilityItem.FULL_AOD, snapshot.fullAod);
    }

    private void enableIf(CapabilityItem item, boolean present) {
        if (present) {
            enabled.add(item.name());
        }
    }

    /** True when the probe found the hook point or feature of this name. */
    public synchronized boolean isEnabled(Enum<?> feature) {
        return enabled.contains(feature.name());
    }
}
