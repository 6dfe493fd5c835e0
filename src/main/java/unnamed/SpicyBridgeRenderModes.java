/*
 * A plain value of ten render-mode settings, nine strings and one int, compared, hashed and
 * printed field by field. equals and hashCode call methods on every string field, so each string
 * field must be non-null before either is used, or a NullPointerException is thrown. toString
 * appends the fields directly and prints a null field as the text null. textSizeCustom is the only
 * primitive field and is 0 until it is set.
 */
package unnamed;

public final class SpicyBridgeRenderModes {
    public String weight;
    public String textSize;
    public int textSizeCustom;
    public String secondary;
    public String animation;
    public String glow;
    public String lineSyncFill;
    public String overflow;
    public String transition;
    public String font;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SpicyBridgeRenderModes) {
            final SpicyBridgeRenderModes spicyBridgeRenderModes = (SpicyBridgeRenderModes)o;
            // Fields are compared in declaration order and the check stops at the first mismatch;
            // textSizeCustom is the only field compared with ==.
            if (this.weight.equals(spicyBridgeRenderModes.weight) && this.textSize.equals(spicyBridgeRenderModes.textSize) && this.textSizeCustom == spicyBridgeRenderModes.textSizeCustom && this.secondary.equals(spicyBridgeRenderModes.secondary) && this.animation.equals(spicyBridgeRenderModes.animation) && this.glow.equals(spicyBridgeRenderModes.glow) && this.lineSyncFill.equals(spicyBridgeRenderModes.lineSyncFill) && this.overflow.equals(spicyBridgeRenderModes.overflow) && this.transition.equals(spicyBridgeRenderModes.transition) && this.font.equals(spicyBridgeRenderModes.font)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The running hash starts from weight's hash times 31. textSize, textSizeCustom,
        // secondary, animation, glow, lineSyncFill, overflow and transition are then folded in
        // through HashUtils with multiplier 31, and font's hash is added last. It covers the same
        // ten fields as equals, so equal objects hash alike.
        return this.font.hashCode() + HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(HashUtils.combineInt(this.textSizeCustom, HashUtils.combineString(this.weight.hashCode() * 31, 31, this.textSize), 31), 31, this.secondary), 31, this.animation), 31, this.glow), 31, this.lineSyncFill), 31, this.overflow), 31, this.transition);
    }
    
    @Override
    public final String toString() {
        final String weight = this.weight;
        final String textSize = this.textSize;
        final int textSizeCustom = this.textSizeCustom;
        final String secondary = this.secondary;
        final String animation = this.animation;
        final String glow = this.glow;
        final String lineSyncFill = this.lineSyncFill;
        final String overflow = this.overflow;
        final String transition = this.transition;
        final String font = this.font;
        // The helpers receive labels and values in the same sequence the later appends continue,
        // so the text runs weight, textSize, textSizeCustom, secondary, animation, glow,
        // lineSyncFill, overflow, transition and font, ending in a closing parenthesis.
        final StringBuilder sb = HashUtils.beginStringFields("SpicyBridgeRenderModes(weight=", weight, ", textSize=", textSize, ", textSizeCustom=");
        sb.append(textSizeCustom);
        sb.append(", secondary=");
        sb.append(secondary);
        sb.append(", animation=");
        HashUtils.appendStringFields(sb, animation, ", glow=", glow, ", lineSyncFill=");
        HashUtils.appendStringFields(sb, lineSyncFill, ", overflow=", overflow, ", transition=");
        sb.append(transition);
        sb.append(", font=");
        sb.append(font);
        sb.append(')');
        return sb.toString();
    }
}
