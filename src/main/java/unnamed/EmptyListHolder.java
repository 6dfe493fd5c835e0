package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/** Shared members called under this name (several helpers add members here). */
public final class EmptyListHolder {
    /** The shared empty, read-only list (Kotlin's EmptyList). */
    public static final List EMPTY = EmptyList.INSTANCE;

    private EmptyListHolder() {
    }

    /** The same shared empty list as {@link #EMPTY}. */
    public static final List INSTANCE = EmptyList.INSTANCE;

    /**
     * A copy of dimensions whose palette maps key to color; every other field is kept (mask
     * 0xF7FFFFFF replaces only the palette, bit 27).
     */
    public static Dimensions withColor(Dimensions dimensions, String key, String color) {
        java.util.Map<String, String> palette = new java.util.LinkedHashMap<>();
        if (dimensions.palette != null) {
            palette.putAll(dimensions.palette);
        }
        palette.put(key, color);
        return Dimensions.copy$default(dimensions, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, palette, null, null, 0.0f, 0xF7FFFFFF);
    }
}
