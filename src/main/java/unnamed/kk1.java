package unnamed;

/** Row-scope modifiers as the decompiled bodies call them. */
public final class kk1 {
    private kk1() {
    }

    /** Modifier.weight(1f) in a Row (see {@link ModifierFactory#c()}). */
    public static k11 c() {
        return new k11(ModifierFactory.c());
    }
}
