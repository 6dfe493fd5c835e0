package unnamed;

/** Arguments of a change-list Stage; no caller reads a member of it. */
public interface StageArgs {
}
