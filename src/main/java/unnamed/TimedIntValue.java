/*
 * Snapshot state record holding one int. create copies the value into a new record for a given
 * snapshot id, and assign copies another record's value into this one.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

public final class TimedIntValue extends StateRecord {
   public int value;

   public TimedIntValue(long time, int value) {
      super(time);
      this.value = value;
   }

   @Override
   public final void assign(StateRecord other) {
      this.value = ((TimedIntValue)other).value;
   }

   @Override
   public final StateRecord create(long time) {
      return new TimedIntValue(time, this.value);
   }

   @Override
   public final StateRecord create() {
      // The no-argument form uses the current snapshot's id.
      return create(SnapshotKt.currentSnapshot().getSnapshotId());
   }
}
