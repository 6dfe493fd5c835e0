package unnamed;

import java.util.function.Consumer;

/** A source of settings values that the settings observers (ObserverTask kinds 1 and 2) follow. */
public interface DataSource {

    /** Calls listener with each value of the given kind (1 or 2) as it changes. */
    void observe(int kind, Consumer<Object> listener);
}
