package unnamed;

/**
 * The default window style spec that WindowStyleConfig reads; no caller reads a member of it.
 */
public final class StyleSpec {
}
