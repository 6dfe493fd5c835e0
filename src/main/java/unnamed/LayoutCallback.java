/*
 * Callback taking density, offsets, a threshold lambda and placeable data.
 */
package unnamed;

public interface LayoutCallback {
    Object onLayout(LayoutDensity density, Float offset, Float restingValue, UnaryLambda visibilityThreshold, LayoutPlaceableData placeableData);
}
