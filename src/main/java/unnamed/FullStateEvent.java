/*
 * A mutable value record: revision() and getTimestamp() expose revision and stamp to StateEvent
 * readers. equals, hashCode and toString cover all seven fields, with details compared through
 * StringUtils.areEqual.
 */
package unnamed;

/**
 * A full AOD state message: the projected display state as it goes over the wire (details, an
 * AodStateWireSnapshot) with the revision and stamp it
 * was published under, the Android user it is for, and its visibility, playback flag and elapsed
 * sample time. The bridge publishes it (StateBroadcaster) and the module decodes it from the state
 * Bundle (StateLookup.inspect, kind "full").
 */
public final class FullStateEvent implements StateEvent {
    public long revision;
    public int user;
    public long stamp;
    public boolean active;
    public boolean visible;
    public long elapsed;
    public AodStateWireSnapshot details;

    @Override
    public long revision() {
        return revision;
    }

    @Override
    public long getTimestamp() {
        return stamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof FullStateEvent)) {
            return false;
        }
        FullStateEvent o = (FullStateEvent) other;
        return revision == o.revision && user == o.user && stamp == o.stamp && active == o.active
                && visible == o.visible && elapsed == o.elapsed && StringUtils.areEqual(details, o.details);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the seven fields into an array and hashes it, with a null details
        // counting as 0. The fields are public and mutable, so an event must not change while it
        // is a key in a hash-based collection.
        return java.util.Objects.hash(revision, user, stamp, active, visible, elapsed, details);
    }

    @Override
    public String toString() {
        return "FullStateEvent(revision=" + revision + ", user=" + user + ", stamp=" + stamp + ", active=" + active
                + ", visible=" + visible + ", elapsed=" + elapsed + ", details=" + details + ")";
    }
}
