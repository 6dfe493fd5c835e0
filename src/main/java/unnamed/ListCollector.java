/*
 * MeasureScope extension adding collectList, which maps a composable block and a key to a List.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import java.util.List;

public abstract interface ListCollector extends MeasureScope {

   List collectList(ComposableBody block, Object key);
}
