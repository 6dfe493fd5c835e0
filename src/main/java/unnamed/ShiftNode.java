/*
 * A plain mutable holder for an offset node's two settings; offsetProvider starts null and
 * useLayer starts false until assigned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Offset layout node: offsetProvider gives the IntOffset (in px) for a placement scope, and
 * useLayer picks relative (layout-direction aware) placement.
 */
public final class ShiftNode {
    public Function1<Object, Object> offsetProvider;
    public boolean useLayer;
}
