/*
 * Two-argument function reference naming CollectionUtils2.min; invoke truncates both Number
 * arguments to int and returns their boxed minimum, so invoke(7, 3) returns 3.
 */
package unnamed;

public final class IntMinFunction extends CallableReference implements ComposableBody {
    public static final IntMinFunction MIN_INSTANCE = new IntMinFunction(2, CollectionUtils2.class, "min", "min(II)I", 1);

    public IntMinFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
