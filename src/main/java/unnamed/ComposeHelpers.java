/*
 * Holds Compose marker objects as constants for Java callers. emptyMarker and its two aliases are
 * one and the same object, so an identity check against any of them matches an unfilled remembered
 * slot; EMPTY is a separate EmptyMarker2 instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Compose values that the decompiled composables read under invented names (several helpers add
 * members here).
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** Composer.Companion.Empty: the marker of a slot that holds no remembered value yet. */
    public static final Object emptyMarker = Composer.Companion.getEmpty();

    /** Same as {@link #emptyMarker}. */
    public static final Object a = emptyMarker;

    /** Same as {@link #emptyMarker}. */
    public static final Object EMPTY_SLOT = emptyMarker;

    /**
     * Composer.Empty as the surface panels (ContentSettingsPage) compare it: their composer handle
     * (com.eza.hyperglow.ui.panel.Composer) reads a slot never written as this marker.
     */
    public static final EmptyMarker2 EMPTY = new EmptyMarker2(-1);
}
