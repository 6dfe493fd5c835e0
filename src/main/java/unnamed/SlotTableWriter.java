package unnamed;

/** The slot-table writer handed to a ChangeOperation; no caller reads a member of it. */
public interface SlotTableWriter {
}
