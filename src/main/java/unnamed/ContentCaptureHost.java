/*
 * Sets out, as public fields and abstract members, the state and steps of a content-capture pass
 * over the Compose semantics tree. Subclasses supply hasChanges, getAppearedIds for the nodes now
 * shown, sendAppearEvents, dispatch to record the shown set for the next comparison, and
 * flushEvents to send buffered events.
 */
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntSet;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.SemanticsNode;

import java.util.List;

/**
 * compose-ui's content-capture manager as its posted change check sees it (private there): the
 * ids shown last time, the events buffered for the capture session, and the bounds listener.
 */
public abstract class ContentCaptureHost {
    /**
     * The Compose view whose semantics tree is captured.
     */
    public AndroidComposeView root;
    /** Ids of the semantics nodes that appeared in the last pass. */
    public MutableIntSet set;
    public List appeared;
    public EventListener listener;
    /** Time stamp of the current semantics snapshot. */
    public long owner;
    /** The root node as it was at the last pass. */
    public Object pending;
    public boolean paused;

    public abstract boolean hasChanges();

    /** The semantics nodes now shown, by id. */
    public abstract IntObjectMap getAppearedIds();

    public abstract void sendAppearEvents(SemanticsNode node, Object previous);

    /** Remembers the nodes now shown as the ones the next pass compares against. */
    public abstract void dispatch(IntObjectMap nodes);

    public abstract void flushEvents();

    /** Receives a signal per change. */
    public interface EventListener {
        void send(Object signal);
    }

    public enum EventType {
        VIEW_APPEAR,
        VIEW_DISAPPEAR
    }

    /** A buffered content-capture event. */
    public static final class Event {
        /**
         * An event holds the semantics node id, the snapshot time, whether the node appeared or
         * disappeared, and an attached structure object.
         */
        public final int id;
        public final long timestamp;
        public final EventType type;
        public final Object structure;

        public Event(int id, long timestamp, EventType type, Object structure) {
            this.id = id;
            this.timestamp = timestamp;
            this.type = type;
            this.structure = structure;
        }
    }
}
