package unnamed;

public final class CounterHandle {
    public Object target;
    public final int kind;

    public CounterHandle(int kind) {
        this.kind = kind;
    }

    public final void decrement() {
        // kind 0 treats target as ComposerHandle and updates activeCount; any other kind treats it as ObserverScopeMap and
        // updates count. A target of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                ((ComposerHandle) target).activeCount--;
                return;
            default:
                ((ObserverScopeMap) target).count--;
                return;
        }
    }

    public final void increment() {
        switch (kind) {
            case 0:
                ((ComposerHandle) target).activeCount++;
                return;
            default:
                ((ObserverScopeMap) target).count++;
                return;
        }
    }
}
