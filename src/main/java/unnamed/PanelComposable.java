/*
 * The composable body renders a box whose content is a SettingsSectionLambda built from this
 * object's fields plus the incoming scope. It follows the change-flag protocol: it asks the
 * composer about the scope when the caller left that undecided, and skips to the group end when no
 * rerun is needed.
 */
package unnamed;

import android.content.Context;
import androidx.activity.result.ActivityResultLauncher;

import com.eza.hyperglow.ui.panel.Composer;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class PanelComposable implements Invokable3 {
    public SubmissionResult state;
    public Context context;
    public ActivityResultLauncher config;
    public MutableValue scope;
    public MutableValue handler;

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object intObj) {
        ComposeScope scope = (ComposeScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) intObj;

        scope.getClass();

        // When neither bit 2 nor bit 4 is set, the composer is asked whether the scope instance
        // changed, and 4 or 2 is recorded accordingly.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changedInstance(scope) ? 4 : 2;
        }

        boolean remembered = composer.shouldExecute(changedFlags & 1,
                (changedFlags & 19) != 18);

        if (remembered) {
            SettingsSectionLambda lambda = new SettingsSectionLambda(2);

            lambda.data = state;
            lambda.owner = context;
            // The local scope shadows the field of the same name, so argument gets the incoming
            // ComposeScope while firstState gets the field.
            lambda.argument = scope;
            lambda.extra = config;
            lambda.firstState = this.scope;
            lambda.secondState = handler;

            VarHandle.storeStoreFence();

            Object composableLambda = DimenUtil.composableLambda(-421010010, lambda, composer);
            EmptyListHolder.renderBox(null, composableLambda, composer, 48);

            return Unit.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
