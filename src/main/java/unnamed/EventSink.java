package unnamed;

public interface EventSink extends EventSource {
    /**
     * Does nothing by default, so implementations need only handleEvent.
     */
    default void onReset() {
    }

    void handleEvent(Event event);
}
