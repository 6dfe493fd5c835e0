package unnamed;

/** Base of the link annotations of annotated text ({@link ClickableLinkAnnotation}). */
public abstract class LinkAnnotationBase {
}
