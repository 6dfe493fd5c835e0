/*
 * Two layout directions, left-to-right and right-to-left, compared by constant.
 */
package unnamed;

/** Layout direction as the decompiled code compares it. */
public enum LayoutDirectionValue {
    Ltr,
    Rtl
}
