/*
 * A 128-bit identifier stored as two longs. Ordering compares the high half unsigned, then the low
 * half unsigned. The hash XORs the two halves. toString writes the 36-character hyphenated text
 * form.
 */
package unnamed;

import java.io.Serializable;
import kotlin.text.Charsets;
import kotlin.uuid.UuidKt;

public final class Uuid implements Comparable, Serializable {
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(long j, long j2) {
        this.mostSigBits = j;
        this.leastSigBits = j2;
    }

    @Override
    public final int compareTo(Object obj) {
        Uuid uuid = (Uuid) obj;
        uuid.getClass();
        long j = uuid.mostSigBits;
        // An unsigned compare makes a negative half such as -1 sort after 1, matching byte-wise
        // order rather than signed long order.
        return this.mostSigBits != j ? Long.compareUnsigned(this.mostSigBits, j) : Long.compareUnsigned(this.leastSigBits, uuid.leastSigBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        return this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits;
    }

    @Override
    public final int hashCode() {
        // XOR folds both halves into one long, so two values whose halves are swapped get the same
        // hash.
        return Long.hashCode(this.mostSigBits ^ this.leastSigBits);
    }

    @Override
    public final String toString() {
        // 36 characters: 32 hexadecimal digits plus four separators.
        byte[] bArr = new byte[36];
        UuidKt.formatBytesIntoCommonImpl(this.mostSigBits, bArr, 0, 0, 4);
        // Separators sit at indices 8, 13 and 18; the groups between them take bytes 0 to 4, 4 to
        // 6 and 6 to 8 of the high half, giving 8, 4 and 4 digits.
        bArr[8] = 45;
        UuidKt.formatBytesIntoCommonImpl(this.mostSigBits, bArr, 9, 4, 6);
        bArr[13] = 45;
        UuidKt.formatBytesIntoCommonImpl(this.mostSigBits, bArr, 14, 6, 8);
        bArr[18] = 45;
        // The low half is written as bytes 0 to 2, then, after the separator at 23, bytes 2 to 8,
        // giving the final groups of 4 and 12 digits.
        UuidKt.formatBytesIntoCommonImpl(this.leastSigBits, bArr, 19, 0, 2);
        bArr[23] = 45;
        UuidKt.formatBytesIntoCommonImpl(this.leastSigBits, bArr, 24, 2, 8);
        // Every byte written is ASCII, so UTF-8 decoding maps each byte to exactly one character.
        return new String(bArr, Charsets.UTF_8);
    }
}
