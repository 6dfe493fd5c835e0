/*
 * A link annotation whose identity is its tag and optional listener; equals and hashCode use
 * exactly these two fields.
 */
package unnamed;

public final class ClickableLinkAnnotation extends LinkAnnotationBase {
    public String tag;
    public LinkListener listener;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation other = (ClickableLinkAnnotation) obj;
        // tag must be non-null here and in hashCode, or a NullPointerException follows; listener
        // may be null.
        return this.tag.equals(other.tag) && StringUtils.objectsEqual(this.listener, other.listener);
    }

    @Override
    public final int hashCode() {
        int hash = this.tag.hashCode() * 31;
        LinkListener currentListener = this.listener;
        return (hash + (currentListener != null ? currentListener.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // The listener is left out of the text.
        return "LinkAnnotation.Clickable(tag=" + this.tag + ')';
    }
}
