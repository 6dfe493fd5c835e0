package unnamed;

/**
 * Holds an int value tied to a time. Copies always produce another TimedIntValue.
 */
public final class TimedIntValue extends VersionedRecord {
   public int value;

   public TimedIntValue(long time, int value) {
      super(time);
      this.value = value;
   }

   /**
    * Assumes other is a TimedIntValue; any other record type throws ClassCastException.
    */
   @Override
   public final void copyFrom(VersionedRecord other) {
      this.value = ((TimedIntValue)other).value;
   }

   @Override
   public final VersionedRecord copyAtTime(long time) {
      return new TimedIntValue(time, this.value);
   }
}
