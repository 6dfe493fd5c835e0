package unnamed;

import java.util.Set;

public final class RegistrySweeper implements vi1 {
    public o31 entryList;
    public Set observers;

    @Override
    public void c() {
        o31 eventRegistry = this.entryList;
        Object[] holders = eventRegistry.d;
        int holderCount = eventRegistry.f;
        // Only the first f slots of d are visited. Each observer leaves observers before its own
        // c() runs.
        for (int i = 0; i < holderCount; i++) {
            vi1 fieldObserver = ((qd0) holders[i]).a;
            this.observers.remove(fieldObserver);
            fieldObserver.c();
        }
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
