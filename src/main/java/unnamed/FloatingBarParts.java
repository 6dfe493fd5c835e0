/*
 * Collects the types and static helpers that the floating navigation bar's composables use, most
 * of which forward straight to Compose: padding, size, alignment, border and semantics modifiers,
 * insets, animations, interaction sources and layout-node setters. Restart and slot classes
 * implement Function2 over a composer and change flags; their public fields are set first and read
 * when Compose invokes them. Modifier wrappers extend DelegatingModifier, and BorderModifierNode
 * and AlignmentElement build their real modifier on first fold from fields that must already be
 * set. The theme travels through ThemeLocals' composition local, and alignments pass through
 * horizontal and vertical, which keep one bias each.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * The names that the floating navigation bar (ComposablesKt: ElevatedSurface, LabeledText,
 * FramedContent) reads, nested here and imported by ComposablesKt so that they do not collide with
 * same-named classes elsewhere in the package. Library parts hand on to Compose; the bar's theme,
 * label mode and restart lambdas are the app's own.
 */
public final class FloatingBarParts {
    /**
     * Holds only nested types and static helpers, so it is never instantiated.
     */
    private FloatingBarParts() {
    }

    /** A composable lambda (composer, changed flags). */
    public interface Icon extends Function2<Object, Object, Object> {
        /** The lambda as an Icon. */
        static Icon of(Function2 lambda) {
            // Forwards invoke to the given lambda, so a Compose composable lambda can stand
            // wherever an Icon is expected.
            return lambda::invoke;
        }
    }

    /** A navigation item's icon. */
    public static final class IconSource {
        public final ImageVector image;

        public IconSource(ImageVector image) {
            this.image = image;
        }
    }

    /** A colour of the bar's theme, packed as Compose packs it. */
    public static final class Color {
        /** The bar's hairline border: black at 10 % alpha. */
        public static final long BORDER_COLOR = androidx.compose.ui.graphics.ColorKt.Color(0x1A000000);
        /**
         * A colour packed into a long the way Compose packs it, not an ARGB int.
         */
        public final long value;

        public Color(long value) {
            this.value = value;
        }

        /** The packed colour with its alpha replaced. */
        public static long withAlpha(long color, float alpha) {
            // Hands the packed colour to FloatingBarSupport.colorWithAlpha, which builds the
            // result.
            return FloatingBarSupport.colorWithAlpha(color, alpha);
        }
    }

    /** The bar's theme: its surface colour and the colour of its items. */
    public static final class Theme {
        /**
         * Both are snapshot states, so composables that read them recompose when a new Color is
         * written.
         */
        public final State surfaceColor;
        public final State contentColor;

        public Theme(long surface, long content) {
            this.surfaceColor = SnapshotStateKt.mutableStateOf(new Color(surface), SnapshotStateKt.structuralEqualityPolicy());
            this.contentColor = SnapshotStateKt.mutableStateOf(new Color(content), SnapshotStateKt.structuralEqualityPolicy());
        }
    }

    /** The composition local that carries the bar's theme (light grey surface, black items by default). */
    public static final class ThemeLocals {
        /**
         * The factory supplies the theme only where no provider set one; as a static local, reads
         * are not tracked, and a newly provided theme recomposes everything under its provider.
         */
        public static final ProvidableCompositionLocal<Theme> LOCAL_THEME = CompositionLocalKt.staticCompositionLocalOf(
                () -> new Theme(androidx.compose.ui.graphics.ColorKt.Color(0xFFF7F7F7),
                        androidx.compose.ui.graphics.ColorKt.Color(0xFF000000)));
    }

    /** The bar's surface level. */
    public static final class SurfaceDefaults {
        public static final int DEFAULT_LEVEL = 0;
    }

    /** The alignments the bar places itself and its items with. */
    public static final class ComposableToken1 {
        /**
         * horizontal and vertical below keep one bias of these: SCALE_MIN gives horizontal bias -1
         * (start), SCALE_FULL gives 1 (end), and CENTER gives 0 on both axes.
         */
        public static final Alignment TOP_CENTER = Alignment.Companion.getTopCenter();
        public static final Alignment SCALE_MIN = Alignment.Companion.getTopStart();
        public static final Alignment SCALE_FULL = Alignment.Companion.getTopEnd();
        public static final Alignment CENTER = Alignment.Companion.getCenter();
    }

    /** A length in dp. */
    public static final class Dp {
        public final float value;

        public Dp(float value) {
            this.value = value;
        }
    }

    /** Makes corner sizes in dp. */
    public static final class DpFactory {
        public static Dp of(float value) {
            return new Dp(value);
        }
    }

    /** A shape with four rounded corners (top start, top end, bottom end, bottom start). */
    public static final class RoundedCorners {
        public final Dp topStart;
        public final Dp topEnd;
        public final Dp bottomEnd;
        public final Dp bottomStart;

        /**
         * Arguments go clockwise from the top start corner, and the fields keep that order.
         */
        public RoundedCorners(Dp topStart, Dp topEnd, Dp bottomEnd, Dp bottomStart) {
            this.topStart = topStart;
            this.topEnd = topEnd;
            this.bottomEnd = bottomEnd;
            this.bottomStart = bottomStart;
        }
    }

    /** The square shape. */
    public static final class RoundedShape {
        /**
         * All four corners are 0 dp, which gives a plain rectangle.
         */
        public static final RoundedCorners DEFAULT = new RoundedCorners(new Dp(0f), new Dp(0f), new Dp(0f), new Dp(0f));
    }

    /** Per-view window insets holders. */
    public static final class InsetsCache {
        /**
         * Keys are held weakly, so an entry drops out once its key is otherwise unreachable.
         */
        public static final WeakHashMap HOLDERS = new WeakHashMap();
    }

    /** The window's keyboard (IME) and system bar insets. */
    public static final class WindowInsetsState {
        public final WindowInsets keyboardInsets;
        public final WindowInsets systemBarInsets;

        WindowInsetsState(WindowInsets keyboardInsets, WindowInsets systemBarInsets) {
            this.keyboardInsets = keyboardInsets;
            this.systemBarInsets = systemBarInsets;
        }

        /** The insets of the window being composed into. */
        public static WindowInsetsState current(Composer composer) {
            // Reads the holder of the view being composed into and keeps its IME and system bar
            // insets together.
            WindowInsetsHolder holder = WindowInsetsHolder.Companion.current(composer, 0);
            return new WindowInsetsState(holder.getIme(), holder.getSystemBars());
        }
    }

    /**
     * Where the bar keeps its bottom edge: above the keyboard when one shows (ordinal 0), or always
     * 36 dp up (ordinal 1); the same modes as FloatingBarBottomMode.
     */
    public static final class BarPosition {
        public static final BarPosition KEYBOARD_AWARE = new BarPosition(0);
        public static final BarPosition FIXED = new BarPosition(1);
        public static final BarPosition[] $VALUES = {KEYBOARD_AWARE, FIXED};
        /**
         * This value is the index used to look up the switch tables.
         */
        private final int ordinal;

        private BarPosition(int ordinal) {
            this.ordinal = ordinal;
        }

        public int ordinal() {
            return ordinal;
        }
    }

    /** Switch tables over the bar's modes (indexed by FloatingBarBottomMode ordinals). */
    public static final class SwitchMaps {
        /**
         * Refers to the top-level unnamed.ButtonStyleSwitchMap, not the nested class of that name
         * below; it is the same array object, so a write through either name shows through both.
         */
        public static final int[] $SwitchMap$unnamed$BarMode = unnamed.ButtonStyleSwitchMap.$SwitchMap$unnamed$LabelMode;
    }

    /** Corner shapes by percent of the smaller side. */
    public static final class RoundedCornerShape {
        public final int percent;

        private RoundedCornerShape(int percent) {
            this.percent = percent;
        }

        public static RoundedCornerShape of(int percent) {
            // Makes a new instance on every call; the class keeps Object's equals, so two of(50)
            // results are not equal.
            return new RoundedCornerShape(percent);
        }
    }

    /** The bottom padding that insets give. */
    public static final class InsetsPadding {
        /**
         * Fixed when asPadding builds the object, so it does not follow later changes to the
         * insets.
         */
        private final float bottom;

        InsetsPadding(float bottom) {
            this.bottom = bottom;
        }

        /** The bottom padding in dp. */
        public float calculateBottom() {
            return bottom;
        }
    }

    /** Lazy values, insets and equality. */
    public static final class StringUtils {
        /** A value made on first use (Kotlin's lazy). */
        public static kotlin.Lazy register(Function0 initializer) {
            // Kotlin's lazy(initializer) uses its synchronized mode, so the initializer runs at
            // most once, even across threads.
            return kotlin.LazyKt.lazy(initializer);
        }

        /** The insets as padding. */
        public static InsetsPadding asPadding(WindowInsets insets, Composer composer) {
            // Works out the bottom padding once, with change flags 0, and stores it in the result.
            return new InsetsPadding(FloatingBarSupport.bottomPaddingOf(insets, composer, 0));
        }

        /** The insets limited to the sides (WindowInsetsSides bits; 32 is the bottom). */
        public static WindowInsets only(WindowInsets insets, int sides) {
            // Example: sides 32 keeps only the bottom inset, so start, top and end count as 0.
            return FloatingBarSupport.insetsOnly(insets, sides);
        }

        public static boolean areEqual(Object a, Object b) {
            // Null-safe: two nulls are equal, and a null never equals a non-null value.
            return java.util.Objects.equals(a, b);
        }
    }

    /** Padding modifiers (in dp) and composable lambdas. */
    public static final class CollectionUtils2 {
        /** padding(start, top, end, bottom); mask marks the sides left at their default 0. */
        public static Modifier paddingWithDefaults(Modifier modifier, float start, float top, float end, float bottom,
                int mask) {
            // Passes all four sides to FloatingBarSupport.paddingOf in start, top, end, bottom
            // order.
            return FloatingBarSupport.paddingOf(modifier, start, top, end, bottom);
        }

        /** padding(horizontal, vertical). */
        public static Modifier symmetricPadding(Modifier modifier, float horizontal, float vertical) {
            // Horizontal goes to start and end and vertical to top and bottom, so (8, 4) becomes
            // 8, 4, 8, 4.
            return FloatingBarSupport.paddingOf(modifier, horizontal, vertical, horizontal, vertical);
        }

        /** padding(horizontal, vertical); mask marks the one left at its default 0. */
        public static Modifier symmetricPaddingWithDefaults(Modifier modifier, float horizontal, float vertical, int mask) {
            return symmetricPadding(modifier, horizontal, vertical);
        }

        /** rememberComposableLambda(key, tracked, block) as an Icon. */
        public static Icon composableLambda(int key, Object block, Composer composer) {
            // With tracked set to true, the same key across recompositions gives back the
            // remembered lambda with its block updated, rather than a new group.
            return Icon.of(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0));
        }
    }

    /** Layout node updates in one call. */
    public static final class HashUtils {
        /** Sets the composite key hash on the current node, then runs the node callback. */
        public static void applyCompositeHash(int hash, Composer composer, Function2 setHash, Composer sameComposer,
                Function1 callback) {
            // The composite key hash is set before the callback runs, and the two helpers are
            // called in that order.
            Updater.set(setHash, composer, hash);
            Updater.setDefault(callback, sameComposer);
        }
    }

    /** Restarts ElevatedSurface with the values it resolved. */
    public static final class ElevatedSurfaceRestart implements Function2<Composer, Integer, Unit> {
        public Modifier contentModifier;
        public long backgroundColor;
        public float cornerRadiusDp;
        public Alignment shadowAlphaDp;
        public float animatedShadowAlpha;
        public float tonalAlpha;
        public boolean borderSize;
        public Icon shadowColor;

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Calls ElevatedSurface again with the stored fields in the order it takes them, so
            // every field must be set before Compose runs the restart.
            ComposablesKt.ElevatedSurface(contentModifier, backgroundColor, cornerRadiusDp, shadowAlphaDp, animatedShadowAlpha,
                    tonalAlpha, borderSize, shadowColor, composer, unnamed.StateUtils.W(1));
            return Unit.INSTANCE;
        }
    }

    /** A navigation item's content: its icon above its title, in textColor. */
    public static final class LabeledTextBlock implements Function2<Composer, Integer, Unit> {
        public long textColor;
        public IconSource content;
        public String title;

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // content must be set before Compose runs this block, since its image is read here.
            FloatingBarSupport.iconAndTitle(content.image, title, textColor, composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** Restarts LabeledText with its arguments. */
    public static final class LabeledTextBlock2 implements Function2<Composer, Integer, Unit> {
        public boolean selected;
        public AnimationEndListener onSelectedChange;
        public IconSource content;
        public String title;
        public Modifier modifier;
        public boolean is24Hour;

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Calls LabeledText again with the stored arguments; all of them must be set before
            // the restart runs.
            ComposablesKt.LabeledText(selected, onSelectedChange, content, title, modifier, is24Hour, composer,
                    unnamed.StateUtils.W(1));
            return Unit.INSTANCE;
        }
    }

    /** FramedContent's header slot; kind 19 is empty. */
    public static final class FramedBlock implements Function2<Composer, Integer, Unit> {
        public final int kind;

        public FramedBlock(int kind) {
            this.kind = kind;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // Composes nothing, which leaves the header slot with no content.
            return Unit.INSTANCE;
        }
    }

    /** FramedContent's body slot: runs content. */
    public static final class FramedBlock2 implements Function2<Composer, Integer, Unit> {
        public final int kind;
        public Icon content;

        public FramedBlock2(int kind) {
            this.kind = kind;
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            // content must be set before the slot is composed; it gets change flags 0.
            content.invoke(composer, 0);
            return Unit.INSTANCE;
        }
    }

    /** Restarts FramedContent with its arguments and the caller's change flags. */
    public static final class FramedBlock3 implements Function2<Composer, Integer, Unit> {
        public final int kind;
        public Modifier modifier;
        public Icon content;
        public int changed;

        public FramedBlock3(int kind) {
            this.kind = kind;
        }

        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            // Sets the low bit on the stored caller flags before passing them through
            // StateUtils.W; the other bits are passed on as they were.
            ComposablesKt.FramedContent(modifier, content, composer, unnamed.StateUtils.W(changed | 1));
            return Unit.INSTANCE;
        }
    }

    /** A dp value, and dp comparisons. */
    public static final class DpValue {
        public final float value;

        public DpValue(float value) {
            this.value = value;
        }

        public static boolean isEqual(float a, float b) {
            // Float.compare semantics: isEqual(0f, -0f) is false and isEqual(NaN, NaN) is true,
            // unlike ==.
            return Float.compare(a, b) == 0;
        }

        public static int compare(float a, float b) {
            // Negative when a is below b, 0 when they are equal in the sense of isEqual, positive
            // otherwise.
            return Float.compare(a, b);
        }
    }

    /** A state read through getValue, its value mapped (for example a float to a DpValue). */
    public static final class TransitionResult {
        private final State state;
        private final Function1 map;

        TransitionResult(State state, Function1 map) {
            this.state = state;
            this.map = map;
        }

        /**
         * Reads the state on every call, so a read during composition subscribes to it.
         */
        public Object getValue() {
            Object value = state.getValue();
            // A null map returns the raw state value, which is how pressedState hands back its
            // Boolean.
            return map == null ? value : map.invoke(value);
        }
    }

    /** Value animations. */
    public static final class Animations {
        /** A dp value animated to target with the spec (a float spec over dp values). */
        public static TransitionResult animateValue(float target, AnimationSpec spec, Composer composer) {
            // Animates the dp value as a plain float, with a 0.01 visibility threshold and the
            // label dp.
            State state = AnimateAsStateKt.animateFloatAsState(target, spec, 0.01f, "dp", null, composer, 0, 0);
            // Each read wraps the current float, so getValue gives a new DpValue each time.
            return new TransitionResult(state, value -> new DpValue((Float) value));
        }
    }

    /** Animation specs, modifier materializing and the slot layout. */
    public static final class AnimationParams2 {
        /** A tween of the duration in ms with the standard easing (delay and easing left default). */
        public static AnimationSpec tween(int durationMillis, Object easing, int mask) {
            // Runs the given number of milliseconds with no delay; tween(300, ...) takes 300 ms
            // and eases with FastOutSlowIn.
            return AnimationSpecKt.tween(durationMillis, 0, EasingKt.getFastOutSlowInEasing());
        }

        /** Composer.materialize: the modifier with its composed parts resolved. */
        public static Modifier materializeModifier(Composer composer, Modifier modifier) {
            return Coroutines.t(composer, modifier);
        }

        /** The header slot above the body slot, laid out by the modifier. */
        public static void slotLayout(Icon header, Modifier modifier, Icon body, Composer composer, int changed) {
            // Icon extends Function2, so both casts always succeed; the slots get change flags 0.
            FloatingBarSupport.slotColumn((Function2) header, modifier, (Function2) body, composer, 0);
        }
    }

    /** A modifier that hands every fold on to another one. */
    public static class DelegatingModifier implements Modifier {
        private Modifier delegate;

        protected DelegatingModifier(Modifier delegate) {
            this.delegate = delegate;
        }

        /** The modifier this one stands for; subclasses may build it on first use. */
        protected Modifier delegate() {
            return delegate;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            // Every fold goes through delegate() rather than the field, so subclasses that build
            // their modifier lazily are used the same way.
            return delegate().foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return delegate().foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return delegate().any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return delegate().all(predicate);
        }
    }

    /** Modifier.Companion under the bar's name: the empty modifier. */
    public static final class ModifierCompanion extends DelegatingModifier {
        public static final ModifierCompanion INSTANCE = new ModifierCompanion();

        private ModifierCompanion() {
            // Modifier.Companion has no elements, so foldIn and foldOut return the initial value
            // unchanged, any is false and all is true.
            super(Modifier.Companion);
        }
    }

    /** fillMaxWidth(). */
    public static final class FillModifier extends DelegatingModifier {
        FillModifier() {
            // A fraction of 1.0 fills the whole available width.
            super(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
        }
    }

    /** Size modifiers. */
    public static final class SizeModifiers {
        /**
         * A single shared instance, reused wherever full width is needed.
         */
        public static final FillModifier FILL_WIDTH = new FillModifier();

        /** heightIn(min, max) in dp; NaN leaves a bound open. */
        public static Modifier constrainHeight(Modifier modifier, float min, float max) {
            return FloatingBarSupport.heightBetween(modifier, min, max);
        }
    }

    /** The vertical arrangements. */
    public static final class Arrangements {
        public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    }

    /** Column measure policies. */
    public static final class LayoutHelper {
        public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment alignment,
                Composer composer, int changed) {
            // Only the horizontal bias of the alignment is used, since a column aligns its
            // children across its width.
            return ColumnKt.columnMeasurePolicy(arrangement, horizontal(alignment), composer, 0);
        }
    }

    static Alignment.Horizontal horizontal(Alignment alignment) {
        // The alignment must be a BiasAlignment or the cast throws; horizontal(CENTER) gives bias
        // 0.
        return new BiasAlignment.Horizontal(((BiasAlignment) alignment).getHorizontalBias());
    }

    static Alignment.Vertical vertical(Alignment alignment) {
        // vertical(TOP_CENTER) gives bias -1, the top.
        return new BiasAlignment.Vertical(((BiasAlignment) alignment).getVerticalBias());
    }

    /** ComposeUiNode's companion. */
    public static final class NodeFactory {
        public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
    }

    /** Makes a layout node. */
    public interface NodeConstructor extends Function0<Object> {
    }

    /** Sets a value on a layout node. */
    public interface NodeSetter extends Function2<Object, Object, Object> {
    }

    /** Runs on a layout node. */
    public interface NodeCallback extends Function1<Object, Object> {
    }

    /** ComposeUiNode's constructor and setters under the bar's names. */
    public static final class TokenDefaults {
        /**
         * Reads the constructor on each invocation and calls it, so every call makes a new layout
         * node.
         */
        public static final NodeConstructor CONSTRUCTOR = () -> ComposeUiNode.Companion.getConstructor().invoke();
        /**
         * Read once when the class loads: surfaceScheme sets the measure policy, accentScheme the
         * resolved composition locals, tonalSurface the composite key hash and neutralScheme the
         * modifier.
         */
        public static final NodeSetter surfaceScheme = setter(ComposeUiNode.Companion.getSetMeasurePolicy());
        public static final NodeSetter accentScheme = setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        public static final NodeSetter tonalSurface = setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
        public static final NodeSetter neutralScheme = setter(ComposeUiNode.Companion.getSetModifier());
        /**
         * defaultShape forwards to the deactivated-node assertion callback.
         */
        public static final NodeCallback defaultShape = callback(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());

        @SuppressWarnings("unchecked")
        private static NodeCallback callback(Function1 callback) {
            // The raw function's invoke is bound as the interface method; the unchecked call is
            // where the types meet.
            return callback::invoke;
        }

        @SuppressWarnings("unchecked")
        private static NodeSetter setter(Function2 setter) {
            return setter::invoke;
        }
    }

    /** Node updates. */
    public static final class Updater {
        public static void set(Function2 setter, Composer composer, Object value) {
            ComposeUpdater.l(setter, composer, value);
        }

        public static void setDefault(Function1 block, Composer composer) {
            ComposeUpdater.k(block, composer);
        }
    }

    /** Semantics modifiers. */
    public static final class SemanticsModifiers {
        public static Modifier semantics(Modifier modifier, Function1 properties) {
            // mergeDescendants is false, so the children keep their own semantics nodes.
            return SemanticsModifierKt.semantics(modifier, false, properties);
        }
    }

    /** Semantics of the bar, by kind: 13 makes the bar one traversal group. */
    public static final class SemanticsLambda implements Function1<SemanticsPropertyReceiver, Unit> {
        public final int kind;

        public SemanticsLambda(int kind) {
            this.kind = kind;
        }

        @Override
        public Unit invoke(SemanticsPropertyReceiver receiver) {
            // A traversal group makes accessibility services visit the bar's items together before
            // moving on.
            SemanticsPropertiesKt.setTraversalGroup(receiver, true);
            return Unit.INSTANCE;
        }
    }

    /** A border: packed colour and width in dp. */
    public static final class BorderStroke {
        public final long color;
        public final float width;

        /**
         * The colour is packed like Color.value and the width is in dp.
         */
        public BorderStroke(long color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    /** A border drawn along shape with stroke; both are set before the modifier is used. */
    public static final class BorderModifierNode extends DelegatingModifier {
        public RoundedCorners shape;
        public BorderStroke stroke;
        private Modifier border;

        public BorderModifierNode() {
            // The base delegate stays null because delegate() below supplies the modifier.
            super(null);
        }

        @Override
        protected Modifier delegate() {
            // Built once, on the first fold, so shape and stroke must be non-null by then, and
            // later changes to them are not picked up.
            if (border == null) {
                border = FloatingBarSupport.roundedBorder(Modifier.Companion, stroke.width, stroke.color,
                        shape.topStart.value, shape.topEnd.value, shape.bottomEnd.value, shape.bottomStart.value);
            }
            return border;
        }
    }

    /** The bar's rounded background. */
    public static final class LabelVisibilityModifier {
        public static Modifier styledBackground(Modifier modifier, long color, float radius, Composer composer, int changed) {
            return FloatingBarSupport.roundedBackground(modifier, color, radius);
        }
    }

    /** Places the bar horizontally in its column by alignment (set before the modifier is used). */
    public static final class AlignmentElement extends DelegatingModifier {
        public Alignment alignment;
        private Modifier aligned;

        public AlignmentElement() {
            super(null);
        }

        @Override
        protected Modifier delegate() {
            // Built once, on the first fold, from the horizontal bias of alignment, so it only
            // applies inside a Column and alignment must already be set.
            if (aligned == null) {
                aligned = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, horizontal(alignment));
            }
            return aligned;
        }
    }

    /** The composer's empty slot marker. */
    public static final class ComposerSentinels {
        /**
         * A remembered slot equal to this marker has not been filled yet, so the value has to be
         * computed and stored.
         */
        public static final Object EMPTY = Composer.Companion.getEmpty();
    }

    /** The bar's own pointer handler; it installs no gesture of its own (the items take the taps). */
    public static final class PointerHandlers {
        /**
         * Returning Unit at once ends the pointer-input coroutine without reading any event, so no
         * pointer change is consumed here.
         */
        public static final PointerInputEventHandler DEFAULT_HANDLER = (scope, continuation) -> Unit.INSTANCE;
    }

    /** Pointer input modifiers. */
    public static final class PointerInputModifiers {
        public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
            // When the key changes, the handler is cancelled and started again.
            return SuspendingPointerInputFilterKt.pointerInput(modifier, key, handler);
        }
    }

    /** The alignment lambda of a spaced arrangement: 0 centres the items. */
    public static final class Fill {
        public final int kind;

        public Fill(int kind) {
            this.kind = kind;
        }
    }

    /** A spaced arrangement: space in dp between the items. */
    public static final class Icons {
        public final float space;
        public final boolean rtlMirror;
        public final Fill alignment;

        public Icons(float space, boolean rtlMirror, Fill alignment) {
            this.space = space;
            this.rtlMirror = rtlMirror;
            this.alignment = alignment;
        }
    }

    /** Row measure policies. */
    public static final class IconProvider {
        public static FloatingBarTypes.RowPolicy rowMeasurePolicy(Icons arrangement, Alignment alignment, Composer composer,
                int changed) {
            // Only space and the vertical bias of alignment shape the row; the items are centred
            // with that spacing.
            return new FloatingBarTypes.RowPolicy(RowKt.rowMeasurePolicy(FloatingBarSupport.spacedCentered(arrangement.space),
                    vertical(alignment), composer, 0));
        }
    }

    /** A MutableInteractionSource under the bar's name. */
    public static final class InvertingComposable implements MutableInteractionSource {
        /**
         * Every instance owns a fresh source made at construction, and all three methods forward
         * to it.
         */
        private final MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();

        @Override
        public Object emit(Interaction interaction, Continuation<? super Unit> continuation) {
            return source.emit(interaction, continuation);
        }

        @Override
        public boolean tryEmit(Interaction interaction) {
            return source.tryEmit(interaction);
        }

        @Override
        public Flow<Interaction> getInteractions() {
            return source.getInteractions();
        }
    }

    /** Interaction helpers. */
    public static final class ItemRenderer {
        /**
         * Each call returns a new source, so a caller that needs the same one across
         * recompositions has to remember it.
         */
        public static InvertingComposable newInteractionSource() {
            return new InvertingComposable();
        }
    }

    /** State helpers. */
    public static final class StateUtils {
        /** Whether the source is pressed now. */
        public static TransitionResult pressedState(InvertingComposable source, Composer composer) {
            // Collects press interactions from the source into a state; a null map means getValue
            // returns the Boolean itself.
            return new TransitionResult(PressInteractionKt.collectIsPressedAsState(source, composer, 0), null);
        }
    }

    /** Selection modifiers. */
    public static final class ButtonStyleSwitchMap {
        /** Modifier.selectable as a tab, with the interaction source and the press indication of the theme. */
        @SuppressWarnings("unchecked")
        public static Modifier selectable(Modifier modifier, boolean selected, InvertingComposable source, Object shape,
                Function0 onClick) {
            // Not the top-level unnamed.ButtonStyleSwitchMap whose table SwitchMaps reads; this
            // one forwards selected, source and onClick to FloatingBarSupport.selectableTab.
            return FloatingBarSupport.selectableTab(modifier, selected, source, onClick);
        }
    }
}
