package unnamed;

/** Context a change-list Stage runs in; no caller reads a member of it. */
public interface StageContext {
}
