/*
 * An immutable value holding the four int edges of a lockscreen notification area. Two instances
 * are equal exactly when top, bottom, left and right all match. The hash is built from the same
 * four fields, so equal bounds always hash alike, and toString prints every edge with its label.
 */
package unnamed;

public final class LockscreenNotificationBounds {
    public final int top;
    public final int bottom;
    public final int left;
    public final int right;
    
    public LockscreenNotificationBounds(final int top, final int bottom, final int left, final int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }
    
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LockscreenNotificationBounds)) {
            return false;
        }
        final LockscreenNotificationBounds lockscreenNotificationBounds = (LockscreenNotificationBounds)other;
        if (this.top != lockscreenNotificationBounds.top) {
            return false;
        }
        if (this.bottom != lockscreenNotificationBounds.bottom) {
            return false;
        }
        if (this.left != lockscreenNotificationBounds.left) {
            return false;
        }
        if (this.right != lockscreenNotificationBounds.right) {
            return false;
        }
        return true;
    }
    
    public final int hashCode() {
        // top's hash times 31 seeds the chain, bottom and then left are folded in through
        // HashUtils.combineInt with multiplier 31, and right's hash is added last.
        return Integer.hashCode(this.right) + HashUtils.combineInt(this.left, HashUtils.combineInt(this.bottom, Integer.hashCode(this.top) * 31, 31), 31);
    }
    
    public final String toString() {
        // The builder starts from the helper's text for the top and bottom labels and values plus
        // the left label; the appends below finish the text, e.g.
        // LockscreenNotificationBounds(top=1, bottom=2, left=3, right=4).
        final StringBuilder sb = HashUtils.beginIntFields("LockscreenNotificationBounds(top=", this.top, ", bottom=", this.bottom, ", left=");
        sb.append(this.left);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(')');
        return sb.toString();
    }
}
