/*
 * Immutable window configuration built from the secure and key-handling options. The constructor
 * derives a flag bitmask, sets touchable, focusable and keyboardEnabled to true, and sets the type
 * to 1002. equals compares all six fields.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class WindowStyleConfig {

	public final int flags;
	public final boolean inherits;
	public final boolean touchable;
	public final boolean focusable;
	public final boolean keyboardEnabled;
	public final int type;

	@Override public final boolean equals(Object other) {
		return this == other || other instanceof WindowStyleConfig &&
			this.flags == ((WindowStyleConfig)other).flags &&
			this.inherits == ((WindowStyleConfig)other).inherits &&
			this.touchable == ((WindowStyleConfig)other).touchable && 
			this.focusable == ((WindowStyleConfig)other).focusable &&
			this.keyboardEnabled == ((WindowStyleConfig)other).keyboardEnabled &&
			this.type == ((WindowStyleConfig)other).type;
	}

    @Override public final int hashCode() {
        int result = this.flags;
		// An extra constant false is folded in after keyboardEnabled, so changing or dropping it
		// would change every hash value.
		result = HashUtils.addBooleanHash(HashUtils.addBooleanHash(HashUtils.addBooleanHash(HashUtils.addBooleanHash(HashUtils.addBooleanHash(result * 31, 31, this.inherits), 31, this.touchable), 31, this.focusable), 31, this.keyboardEnabled), 31, false);
		result += this.type;
		result *= 31;
        return result;
    }

	public WindowStyleConfig(boolean screenshotSecure, SecureFlagPolicy secureState, boolean processKeysIndividually) {
		StyleSpec defaultSpec = StyleSpecs.defaultSpec;
		boolean bl = screenshotSecure;
		// The flags combine a base value chosen by screenshotSecure, 8192 when secureState is
		// SecureOn, and 512 when keys are not processed individually. Example: screenshotSecure
		// false, SecureOn and processKeysIndividually false give 262152 | 8192 | 512 = 270856.
		int n = bl ? 262144 : 262152;
		int extraFlags = secureState == SecureFlagPolicy.SecureOn ? 8192 : 0;
		n |= extraFlags;
		// inherits is true only for the Inherit policy, and SecureOff leaves both inherits and the
		// 8192 bit unset.
		bl = secureState == SecureFlagPolicy.Inherit;
		extraFlags = processKeysIndividually ? 0 : 512;
		this.flags = n |= extraFlags;
		this.inherits = bl;
		this.touchable = true;
		this.focusable = true;
		this.keyboardEnabled = true;
		this.type = 1002;
	}
}
