/*
 * One callback class whose mode selects the behaviour, with every mode reading the shared target
 * flow. Modes 0, 1 and 10 store a StateEntry, mode 2 stores a Boolean, and modes 6, 8 and 9 store
 * a string, mode 9 after truncating it. Modes 4, 5, 11 and the default read a listener or callback
 * from the flow and forward to it. Mode 3 registers a Dismiss action, mode 7 draws a hue slider,
 * and mode 12 returns a disposable action bound to the same flow.
 */
package unnamed;

import android.graphics.Color;

import com.eza.hyperglow.ui.MainActivity;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;

public final class StateActionHandler implements Callback, AnimationParams {
    public final int mode;
    /**
     * The constructor does not assign this field, so it must be set before invoke is called.
     */
    public MutableStateFlow target;

    public StateActionHandler(int mode) {
        this.mode = mode;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object arg) {
        switch (this.mode) {
            // Modes 0, 1 and 10 behave the same way: the incoming StateEntry replaces the flow's
            // value.
            case 0:
                StateEntry entry = (StateEntry) arg;
                MutableStateFlow mutableStateFlow = this.target;
                mutableStateFlow.setValue(entry);
                return Unit.INSTANCE;
            case 1:
                StateEntry value = (StateEntry) arg;
                MutableStateFlow target = this.target;
                target.setValue(value);
                return Unit.INSTANCE;
            case 2:
                Boolean value2 = (Boolean) arg;
                MutableStateFlow target2 = this.target;
                // Unboxing throws NullPointerException on a null Boolean before anything is
                // stored.
                value2.booleanValue();
                target2.setValue(value2);
                return Unit.INSTANCE;
            case 3:
                TextWriter textWriter = (TextWriter) arg;
                textWriter.getClass();
                // The restart action shares this handler's flow. The fence publishes that field
                // before the action is handed to the writer under the Dismiss label.
                RestartAction restartAction = new RestartAction(9);
                restartAction.target = this.target;
                VarHandle.storeStoreFence();
                TextStyleSpan[] textStyleSpans = TextFormatter.spans;
                textWriter.set(ActionKeys.dismiss, new LabeledAction("Dismiss", restartAction));
                return Unit.INSTANCE;
            case 4:
                InputEvent event = (InputEvent) arg;
                // The flow may hold no listener; when it is null the event is dropped and nothing
                // runs.
                AnimationEndListener animationEndListener = (AnimationEndListener) this.target.getValue();
                if (animationEndListener != null) {
                    animationEndListener.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                Float value3 = (Float) arg;
                value3.getClass();
                ((Callback) this.target.getValue()).invoke(value3);
                return Unit.INSTANCE;
            case 6:
                String str = (String) arg;
                int i = MainActivity.DEFAULT_MODE;
                str.getClass();
                this.target.setValue(str);
                return Unit.INSTANCE;
            case 7:
                DrawScope drawScope = (DrawScope) arg;
                drawScope.getClass();
                // Each step is multiplied by 60 degrees and turned into a fully saturated,
                // full-value HSV color; step 3, for example, gives hue 180.
                IndexRange hueSteps = new SliderRange(0, 6, 1);
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(hueSteps, 10));
                Iterator it = hueSteps.iterator();
                while (((IntIterator) it).hasMore) {
                    arrayList.add(PackedColor.box(ColorUtils.fromArgb(Color.HSVToColor(new float[]{((IntIterator) it).nextInt() * 60.0f, 1.0f, 1.0f}))));
                }
                // The colors collected above are drawn as a gradient-filled background rectangle.
                DrawScope.drawRect(drawScope, BrushFactory.gradient(arrayList), 0L, 0L, 0.0f, null, 0, 126);
                // offsets are packed into a long: x bits in the high half, y bits in the low half
                float x = MathUtils.clamp(((Number) this.target.getValue()).floatValue() / 360.0f, 0.0f, 1.0f)
                        * Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                long outline = PackedColor.outlineColor;
                // Start point of the indicator line: x in the high half and 0 in the low half, so
                // the line begins at the top edge.
                long start = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                // Vertical line from (x, 0) to (x, height), 2 dp wide, in the outline color.
                DrawScope.drawLine(drawScope, outline, start,
                        (long) Float.floatToRawIntBits(x) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL, drawScope.toPx(2.0f), 496);
                long fill = PackedColor.fillColor;
                // A filled circle with a 7 dp radius sits at (x, height / 2); an outline circle of
                // the same radius with a 1 dp stroke is then drawn over it.
                float radius = drawScope.toPx(7.0f);
                float centerY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0f;
                long xBits = Float.floatToRawIntBits(x);
                DrawScope.drawCircle(drawScope, fill, radius, Float.floatToRawIntBits(centerY) & 0xffffffffL | xBits << 32, null, 120);
                float outlineRadius = drawScope.toPx(7.0f);
                float centerY2 = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / 2.0f;
                DrawScope.drawCircle(drawScope, outline, outlineRadius, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(centerY2) & 0xffffffffL,
                        new StrokeStyle(drawScope.toPx(1.0f), 0.0f, 0, 0, 30), 104);
                return Unit.INSTANCE;
            case 8:
                String str2 = (String) arg;
                str2.getClass();
                this.target.setValue(str2);
                return Unit.INSTANCE;
            case 9:
                String input = (String) arg;
                input.getClass();
                // The string passes through MarkdownText.truncate with argument 7 before it is
                // stored.
                this.target.setValue(MarkdownText.truncate(input, 7));
                return Unit.INSTANCE;
            case 10:
                StateEntry value4 = (StateEntry) arg;
                MutableStateFlow target3 = this.target;
                target3.setValue(value4);
                return Unit.INSTANCE;
            case 11:
                Float f = (Float) arg;
                f.getClass();
                // Unlike the other modes, this one returns the callback's numeric result as a
                // float instead of Unit.
                return ((Number) ((Callback) this.target.getValue()).invoke(f)).floatValue();
            case 12:
                EffectScope scope = (EffectScope) arg;
                // Returns a new disposable action bound to the same flow; the fence publishes its
                // target field before the action escapes.
                DisposableAction disposableAction = new DisposableAction(10);
                disposableAction.target = this.target;
                VarHandle.storeStoreFence();
                return disposableAction;
            default:
                InputEvent event2 = (InputEvent) arg;
                ((Callback) this.target.getValue()).invoke(event2);
                return Unit.INSTANCE;
        }
    }
}
