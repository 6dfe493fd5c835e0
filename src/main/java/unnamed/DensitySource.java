/*
 * Its one method, source, hands out the Density that a draw cache should use.
 */
package unnamed;

/** Where a draw cache reads the current density from (Compose's BuildDrawCacheParams). */
public interface DensitySource {
    androidx.compose.ui.unit.Density source();
}
