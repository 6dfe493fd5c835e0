/*
 * anchorCoordinates is Compose snapshot state with structural equality, so writing a value equal
 * to the current one does not recompose its readers.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** The owner of a context menu (Compose foundation): the layout coordinates of its anchor once placed. */
public class MenuController {
    public final MutableState anchorCoordinates = SnapshotStateKt.mutableStateOf(null,
            SnapshotStateKt.structuralEqualityPolicy());
}
