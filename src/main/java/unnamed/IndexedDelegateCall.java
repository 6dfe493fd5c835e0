/*
 * A one-argument lambda that casts its argument to IndexedCallTarget and calls S0 with the stored
 * index. Every kind value takes the same call. The constructor takes index before kind.
 */
package unnamed;

public final class IndexedDelegateCall extends kotlin.jvm.internal.Lambda<Object> implements AnimationParams {
    public final int kind;
    public final int index;

    public IndexedDelegateCall(int index, int kind) {
        super(1);
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o) {
        int kind = this.kind;
        int n = this.index;
        switch (kind) {
            case 0:
                return ((IndexedCallTarget) o).S0(n);
            case 1:
                return ((IndexedCallTarget) o).S0(n);
            case 2:
                return ((IndexedCallTarget) o).S0(n);
            default:
                return ((IndexedCallTarget) o).S0(n);
        }
    }
}
