package unnamed;

/**
 * Marks the objects that run the diagnostic capture check
 * ({@code SurfaceCustomizer.runCaptureCheck}); T is the check's result type on completion.
 */
public interface CaptureRunner<T> {
}
