package unnamed;

/** A node that NodeCollector stores; no caller reads a member of it. */
public interface NodeData {
}
