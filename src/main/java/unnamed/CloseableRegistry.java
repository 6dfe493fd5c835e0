package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Closeables and callbacks registered on a scope (ReleaseTask kind 0): closeables are closed first
 * (AutoCloseable, or ExecutorService shut down), then the callbacks run in order.
 */
public final class CloseableRegistry {
    public final ArrayList<ReleaseCallback> callbacks = new ArrayList<>();
    /**
     * Copy-on-write, so closeables can be added while another thread iterates the list to close
     * them; callbacks use a plain ArrayList.
     */
    public final CopyOnWriteArrayList<Object> closeables = new CopyOnWriteArrayList<>();
}
