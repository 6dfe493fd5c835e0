package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final MotionEventClassifier defaultPointerModifier = new MotionEventClassifier(EmptyLists.EMPTY, null);

    public static final ModifierChain withPointerHandler(ModifierChain modifier, Object key, PointerInputEventHandler handler) {
        // Chains a new element onto the given modifier; key and handler pass through as given.
        return modifier.chain(new PointerHandlerElement(key, null, handler, 6));
    }
}
