package unnamed;

/** Something that supplies a density and font scale (Compose's Density). */
public interface DensityProvider extends androidx.compose.ui.unit.Density {
}
