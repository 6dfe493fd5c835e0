/*
 * Holds one shared StyleSpec, created when the class loads; the private constructor allows no
 * instances.
 */
package unnamed;

/**
 * Holder of the shared default StyleSpec.
 */
public final class StyleSpecs {
    public static final StyleSpec defaultSpec = new StyleSpec();

    private StyleSpecs() {
    }
}
