/*
 * Value record of one pointer's state during an input event: identity, time, positions, press and
 * hover flags, pressure, type, history and gesture deltas. Equality compares every field, using
 * the offset helper for the position-like longs and Float.compare for the floats. Hashing folds
 * the same fields with a multiplier of 31, and toString formats ids, offsets and the type through
 * their helpers.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public long id;
    public long uptime;
    public long positionOnScreen;
    public long position;
    public boolean down;
    public float pressure;
    public int type;
    public boolean activeHover;
    /**
     * Raw list whose contents take part in equals and hashCode, so it must be non-null whenever
     * either is called.
     */
    public ArrayList historical;
    public long scrollDelta;
    public float scaleGestureFactor;
    public long panGestureOffset;
    public long originalEventPosition;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) other;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==. Fields
        // are checked in declaration order, and the first mismatch stops the comparison.
        return LongUtils.longEquals(this.id, pointerInputEventData.id) && this.uptime == pointerInputEventData.uptime && OffsetUtils.equalsPacked(this.positionOnScreen, pointerInputEventData.positionOnScreen) && OffsetUtils.equalsPacked(this.position, pointerInputEventData.position) && this.down == pointerInputEventData.down && Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && this.type == pointerInputEventData.type && this.activeHover == pointerInputEventData.activeHover && this.historical.equals(pointerInputEventData.historical) && OffsetUtils.equalsPacked(this.scrollDelta, pointerInputEventData.scrollDelta) && Float.compare(this.scaleGestureFactor, pointerInputEventData.scaleGestureFactor) == 0 && OffsetUtils.equalsPacked(this.panGestureOffset, pointerInputEventData.panGestureOffset) && OffsetUtils.equalsPacked(this.originalEventPosition, pointerInputEventData.originalEventPosition);
    }

    @Override
    public final int hashCode() {
        // The running hash is threaded through the helpers with 31, in the same field order equals
        // uses. The list step adds its hash and then multiplies by 31, and the final position hash
        // is added without a further multiply.
        int hash = Long.hashCode(this.id) * 31;
        int h = HashUtils.combineLong(this.uptime, hash, 31);
        int h2 = HashUtils.combineLong(this.positionOnScreen, h, 31);
        int h3 = HashUtils.combineBoolean(HashUtils.combineLong(this.position, h2, 31), 31, this.down);
        int h4 = HashUtils.combineFloat(this.pressure, h3, 31);
        int h5 = HashUtils.combineBoolean(HashUtils.combineInt(this.type, h4, 31), 31, this.activeHover);
        int h6 = (this.historical.hashCode() + h5) * 31;
        int h7 = HashUtils.combineLong(this.scrollDelta, h6, 31);
        int h8 = HashUtils.combineFloat(this.scaleGestureFactor, h7, 31);
        int h9 = HashUtils.combineLong(this.panGestureOffset, h8, 31);
        return Long.hashCode(this.originalEventPosition) + h9;
    }

    @Override
    public final String toString() {
        // Ids and position-like longs go through formatters so they print readably rather than as
        // raw long values.
        String idText = LongUtils.idToString(this.id);
        long uptime = this.uptime;
        String positionOnScreenText = OffsetUtils.toText(this.positionOnScreen);
        String positionText = OffsetUtils.toText(this.position);
        boolean down = this.down;
        float pressure = this.pressure;
        int type = this.type;
        boolean activeHover = this.activeHover;
        ArrayList historical = this.historical;
        return "PointerInputEventData(id=" + idText + ", uptime=" + uptime + ", positionOnScreen=" + positionOnScreenText + ", position=" + positionText + ", down=" + down + ", pressure=" + pressure + ", type=" + PointerTypes.toString(type) + ", activeHover=" + activeHover + ", historical=" + historical + ", scrollDelta=" + OffsetUtils.toText(this.scrollDelta) + ", scaleGestureFactor=" + this.scaleGestureFactor + ", panGestureOffset=" + OffsetUtils.toText(this.panGestureOffset) + ", originalEventPosition=" + OffsetUtils.toText(this.originalEventPosition) + ")";
    }
}
