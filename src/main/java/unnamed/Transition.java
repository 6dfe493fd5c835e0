/*
 * A serializable value with value equality: equals and hashCode use all three fields, and the
 * companion gets its serializer from ModelJsonSerializer for this class.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Hand-off transition of one surface (the seamless AOD and lockscreen linkage): its duration in
 * milliseconds (150 to 600, default 320), a style and an easing name. Stored in a surface profile
 * of the customization document and copied into the compiled profile.
 */
public class Transition {
    public static final Companion Companion = new Companion();

    public int durationMs;
    public String style;
    public String easing;

    /**
     * Stores durationMs as given; this constructor does not check the 150 to 600 range.
     */
    public Transition(int durationMs, String style, String easing) {
        this.durationMs = durationMs;
        this.style = style;
        this.easing = easing;
    }

    /** The default transition: 320 ms, "crossfade", "standard". */
    public Transition() {
        this(320, "crossfade", "standard");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Transition)) {
            return false;
        }
        Transition that = (Transition) other;
        return durationMs == that.durationMs && StringUtils.areEqual(style, that.style)
                && StringUtils.areEqual(easing, that.easing);
    }

    @Override
    public int hashCode() {
        // Folds durationMs, style and easing through HashUtils.hashString, with a null easing
        // hashed as the empty string, so transitions that equals accepts get equal hashes.
        return HashUtils.hashString(HashUtils.hashString(Integer.hashCode(durationMs) * 31, 31, style), 1, easing == null ? "" : easing);
    }

    @Override
    public String toString() {
        return "Transition(durationMs=" + durationMs + ", style=" + style + ", easing=" + easing + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call asks ModelJsonSerializer for the serializer of Transition.
         */
        public KSerializer serializer() {
            return ModelJsonSerializer.of(Transition.class);
        }
    }
}
