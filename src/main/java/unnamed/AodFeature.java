/*
 * Five features in a fixed order, each checked through FeatureFlags to decide whether an AOD
 * behaviour is available.
 */
package unnamed;

/**
 * Features the AOD surface and the hand-off ask FeatureFlags about. Each carries the name of the
 * probed hook point or feature (ProbeName, CapabilityItem) it stands for, which is what
 * FeatureFlags.isEnabled compares.
 */
public enum AodFeature {
    AOD_SURFACE,
    FULL_AOD,
    VIDEO_DEPTH,
    LINKAGE_DIRECTION,
    LINKAGE_GEOMETRY
}
