/*
 * Value holder for a rectangle whose left and top are always 0, so only right and bottom are
 * stored. Equality, hashing and the text form all depend on those two fields alone.
 */
package unnamed;

public final class AodSurfaceRect {
    public int right;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AodSurfaceRect aodSurfaceRect)) {
            return false;
        }
        if (this.right != aodSurfaceRect.right) {
            return false;
        }
        return this.bottom == aodSurfaceRect.bottom;
    }

    public int bottom;

    @Override
    public final int hashCode() {
        // The two constant zero terms take the place of left and top, so the hash still varies
        // only with right and bottom.
        return Integer.hashCode(this.bottom) + HashUtils.combineInt(this.right, HashUtils.combineInt(0, Integer.hashCode(0) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "AodSurfaceRect(left=0, top=0, right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
