/*
 * Composable content body that, when the composer does not skip it, hands the card config and
 * eight state handles to a ConfigPreviewContent and hosts it through a composable lambda. The
 * fields are copied to locals first and then onto the preview, which is the only object passed on.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class ContentLayoutFunction implements Invokable3 {
    public Context context;
    public ComposeStateHandle borderState;
    public ComposeStateHandle textState;
    public ComposeStateHandle iconState;
    public ComposeStateHandle sheetState;
    public CardConfig scope;
    public ComposeStateHandle sizeState;
    public ComposeStateHandle offsetState;
    public ComposeStateHandle shapeState;
    public ComposeStateHandle colorState;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Context context = this.context;
        CardConfig cardConfigState = this.scope;
        ComposeStateHandle applyShape = this.colorState;
        ComposeStateHandle onReset = this.shapeState;
        ComposeStateHandle state = this.sizeState;
        ComposeStateHandle focusedField = this.offsetState;
        ComposeStateHandle systemInCorner = this.borderState;
        ComposeStateHandle effectTypeSelect = this.textState;
        ComposeStateHandle curveState = this.iconState;
        ComposeStateHandle modeState = this.sheetState;
        ContentPadding innerModifier = (ContentPadding)p1;
        ComposerHandle $composer = (ComposerHandle)p2;
        int $changed = (int)(((Integer)p3));
        // getClass() serves only as a null check, so a null padding argument throws here.
        innerModifier.getClass();
        // The second argument is false only when ($changed & 0x11) is 16: $changed 0x10 gives
        // false, and 0x11 gives true.
        if($composer.O($changed & 1, ($changed & 0x11) != 16)) {
            ConfigPreviewContent preview = new ConfigPreviewContent();
            preview.context = context;
            preview.config = cardConfigState;
            preview.colorState = applyShape;
            preview.shapeState = onReset;
            preview.sizeState = state;
            preview.offsetState = focusedField;
            preview.borderState = systemInCorner;
            preview.textState = effectTypeSelect;
            preview.iconState = curveState;
            preview.sheetState = modeState;
            // The fence orders the preview's field writes before the object is captured by the
            // lambda and handed on.
            VarHandle.storeStoreFence();
            EmptyListHolder.hostContent(null, CollectionUtils2.composableLambda(-872432101, preview, $composer), $composer, 0x30);
        }
        else {
            $composer.R();
        }
        return v72.a;
    }
}
