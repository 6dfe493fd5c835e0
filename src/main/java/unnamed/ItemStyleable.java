package unnamed;

import com.eza.hyperglow.R;

/** The attribute arrays ColorStateListParser reads: androidx.core's ColorStateListItem styleable. */
public final class ItemStyleable {
    private ItemStyleable() {
    }

    public static final int[] COLOR_STATE_LIST_ITEM = R.styleable.ColorStateListItem;
}
