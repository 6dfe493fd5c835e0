/*
 * A holder with one public mutable field, params, which starts as null.
 */
package unnamed;

/** Holds the placement decision one AOD clock call ends with (null: the call runs unchanged). */
public final class ParamsHolder {
    public AodParams params;
}
