/*
 * Transform step that calls the transform callback with the input, ignores its result and returns
 * the same input object.
 */
package unnamed;

public final class TransformWrapper extends TransformBase {
    public AnimationParams transform;

    @Override
    public final TransformInput applyTransform(final TransformInput transformInput) {
        transform.invoke(transformInput);
        return transformInput;
    }
}
