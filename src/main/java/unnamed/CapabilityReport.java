/*
 * Immutable snapshot of a capability probe: protocol version, report time, SystemUI and AOD
 * version strings, a symbol snapshot, the set of available capabilities, a profile state and raw
 * probe values. Equality and hashing cover all ten fields. summary() builds a one-line text that
 * sets the number of available capabilities against the full list of CapabilityItem entries.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Map;
import java.util.Set;

public final class CapabilityReport {
	public final int protocolVersion;
	public final long reportedAtUtcMillis;
	public final String systemUiVersion;
	public final String aodVersion;
	public final XiaomiSymbolSnapshot symbols;
	public final boolean verifiedRuntimeProfile;
	public final Set capabilities;
	public final ProfileState profileState;
	public final boolean experimentalModeActive;
	public final Map rawProbes;

	public CapabilityReport(int protocolVersion, long reportedAtUtcMillis, String systemUiVersion, String aodVersion, boolean verifiedRuntimeProfile, Set capabilities, ProfileState profileState, boolean experimentalModeActive, Map rawProbes, int $mask)
	{
		// Defaulting constructor. Bit 0x2 of $mask replaces reportedAtUtcMillis with 0, bit 0x100
		// forces experimentalModeActive to false, and no other bit is read here. The symbols are
		// always a fresh snapshot with every boolean flag false, so callers of this form cannot
		// pass their own. Example: $mask 0x102 yields report time 0 with experimental mode off.
		this(protocolVersion, ($mask & 0x2) != 0 ? 0L : reportedAtUtcMillis, systemUiVersion, aodVersion, new XiaomiSymbolSnapshot(false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 65535), verifiedRuntimeProfile, capabilities, profileState, ($mask & 0x100) != 0 ? false : experimentalModeActive, rawProbes);
	}

	public final String summary()
	{
		String systemUi = this.systemUiVersion;
		String aod = this.aodVersion;
		String state = this.profileState.label;
		// available counts the capabilities set, while total counts every CapabilityItem entry,
		// giving text such as available=3/12.
		int available = this.capabilities.size();
		kotlin.collections.AbstractList allCapabilities = CapabilityItem.entries;
		int total = allCapabilities.getSize();
		// The formatter receives this report so it can read it while formatting each entry. The
		// store-store fence orders that write before the formatter is handed to the join call.
		CapabilityFormatter formatter = new CapabilityFormatter();
		formatter.receiver = this;
		VarHandle.storeStoreFence();
		// Joins every CapabilityItem entry, not just the available ones, with commas, each entry
		// rendered by the formatter.
		return "systemui=" + systemUi + " aod=" + aod + " state=" + state + " available=" + available + "/" + total + " capabilities=" + CollectionUtils.joinToString(allCapabilities, ",", null, null, formatter, 30);
	}

	@Override
	public final boolean equals(Object other)
	{
		// Identity returns true at once. Otherwise the fields are compared in declaration order:
		// primitives with ==, objects through StringUtils.areEqual, and profileState by reference.
		if (this != other) {
			if (other instanceof CapabilityReport) {
				CapabilityReport report = (CapabilityReport) other;
				if (this.protocolVersion == report.protocolVersion
						&& this.reportedAtUtcMillis == report.reportedAtUtcMillis
						&& StringUtils.areEqual(this.systemUiVersion, report.systemUiVersion)
						&& StringUtils.areEqual(this.aodVersion, report.aodVersion)
						&& StringUtils.areEqual(this.symbols, report.symbols)
						&& this.verifiedRuntimeProfile == report.verifiedRuntimeProfile
						&& StringUtils.areEqual(this.capabilities, report.capabilities)
						&& this.profileState == report.profileState
						&& this.experimentalModeActive == report.experimentalModeActive
						&& StringUtils.areEqual(this.rawProbes, report.rawProbes)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// Folds the fields in declaration order with multiplier 31. Each reference field's
		// hashCode is called directly, so a null in any of them throws here.
		int result = Integer.hashCode(this.protocolVersion) * 31;
		int withVersions = HashUtils.addStringHash(HashUtils.addStringHash(HashUtils.addLongHash(this.reportedAtUtcMillis, result, 31), 31, this.systemUiVersion), 31, this.aodVersion);
		int withProfile = HashUtils.addBooleanHash((this.symbols.hashCode() + withVersions) * 31, 31, this.verifiedRuntimeProfile);
		int withCapabilities = (this.capabilities.hashCode() + withProfile) * 31;
		int withMode = HashUtils.addBooleanHash((this.profileState.hashCode() + withCapabilities) * 31, 31, this.experimentalModeActive);
		return this.rawProbes.hashCode() + withMode;
	}

	@Override
	public final String toString()
	{
		// The printed label is a literal and does not match this class's name, so anything that
		// parses this text depends on that literal.
		StringBuilder stringBuilder = new StringBuilder("XiaomiCapabilityReport(protocolVersion=");
		stringBuilder.append(this.protocolVersion);
		stringBuilder.append(", reportedAtUtcMillis=");
		stringBuilder.append(this.reportedAtUtcMillis);
		HashUtils.appendFields(stringBuilder, ", systemUiVersion=", this.systemUiVersion, ", aodVersion=", this.aodVersion);
		return stringBuilder.append(", symbols=").append(this.symbols).append(", verifiedRuntimeProfile=").append(this.verifiedRuntimeProfile)
				.append(", capabilities=").append(this.capabilities).append(", profileState=").append(this.profileState)
				.append(", experimentalModeActive=").append(this.experimentalModeActive).append(", rawProbes=").append(this.rawProbes).append(")").toString();
	}

	/**
	 * Canonical constructor. It stores every argument as given, with no null checks, so the
	 * caller's set and map objects are the ones this report holds.
	 */
	public CapabilityReport(int protocolVersion, long reportedAtUtcMillis, String systemUiVersion, String aodVersion, XiaomiSymbolSnapshot symbols, boolean verifiedRuntimeProfile, Set capabilities, ProfileState profileState, boolean experimentalModeActive, Map rawProbes)
	{
		this.protocolVersion = protocolVersion;
		this.reportedAtUtcMillis = reportedAtUtcMillis;
		this.systemUiVersion = systemUiVersion;
		this.aodVersion = aodVersion;
		this.symbols = symbols;
		this.verifiedRuntimeProfile = verifiedRuntimeProfile;
		this.capabilities = capabilities;
		this.profileState = profileState;
		this.experimentalModeActive = experimentalModeActive;
		this.rawProbes = rawProbes;
	}
}
