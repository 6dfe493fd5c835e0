package unnamed;

/** What SourceTracker's subclasses take in update; no first-commit line shows its members. */
public interface SourceUpdate {
}
