/*
 * One function object whose behavior is picked by kind, each case applying the string in value to
 * input. Kinds 0 and 1 return a Boolean bounds check of a span against value's length. Kinds 2 and
 * 3 write value as a content description, plus role 5, into a semantics receiver. The rest return
 * a copy of an AodRenderConfig or Dimensions with fields set from value. value is read at each
 * invoke, so it should be set beforehand; cases 0, 1, 4 and 15 throw when it is null.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ParamBinderFunction implements UnaryLambda {
    /**
     * Fixed at construction; any number outside 0 to 17, negatives included, falls to the default
     * branch.
     */
    public final int kind;
    /**
     * Mutable after construction and read fresh on every invoke, so changing it changes later
     * results.
     */
    public String value;

    public ParamBinderFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                String text = this.value;
                CanvasLayoutGroup group = (CanvasLayoutGroup) input;
                // getClass() throws NullPointerException for a null input before any field is
                // read.
                group.getClass();
                // True only when keepTogether is set and 0 <= start < end <= text length; with
                // text "hello", start 2 and end 5 pass, while end 6 fails.
                return Boolean.valueOf(group.keepTogether && 0 <= group.start && group.end > group.start && group.end <= text.length());
            }
            case 1: {
                String text = this.value;
                AodStateReading span = (AodStateReading) input;
                span.getClass();
                // Same bounds as case 0 without the keepTogether check; an empty span with start
                // equal to end is rejected.
                return Boolean.valueOf(0 <= span.start && span.start < span.end && span.end <= text.length());
            }
            case 2: {
                String text = this.value;
                SemanticsPropertyReceiver writer = (SemanticsPropertyReceiver) input;
                writer.getClass();
                // The description is a one-element list holding value; role 5 is set after it.
                writer.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(text));
                ComposeInterop.setRole(writer, 5);
                return Unit.INSTANCE;
            }
            case 3: {
                String text = this.value;
                SemanticsPropertyReceiver writer2 = (SemanticsPropertyReceiver) input;
                // Writes the same two properties as case 2.
                writer2.set(SemanticsProperties.INSTANCE.getContentDescription(), CollectionsKt.listOf(text));
                ComposeInterop.setRole(writer2, 5);
                return Unit.INSTANCE;
            }
            case 4: {
                String text = this.value;
                AodRenderConfig config = (AodRenderConfig) input;
                config.getClass();
                // Long.parseLong throws NumberFormatException when value is null or not a decimal
                // long, so no copy is made then.
                return AodRenderConfig.copy$default(config, false, false, null, null, null, null, null, null, null, null, 0, null, null, null, false, false, false, 0L, false, null, 0L, false, false, null, 0.0f, Long.parseLong(text), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, false, false, false, false, 0L, false, false, false, false, 0, -67108865, 4095);
            }
            case 5: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                // The mask -33 is every bit but bit 5 (value 32), and text sits at argument
                // position 5, so only that one field is replaced from value.
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, text, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -33);
            }
            case 6: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                // Mask -513 clears only bit 9, where text is placed.
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, text, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -513);
            }
            case 7: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, text, null, false, false, null, null, null, 0.0f, -16777217);
            }
            case 8: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                // Mask -3 clears only bit 1, matching text at position 1.
                return Dimensions.copy$default(dims, false, text, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -3);
            }
            case 9: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, text, false, false, null, null, null, 0.0f, -33554433);
            }
            case 10: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, text, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -257);
            }
            case 11: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                // Mask -16385 clears only bit 14, text's position.
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, text, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -16385);
            }
            case 12: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, text, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -262145);
            }
            case 13: {
                String text = this.value;
                AodRenderConfig config = (AodRenderConfig) input;
                config.getClass();
                // Both derived values come from the same text: isAuto is the areEqual check
                // against "auto", and the normalized form is passed beside it.
                String normalized = InternalUtilsKt.normalizeOrientation(text);
                boolean isAuto = StringUtils.areEqual(text, "auto");
                return AodRenderConfig.copy$default(config, false, false, null, null, null, null, null, null, null, null, 0, null, null, null, false, false, false, 0L, false, null, 0L, false, isAuto, normalized, 0.0f, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, false, false, false, false, 0L, false, false, false, false, 0, -25165825, 4095);
            }
            case 14: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, text, null, null, null, false, false, null, null, null, 0.0f, -4194305);
            }
            case 15: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                // Integer.parseInt throws NumberFormatException for null, non-numeric or
                // out-of-int-range text; mask -2049 clears only bit 11, the position of the parsed
                // number.
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, Integer.parseInt(text), false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -2049);
            }
            case 16: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, text, null, null, null, null, false, false, null, null, null, 0.0f, -2097153);
            }
            case 17: {
                String text = this.value;
                Dimensions dims = (Dimensions) input;
                dims.getClass();
                return Dimensions.copy$default(dims, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, text, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -8193);
            }
            default: {
                String text = this.value;
                AodRenderConfig config = (AodRenderConfig) input;
                config.getClass();
                // Fallback for every other kind: passes true in the boolean slot just before value
                // itself.
                return AodRenderConfig.copy$default(config, false, false, null, null, null, null, null, null, null, null, 0, null, null, null, false, false, false, 0L, true, text, 0L, false, false, null, 0.0f, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, false, false, false, false, 0L, false, false, false, false, 0, -1572865, 4095);
            }
        }
    }
}
