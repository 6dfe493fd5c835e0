/*
 * Holds one compiled customization record: version, revision, hash and source id, a map of
 * per-surface profiles, and display and lockscreen settings such as linger time and AOD brightness
 * level. It behaves as a value type. equals, hashCode and toString cover all thirteen fields in
 * declaration order. The static copy rebuilds an instance, with a bit mask choosing which fields
 * come from the original. $childSerializers is indexed by field position.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CompiledCustomization {
    public static final CustomizationCompanion Companion = new CustomizationCompanion();
    /**
     * Holds one slot per field in declaration order, thirteen in all. Only index 5, the profiles
     * map, has an entry: a lazy value from ChildSerializerFactory(6) in PUBLICATION mode.
     * Concurrent first reads may each run the factory, but all of them see one published result.
     */
    public static final Lazy[] $childSerializers = {null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(6)), null, null, null, null, null, null, null};
    public int version;
    public long revision;
    public String hash;
    public String sourceId;
    public boolean linkSurfaces;
    public Map<String, CompiledSurfaceProfile> profiles;
    public long pauseLingerMs;
    public boolean diagnosticLogging;
    public boolean lockscreenKeepAwake;
    public boolean raiseToAod;
    public boolean suppressLockscreenEditorLongPress;
    public boolean aodBrightnessOverride;
    public int aodBrightnessLevel;

    public CompiledCustomization(int version, long revision, String hash, String sourceId, boolean linkSurfaces,
            Map profiles, long pauseLingerMs, boolean diagnosticLogging, boolean lockscreenKeepAwake,
            boolean raiseToAod, boolean suppressLockscreenEditorLongPress, boolean aodBrightnessOverride,
            int aodBrightnessLevel) {
        this.version = version;
        this.revision = revision;
        this.hash = hash;
        this.sourceId = sourceId;
        this.linkSurfaces = linkSurfaces;
        this.profiles = profiles;
        this.pauseLingerMs = pauseLingerMs;
        this.diagnosticLogging = diagnosticLogging;
        this.lockscreenKeepAwake = lockscreenKeepAwake;
        this.raiseToAod = raiseToAod;
        this.suppressLockscreenEditorLongPress = suppressLockscreenEditorLongPress;
        this.aodBrightnessOverride = aodBrightnessOverride;
        this.aodBrightnessLevel = aodBrightnessLevel;
    }

    /**
     * Each set mask bit keeps the original's field instead of the argument. Bit 1 keeps version
     * (without it, version is 2), 8 keeps sourceId, 0x20 profiles, 0x40 pauseLingerMs, and 0x80
     * through 0x1000 keep the five flags and the brightness level in order. Example: mask 0x1FE9
     * returns the original with only revision and hash replaced.
     */
    public static CompiledCustomization copy(CompiledCustomization original, long revision, String hash,
            String sourceId, LinkedHashMap profiles, long pauseLingerMs, boolean diagnosticLogging,
            boolean lockscreenKeepAwake, boolean raiseToAod, boolean suppressLockscreenEditorLongPress,
            boolean aodBrightnessOverride, int aodBrightnessLevel, int mask) {
        // Without bit 1 the version is reset to 2, the same value the short constructor uses.
        int newVersion = (mask & 1) != 0 ? original.version : 2;
        String newSourceId;
        if ((mask & 8) != 0) {
            newSourceId = original.sourceId;
        } else {
            newSourceId = sourceId;
        }
        // copy takes no linkSurfaces argument, so this field always carries over from the
        // original.
        boolean newLinkSurfaces = original.linkSurfaces;
        Map newProfiles;
        if ((mask & 0x20) != 0) {
            newProfiles = original.profiles;
        } else {
            newProfiles = profiles;
        }
        long newPauseLingerMs = (mask & 0x40) != 0 ? original.pauseLingerMs : pauseLingerMs;
        boolean newDiagnosticLogging = (mask & 0x80) != 0 ? original.diagnosticLogging : diagnosticLogging;
        boolean newLockscreenKeepAwake = (mask & 0x100) != 0 ? original.lockscreenKeepAwake : lockscreenKeepAwake;
        boolean newRaiseToAod = (mask & 0x200) != 0 ? original.raiseToAod : raiseToAod;
        boolean newSuppress = (mask & 0x400) != 0 ? original.suppressLockscreenEditorLongPress
                : suppressLockscreenEditorLongPress;
        boolean newBrightnessOverride = (mask & 0x800) != 0 ? original.aodBrightnessOverride : aodBrightnessOverride;
        int newBrightnessLevel = (mask & 0x1000) != 0 ? original.aodBrightnessLevel : aodBrightnessLevel;
        // revision and hash have no mask test and always come from the arguments, so callers must
        // pass them even when keeping every other field.
        return new CompiledCustomization(newVersion, revision, hash, newSourceId, newLinkSurfaces, newProfiles,
                newPauseLingerMs, newDiagnosticLogging, newLockscreenKeepAwake, newRaiseToAod, newSuppress,
                newBrightnessOverride, newBrightnessLevel);
    }

    /**
     * Compares fields in declaration order and stops at the first difference. hash, sourceId and
     * profiles go through StringUtils.areEqual; the rest are compared with ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompiledCustomization)) {
            return false;
        }
        CompiledCustomization other = (CompiledCustomization) obj;
        if (this.version != other.version) {
            return false;
        }
        if (this.revision != other.revision) {
            return false;
        }
        if (!StringUtils.areEqual(this.hash, other.hash)) {
            return false;
        }
        if (!StringUtils.areEqual(this.sourceId, other.sourceId)) {
            return false;
        }
        if (this.linkSurfaces != other.linkSurfaces) {
            return false;
        }
        if (!StringUtils.areEqual(this.profiles, other.profiles)) {
            return false;
        }
        if (this.pauseLingerMs != other.pauseLingerMs) {
            return false;
        }
        if (this.diagnosticLogging != other.diagnosticLogging) {
            return false;
        }
        if (this.lockscreenKeepAwake != other.lockscreenKeepAwake) {
            return false;
        }
        if (this.raiseToAod != other.raiseToAod) {
            return false;
        }
        if (this.suppressLockscreenEditorLongPress != other.suppressLockscreenEditorLongPress) {
            return false;
        }
        if (this.aodBrightnessOverride != other.aodBrightnessOverride) {
            return false;
        }
        return this.aodBrightnessLevel == other.aodBrightnessLevel;
    }

    /**
     * Folds each field in declaration order into an accumulator multiplied by 31. Each HashUtils
     * helper takes the value, the running result and 31.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.version) * 31;
        int partial = HashUtils.hashBoolean(HashUtils.hashString(HashUtils.hashString(
                HashUtils.hashLong(this.revision, result, 31), 31, this.hash), 31, this.sourceId), 31, this.linkSurfaces);
        // profiles.hashCode() is called directly, so profiles must be non-null here or a
        // NullPointerException is thrown.
        int withProfiles = (this.profiles.hashCode() + partial) * 31;
        int withFlags = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(
                HashUtils.hashBoolean(HashUtils.hashLong(this.pauseLingerMs, withProfiles, 31), 31, this.diagnosticLogging),
                31, this.lockscreenKeepAwake), 31, this.raiseToAod), 31, this.suppressLockscreenEditorLongPress),
                31, this.aodBrightnessOverride);
        return Integer.hashCode(this.aodBrightnessLevel) + withFlags;
    }

    /**
     * Produces CompiledCustomization(version=..., revision=..., ...) listing all thirteen fields
     * in declaration order. The HashUtils helpers each append one or two label and value pairs.
     */
    @Override
    public final String toString() {
        int version = this.version;
        long revision = this.revision;
        String hash = this.hash;
        String sourceId = this.sourceId;
        boolean linkSurfaces = this.linkSurfaces;
        Map profiles = this.profiles;
        long pauseLingerMs = this.pauseLingerMs;
        boolean diagnosticLogging = this.diagnosticLogging;
        boolean lockscreenKeepAwake = this.lockscreenKeepAwake;
        boolean raiseToAod = this.raiseToAod;
        boolean suppressLockscreenEditorLongPress = this.suppressLockscreenEditorLongPress;
        boolean aodBrightnessOverride = this.aodBrightnessOverride;
        int aodBrightnessLevel = this.aodBrightnessLevel;
        StringBuilder sb = new StringBuilder("CompiledCustomization(version=");
        sb.append(version);
        sb.append(", revision=");
        sb.append(revision);
        HashUtils.appendStrings(sb, ", hash=", hash, ", sourceId=", sourceId);
        sb.append(", linkSurfaces=");
        sb.append(linkSurfaces);
        sb.append(", profiles=");
        sb.append(profiles);
        HashUtils.appendLong(sb, ", pauseLingerMs=", pauseLingerMs, ", diagnosticLogging=");
        HashUtils.appendBooleans(sb, diagnosticLogging, ", lockscreenKeepAwake=", lockscreenKeepAwake, ", raiseToAod=");
        HashUtils.appendBooleans(sb, raiseToAod, ", suppressLockscreenEditorLongPress=", suppressLockscreenEditorLongPress, ", aodBrightnessOverride=");
        return sb.append(aodBrightnessOverride).append(", aodBrightnessLevel=").append(aodBrightnessLevel).append(")").toString();
    }

    /**
     * Fills the rest with defaults: version 2, pauseLingerMs 5000, the five remaining boolean
     * flags false and aodBrightnessLevel 255.
     */
    public CompiledCustomization(long revision, String hash, String sourceId, boolean linkSurfaces, LinkedHashMap profiles) {
        this(2, revision, hash, sourceId, linkSurfaces, profiles, 5000L, false, false, false, false, false, 255);
    }

    /**
     * Leaves every field at its JVM default (0, false or null), so profiles stays null until it is
     * set.
     */
    public CompiledCustomization() {
    }
}
