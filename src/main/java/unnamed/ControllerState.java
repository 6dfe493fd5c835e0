/*
 * Mutable bookkeeping for a controller. It records the last stock translation, a held translation,
 * a managed step counter, and the current and pending AodParams decisions. A new instance starts
 * with every reference field null and the step at -1. Equality, hashing and the text form each
 * cover all seven fields, so any change to any field changes the result.
 */
package unnamed;

public final class ControllerState {
    /**
     * Boxed types let null mean that no value has been recorded yet; all four translation fields
     * start out that way.
     */
    public Integer lastStockTranslationX = null;
    public Float lastStockTranslationY = null;
    public Integer heldTranslationX = null;
    public Float heldTranslationY = null;
    /**
     * Starts at -1, not 0, so a fresh state differs from one whose step has already been set to 0.
     */
    public int managedStep = -1;
    public AodParams currentManagedDecision = null;
    public AodParams pendingManagedDecision = null;

    public ControllerState() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControllerState)) {
            return false;
        }
        ControllerState controllerState = (ControllerState) obj;
        if (!StringUtils.areEqual(this.lastStockTranslationX, controllerState.lastStockTranslationX)) {
            return false;
        }
        if (!StringUtils.areEqual(this.lastStockTranslationY, controllerState.lastStockTranslationY)) {
            return false;
        }
        if (!StringUtils.areEqual(this.heldTranslationX, controllerState.heldTranslationX)) {
            return false;
        }
        if (!StringUtils.areEqual(this.heldTranslationY, controllerState.heldTranslationY)) {
            return false;
        }
        if (this.managedStep != controllerState.managedStep) {
            return false;
        }
        if (!StringUtils.areEqual(this.currentManagedDecision, controllerState.currentManagedDecision)) {
            return false;
        }
        if (!StringUtils.areEqual(this.pendingManagedDecision, controllerState.pendingManagedDecision)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.lastStockTranslationX;
        // Each nullable field adds 0 when it is null, and the running total is multiplied by 31
        // before the next field is added, so the order of the fields matters.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Float f = this.lastStockTranslationY;
        // Stays 0 when there is no pending decision, which matches the null-to-zero rule used for
        // the other fields.
        int i = 0;
        int hashCode2 = (hashCode + (f == null ? 0 : f.hashCode())) * 31;
        Integer num2 = this.heldTranslationX;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Float f2 = this.heldTranslationY;
        int hashCode4 = (hashCode3 + (f2 == null ? 0 : f2.hashCode())) * 31;
        int i2 = this.managedStep;
        AodParams aodParams = this.currentManagedDecision;
        // managedStep is folded in through HashUtils.combineInt before the current decision's hash
        // is added and the total is multiplied again.
        int hashCode5 = (HashUtils.combineInt(i2, hashCode4, 31) + (aodParams == null ? 0 : aodParams.hashCode())) * 31;
        AodParams aodParams2 = this.pendingManagedDecision;
        if (aodParams2 != null) {
            i = aodParams2.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        Integer num = this.lastStockTranslationX;
        Float f = this.lastStockTranslationY;
        Integer num2 = this.heldTranslationX;
        Float f2 = this.heldTranslationY;
        int i = this.managedStep;
        AodParams aodParams = this.currentManagedDecision;
        Object obj = this.pendingManagedDecision;
        return "ControllerState(lastStockTranslationX=" + ((Object) num) + ", lastStockTranslationY=" + ((Object) f) + ", heldTranslationX=" + ((Object) num2) + ", heldTranslationY=" + ((Object) f2) + ", managedStep=" + i + ", currentManagedDecision=" + aodParams + ", pendingManagedDecision=" + obj + ")";
    }
}
