/*
 * Value key for one lyric line transition, made of a track generation, a line start time, an
 * optional second start time and the matching source row ordinals. equals and hashCode together
 * follow the usual contract, so equal keys always hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value key. Two keys are equal only when all five fields match. The nullable fields are compared
 * with Intrinsics.areEqual.
 */
public final class LineTransitionKey {
   public long trackGeneration;
   public long lineStartMs;
   public Long secondStartMs;
   public int sourceRowOrdinal;
   public Integer secondSourceRowOrdinal;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LineTransitionKey)) {
         return false;
      }
      LineTransitionKey key = (LineTransitionKey)other;
      // Fields are compared in declaration order, and the first mismatch returns false.
      if (this.trackGeneration != key.trackGeneration) {
         return false;
      }
      if (this.lineStartMs != key.lineStartMs) {
         return false;
      }
      if (!Intrinsics.areEqual(this.secondStartMs, key.secondStartMs)) {
         return false;
      }
      if (this.sourceRowOrdinal != key.sourceRowOrdinal) {
         return false;
      }
      if (!Intrinsics.areEqual(this.secondSourceRowOrdinal, key.secondSourceRowOrdinal)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Polynomial hash with multiplier 31 over all five fields; a null Long or Integer
      // contributes 0, so a null and a value whose hash is 0 (such as Long 0) collide but still
      // differ in equals.
      int result = Long.hashCode(this.trackGeneration) * 31;
      int mixed = HashUtils.mixLong(this.lineStartMs, result, 31);
      Long secondStart = this.secondStartMs;
      int withSecondStart = (mixed + (secondStart == null ? 0 : secondStart.hashCode())) * 31;
      int withRow = HashUtils.mixInt(this.sourceRowOrdinal, withSecondStart, 31);
      Integer secondRow = this.secondSourceRowOrdinal;
      // The last field is added without a trailing multiply.
      return withRow + (secondRow != null ? secondRow.hashCode() : 0);
   }

   @Override
   public final String toString() {
      long trackGeneration = this.trackGeneration;
      long lineStartMs = this.lineStartMs;
      Long secondStartMs = this.secondStartMs;
      int sourceRowOrdinal = this.sourceRowOrdinal;
      Integer secondSourceRowOrdinal = this.secondSourceRowOrdinal;
      // The printed name is AodLineTransitionKey rather than the class name.
      StringBuilder builder = new StringBuilder("AodLineTransitionKey(trackGeneration=");
      builder.append(trackGeneration);
      builder.append(", lineStartMs=");
      builder.append(lineStartMs);
      builder.append(", secondStartMs=");
      builder.append(secondStartMs);
      builder.append(", sourceRowOrdinal=");
      builder.append(sourceRowOrdinal);
      builder.append(", secondSourceRowOrdinal=");
      builder.append(secondSourceRowOrdinal);
      builder.append(")");
      return builder.toString();
   }
}
