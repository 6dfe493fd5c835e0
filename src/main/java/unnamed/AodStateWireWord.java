/*
 * Immutable record of one word with its text, its romanized form, start and end times in
 * milliseconds, a flag for a boundary after it, and a start-end range of source positions;
 * equality, hashing and the text form all cover these seven fields.
 */
package unnamed;

public final class AodStateWireWord {
    public final String text;
    public final String romanized;
    public final long startMs;
    public final long endMs;
    public final boolean boundaryAfter;
    public final int sourceStart;
    public final int sourceEnd;

    public AodStateWireWord(String str, String str2, long j, long j2, boolean z, int i, int i2) {
        // text and romanized must be non-null; getClass throws NullPointerException on either
        // before any field is set.
        str.getClass();
        str2.getClass();
        this.text = str;
        this.romanized = str2;
        this.startMs = j;
        this.endMs = j2;
        this.boundaryAfter = z;
        this.sourceStart = i;
        this.sourceEnd = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AodStateWireWord)) {
            return false;
        }
        AodStateWireWord aodStateWireWord = (AodStateWireWord) obj;
        if (!StringUtils.areEqual(this.text, aodStateWireWord.text)) {
            return false;
        }
        if (!StringUtils.areEqual(this.romanized, aodStateWireWord.romanized)) {
            return false;
        }
        // Times are compared exactly as longs, so two words with the same text but shifted timing
        // are not equal.
        if (this.startMs != aodStateWireWord.startMs) {
            return false;
        }
        if (this.endMs != aodStateWireWord.endMs) {
            return false;
        }
        if (this.boundaryAfter != aodStateWireWord.boundaryAfter) {
            return false;
        }
        if (this.sourceStart != aodStateWireWord.sourceStart) {
            return false;
        }
        return this.sourceEnd == aodStateWireWord.sourceEnd;
    }

    public final int hashCode() {
        // Starts from the text hash, folds in romanized, both times, the flag and sourceStart,
        // then adds sourceEnd; calling text.hashCode relies on the constructor's non-null check.
        return Integer.hashCode(this.sourceEnd) + HashUtils.combineInt(this.sourceStart, HashUtils.combineBoolean(HashUtils.combineLong(this.endMs, HashUtils.combineLong(this.startMs, HashUtils.combineString(this.text.hashCode() * 31, 31, this.romanized), 31), 31), 31, this.boundaryAfter), 31);
    }

    public final String toString() {
        // Output reads AodStateWireWord(text=..., romanized=..., startMs=..., ...) with the fields
        // in declaration order.
        StringBuilder sbO = HashUtils.startWithStrings("AodStateWireWord(text=", this.text, ", romanized=", this.romanized, ", startMs=");
        sbO.append(this.startMs);
        HashUtils.appendLongField(sbO, ", endMs=", this.endMs, ", boundaryAfter=");
        sbO.append(this.boundaryAfter);
        sbO.append(", sourceStart=");
        sbO.append(this.sourceStart);
        sbO.append(", sourceEnd=");
        sbO.append(this.sourceEnd);
        sbO.append(")");
        return sbO.toString();
    }
}
