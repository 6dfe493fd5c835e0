/*
 * Describes a drag handle: implementers supply start and end positions and a fraction, while size,
 * spacing and thickness fall back to fixed defaults.
 */
package unnamed;

import androidx.compose.ui.geometry.SizeKt;

/** 拖拽手柄规格接口 */
public interface DragHandleSpec {
    default float getMaxSize() { return Float.MAX_VALUE; }
    default float getSpacing() { return 2.0f; }
    default float getThickness() { return 16.0f; }

    default long getHandleSize() {
        return SizeKt.Size(48.0f, 48.0f);
    }

    long getStartPosition();
    long getEndPosition();

    float getFraction();
}
