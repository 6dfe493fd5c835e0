/*
 * Draws one of two small action menus inside a composition, chosen by the type fixed at
 * construction. Type 0 shows two text buttons, the first with an icon. Every other type shows a
 * title and version text block above one icon button. Each button's click handler is a ClickAction
 * bound to the context field and cached in the composer's remembered slots, so recomposition
 * reuses it until the context changes. When the composer says the group need not run, the whole
 * group is skipped.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eza.hyperglow.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class ActionMenuLambda implements ComposableBody {
    /**
     * Read on every invocation and copied into each new click handler, so it must be assigned
     * before composition first calls invoke.
     */
    public Context context;
    public final int type;

    public ActionMenuLambda(int type) {
        this.type = type;
    }

    /**
     * The first argument is the Composer and the second is the boxed changed-flags int; both
     * branches return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker = ComposeHelpers.emptyMarker;
        Context context = this.context;
        Composer composer = (Composer) obj;
        switch (type) {
            case 0: {
                int iIntValue = (Integer) obj2;
                // The body runs only when the composer agrees, given whether the low two flag bits
                // differ from 2 and what the lowest bit is; otherwise the group is skipped.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    String strStringResource = StringResources_androidKt.stringResource(R.string.action_download_spicy_ex, composer, 0);
                    ImageVector downloadIcon = Icons.download;
                    boolean zChanged = composer.changed(context);
                    Object objRememberedValue = composer.rememberedValue();
                    // A new handler is built when the context differs from the last composition or
                    // nothing has been remembered yet, so a cached handler never keeps a stale
                    // context.
                    if (zChanged || objRememberedValue == emptyMarker) {
                        ClickAction clickAction = new ClickAction(4);
                        objRememberedValue = clickAction;
                        clickAction.context = context;
                        // Makes the context write visible before the handler is stored and shared.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    ActionButton.show(strStringResource, null, downloadIcon, null, (AnimationEndListener) objRememberedValue, false, composer, 196608, 3550);
                    String strStringResource2 = StringResources_androidKt.stringResource(R.string.action_open_spotify, composer, 0);
                    boolean zChanged2 = composer.changed(context);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == emptyMarker) {
                        ClickAction clickAction2 = new ClickAction(5);
                        objRememberedValue2 = clickAction2;
                        clickAction2.context = context;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    ActionButton.show(strStringResource2, null, null, null, (AnimationEndListener) objRememberedValue2, false, composer, 0, 3582);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any type other than 0 lands here, including negative or large values, so all of them
            // render this version panel.
            default: {
                int iIntValue2 = (Integer) obj2;
                if (composer.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    InternalUtilsKt.TextFieldLayout(null, "HyperGlow", null, "0.3.199 \u00b7 vC224", null, null, null, null, null, null, false, composer, 48, 0, 32757);
                    String str = StringResources_androidKt.stringResource(R.string.action_hyperglow_github, composer, 0);
                    ImageVector githubIcon = Icons.github;
                    boolean zChanged = composer.changed(context);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == emptyMarker) {
                        ClickAction clickAction = new ClickAction(2);
                        objRememberedValue = clickAction;
                        clickAction.context = context;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    ActionButton.show(str, null, githubIcon, null, (AnimationEndListener) objRememberedValue, false, composer, 196608, 3550);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
