package unnamed;

/** The screen state that the settings observers (ObserverTask) update. */
public interface UiState {

    /** Takes a new value of the given kind (1 or 2) from the observed source. */
    void update(int kind, Object value);
}
