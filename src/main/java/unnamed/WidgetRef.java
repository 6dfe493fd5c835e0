/*
 * A mutable, serializable widget entry with value equality on id and weight; Companion.serializer
 * returns the serializer that ModelJsonSerializer builds for this class.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * One widget placed on a surface ("lyrics", "metadata", "media_progress"...) with its size weight.
 */
public final class WidgetRef {
    public static final Companion Companion = new Companion();

    public String id;
    public int weight;

    public WidgetRef(String id, int weight) {
        this.id = id;
        this.weight = weight;
    }

    public WidgetRef() {
        // The no-argument form gives the lyrics widget at weight 14.
        this("lyrics", 14);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetRef)) {
            return false;
        }
        WidgetRef that = (WidgetRef) other;
        return weight == that.weight && StringUtils.areEqual(id, that.id);
    }

    @Override
    public int hashCode() {
        // The weight is added to HashUtils' value for the id, so an equal id and weight give equal
        // hashes, as equals requires.
        return HashUtils.hashString(0, 31, id) + weight;
    }

    @Override
    public String toString() {
        return "WidgetRef(id=" + id + ", weight=" + weight + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer serializer() {
            return ModelJsonSerializer.of(WidgetRef.class);
        }
    }
}
