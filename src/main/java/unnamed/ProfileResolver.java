/*
 * Instances carry only kind, fixed at construction, and have no behaviour. Equality is by
 * identity, so two instances with the same kind are still different objects.
 */
package unnamed;

/**
 * An object merged from several small singletons: kind says which one an instance stands for
 * (SizeTokens' SMALL and LARGE, StateHolder's resolver, the shared {@link #instance}).
 */
public final class ProfileResolver {
    /** The shared instance ArrayMapIterator creates on first use. */
    public static ProfileResolver instance;

    public final int kind;

    public ProfileResolver(int kind) {
        this.kind = kind;
    }
}
