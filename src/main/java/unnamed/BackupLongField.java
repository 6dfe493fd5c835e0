/*
 * Value pair of a string key and a CurveFunctionsCallback reader. equals and hashCode both use the
 * two fields, so fields that compare equal also hash equal.
 */
package unnamed;

public final class BackupLongField {

    public String key;
    public CurveFunctionsCallback reader;

    /** Returns whether another field has the same key and reader. */
    @Override
    public final boolean equals(Object other) {
        // A reference to the same object is equal at once. Otherwise only another BackupLongField
        // with an equal key and an equal reader matches. A null key or reader on this instance
        // throws NullPointerException.
        if (this != other) {
            if (other instanceof BackupLongField) {
                BackupLongField otherField = (BackupLongField) other;
                if (key.equals(otherField.key) && reader.equals(otherField.reader)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** Combines the hashes of the key and the reader. */
    @Override
    public final int hashCode() {
        // Key hash times 31 plus reader hash, wrapping on int overflow.
        return key.hashCode() * 31 + reader.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BackupLongField(key=");
        builder.append(key);
        builder.append(", read=");
        builder.append(reader);
        builder.append(')');
        return builder.toString();
    }
}
