package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class ContentLayoutFunction implements Invokable3 {
    public Context context;
    public n31 borderState;
    public n31 textState;
    public n31 iconState;
    public n31 sheetState;
    public CardConfig scope;
    public n31 sizeState;
    public n31 offsetState;
    public n31 shapeState;
    public n31 colorState;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Context context = this.context;
        CardConfig cardConfigState = this.scope;
        // Local names do not match the fields. Each field is copied into the preview field of the
        // same name, for example colorState into preview.colorState.
        n31 applyShape = this.colorState;
        n31 onReset = this.shapeState;
        n31 state = this.sizeState;
        n31 focusedField = this.offsetState;
        n31 systemInCorner = this.borderState;
        n31 effectTypeSelect = this.textState;
        n31 curveState = this.iconState;
        n31 modeState = this.sheetState;
        ContentPadding innerModifier = (ContentPadding)p1;
        md0 $composer = (md0)p2;
        int $changed = (int)(((Integer)p3));
        innerModifier.getClass();
        // When O reports nothing to run for these $changed bits, the content is skipped and R() is
        // called instead.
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
            // The preview is fully populated before the fence and wrapped only after it.
            VarHandle.storeStoreFence();
            EmptyListHolder.hostContent(null, CollectionUtils2.composableLambda(-872432101, preview, $composer), $composer, 0x30);
        }
        else {
            $composer.R();
        }
        return v72.a;
    }
}
