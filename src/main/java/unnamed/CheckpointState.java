/*
 * Extends SuspendBase with a DragEvent reference and a long position.
 */
package unnamed;

public final class CheckpointState extends SuspendBase {
    public DragEvent owner;
    public long position;
}
