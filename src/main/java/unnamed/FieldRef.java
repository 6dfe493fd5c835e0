/*
 * Mutable holder for one dex field's descriptor string.
 */
package unnamed;

/** A field of a dex file named by its descriptor (UsingFieldData.field). */
public final class FieldRef {
    public String descriptor;
}
