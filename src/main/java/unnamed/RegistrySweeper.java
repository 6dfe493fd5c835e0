/*
 * Observer whose c call removes each listed entry's observer from the observers set and then calls
 * c on it; its d and e calls do nothing.
 */
package unnamed;

import java.util.Set;

public final class RegistrySweeper implements ThreePhaseObserver {
    public ObjectSlotList entryList;
    public Set observers;

    @Override
    public void c() {
        ObjectSlotList eventRegistry = this.entryList;
        Object[] holders = eventRegistry.d;
        int holderCount = eventRegistry.f;
        for (int i = 0; i < holderCount; i++) {
            ThreePhaseObserver fieldObserver = ((ObserverEntry) holders[i]).a;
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
