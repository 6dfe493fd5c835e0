/*
 * Base for collecting source-location frames, keeping them in an untyped items field whose content
 * depends on the constructor. findSource walks a tree of group source information depth first to
 * find a target anchor and adds one frame per group on the way back out. Subclasses supply the
 * node, prepare, update, finish and reset steps.
 */
package unnamed;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.composer.GroupSourceInformation;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;

import java.util.ArrayList;

import org.luckypray.dexkit.DexKitBridge;

public abstract class SourceTracker {
    public Object items;

    public static long pack(int high, int low) {
        // Packs two ints into one long, with high in the top 32 bits and low masked as unsigned in
        // the bottom 32; pack(1, -1) gives 0x1FFFFFFFF.
        return (low & 0xFFFFFFFFL) | (long) high << 32;
    }

    /**
     * Mode 2 stores a plain object and every other mode stores an ArrayList; addEntry casts items,
     * so it needs the list form.
     */
    public SourceTracker(int mode) {
        switch (mode) {
            case 2:
                this.items = new Object();
                return;
            default:
                this.items = new ArrayList<>();
                return;
        }
    }

    /**
     * Keeps only the bridge, and both ints are ignored.
     */
    public SourceTracker(DexKitBridge bridge, int first, int second) {
        this.items = bridge;
    }

    /**
     * Leaves items null.
     */
    public SourceTracker() {
    }

    /**
     * A group with no children counts as a match whatever the target and adds a frame with the
     * given event. An anchor matched by identity, and each enclosing group on the path, adds a
     * frame with event 0, innermost first. A false result means the target is not under this
     * group.
     */
    public boolean findSource(int event, GroupSourceInformation info, Object target) {
        ArrayList children = info.getGroups();
        if (children == null) {
            addEntry(event, info, null);
            return true;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Object component = children.get(i);
            if (component instanceof Anchor) {
                if (component == target) {
                    addEntry(0, info, component);
                    return true;
                }
            } else {
                if (!(component instanceof GroupSourceInformation)) {
                    // Any child that is neither a Anchor nor a GroupSourceInformation is rejected.
                    CurveFunctions.throwIllegalStateWith(component, "Unexpected child source info ");
                    return false;
                }
                if (findSource(event, (GroupSourceInformation) component, target)) {
                    addEntry(0, info, component);
                    return true;
                }
            }
        }
        return false;
    }

    public void addEntry(int event, GroupSourceInformation info, Object target) {
        // Only the event is kept in the frame; info and target are not used here.
        ComposeStackTraceFrame si = new ComposeStackTraceFrame(event, null, null);
        ((ArrayList) this.items).add(si);
    }

    public void addIfMatches(int event, Object parent, GroupSourceInformation info, Object target) {
        // Adds a frame only when parent equals the shared empty marker, compared null-safely; any
        // other parent is ignored.
        if (!StringUtils.nullSafeEquals(parent, ComposeHelpers.emptyMarker)) {
            return;
        }
        addEntry(event, info, null);
    }

    public abstract void createNode(SampleSource sample);

    public abstract void finish();

    public abstract AnimationParams prepare(SampleSource sample);

    public abstract void reset();

    public abstract void update(SourceUpdate update);
}
