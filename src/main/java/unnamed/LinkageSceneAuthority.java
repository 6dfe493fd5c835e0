/*
 * An immutable record of a surface linkage scene: a stable surface, a transition source and
 * target, and an optional Long token, any of which may be null. The mask constructor sets at most
 * the stable surface. equals compares the ScreenType fields by identity and the token with
 * StringUtils.areEqual. hashCode maps each null to 0 and combines the fields with multiplier 31.
 */
package unnamed;

public final class LinkageSceneAuthority {
    public final ScreenType stableSurface;
    public final ScreenType transitionSource;
    public final ScreenType transitionTarget;
    public final Long token;

    public LinkageSceneAuthority(ScreenType stableSurface, ScreenType transitionSource, ScreenType transitionTarget, Long token) {
        this.stableSurface = stableSurface;
        this.transitionSource = transitionSource;
        this.transitionTarget = transitionTarget;
        this.token = token;
    }

    /**
     * Bit 1 of the mask drops the given stable surface; all other values start as null.
     */
    public LinkageSceneAuthority(ScreenType stableSurface, int defaultMask) {
        // Mask 1 gives an instance whose fields are all null, and mask 0 sets only stableSurface.
        this((defaultMask & 1) != 0 ? null : stableSurface, null, null, null);
    }

    @Override
    public final String toString() {
        return "LinkageSceneAuthority(stableSurface=" + this.stableSurface + ", transitionSource=" + this.transitionSource + ", transitionTarget=" + this.transitionTarget + ", token=" + this.token + ')';
    }

    @Override
    public final int hashCode() {
        // With only stableSurface set to a value whose hash is h, the result is h·31·31·31,
        // because the three null fields add 0.
        int result = stableSurface == null ? 0 : stableSurface.hashCode();
        result = result * 31 + (transitionSource == null ? 0 : transitionSource.hashCode());
        result = result * 31 + (transitionTarget == null ? 0 : transitionTarget.hashCode());
        return result * 31 + (token == null ? 0 : token.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkageSceneAuthority)) {
            return false;
        }
        LinkageSceneAuthority rhs = (LinkageSceneAuthority) other;
        // The ScreenType fields are compared with != by reference, not with equals().
        if (stableSurface != rhs.stableSurface) {
            return false;
        }
        if (transitionSource != rhs.transitionSource) {
            return false;
        }
        if (transitionTarget != rhs.transitionTarget) {
            return false;
        }
        return StringUtils.areEqual(token, rhs.token);
    }
}
