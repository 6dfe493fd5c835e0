package unnamed;

public interface LayoutCallback {
    /**
     * offset and restingValue are boxed Floats, so an implementation may receive null for either.
     */
    Object onLayout(wm1 density, Float offset, Float restingValue, qc0 visibilityThreshold, rs1 placeableData);
}
