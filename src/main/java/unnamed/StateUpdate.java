/*
 * Abstract base of an applied state message. Subclasses supply the user, revision and stamp that
 * commitUpdate checks before it applies the message.
 */
package unnamed;

/**
 * A state message turned into what commitUpdate applies to LyricsBinder (a new snapshot or a
 * keepalive), with the user, revision and stamp it is checked by.
 */
public abstract class StateUpdate {
    public abstract int getUser();

    public abstract long getRevision();

    public abstract long getStamp();
}
