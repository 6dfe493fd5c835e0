/*
 * Names the two placements an AOD clock decision can choose between.
 */
package unnamed;

/**
 * Where an AOD placement decision puts SystemUI's own AOD clock: where SystemUI placed it
 * (STOCK), or moved by the module to keep clear of the lyrics (MANAGED).
 */
public enum DisplayMode {
    STOCK,
    MANAGED
}
