/*
 * Abstract state bag with three one-method callback interfaces. A key event goes through
 * KeyMapping.j to a TextKeyCommand, edits reach the field through a(), and a new value leaves
 * through ValueSink.i. Fields h and i start as fresh instances for each handler; the other fields
 * are set from outside before use.
 */
package unnamed;

import android.view.KeyEvent;
import java.util.List;

/**
 * A text field's key input (Compose's TextFieldKeyInput): its state, value, editability, selection
 * state, offset mapping, dead-key combiner, key mapping and value-change callback.
 */
public abstract class TextFieldKeyHandler {
    /** The text field state: its layout state. */
    public LayoutSource a;
    public TextFieldValueModel c;
    public boolean d;
    public PreparedSelectionState f;
    public OffsetMappingHandle g;
    /**
     * Created per handler, so undo-step state is never shared between two fields.
     */
    public UndoFlag h = new UndoFlag();
    public DeadKeyBuffer i = new DeadKeyBuffer();
    public KeyMapping j;
    public ValueSink k;

    /** Applies edit commands to the field. */
    public abstract void a(List commands);

    /** Gives a text field's layout state. */
    public interface LayoutSource {
        TextLayoutResultHolder d();
    }

    /** Maps a key event to a key command, or null. */
    public interface KeyMapping {
        TextKeyCommand j(KeyEvent event);
    }

    /** Takes a new text field value. */
    public interface ValueSink {
        Object i(Object value);
    }

    /** Set after a key command ran ({@code e}), so the next edit starts a new undo step. */
    public static final class UndoFlag {
        public boolean e;
    }
}
