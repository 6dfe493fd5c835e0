/*
 * The composable body, invoked with a scope, a Composer and change flags, renders a tagged panel
 * around a capture content block. When the composer says the group must run, it remembers two
 * callbacks keyed on its inputs, copies every field into a fresh CaptureContent, wraps that as a
 * composable lambda and passes it all to EmptyListHolder.renderTagged. Otherwise it skips to the
 * group end. The public fields must be filled before invoke, because each run reads them.
 */
package unnamed;

import android.content.Context;

import com.eza.hyperglow.ui.panel.Composer;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class DiagnosticCaptureComposable implements Invokable3 {
    public SettingsAutoSaver state;
    public boolean isVisible;
    public boolean hasFocus;
    public boolean isExpanded;
    public Context context;
    public long sessionId;
    public boolean isEnabled;
    public boolean isLoading;
    public boolean isDismissed;
    public boolean isSelected;
    public boolean isChecked;
    public boolean isPinned;
    public String label;
    public long timestamp;
    public MutableValue leadingContent;
    public MutableValue trailingContent;
    public MutableValue actionContent;
    public MutableValue supportingContent;

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object flagsObj) {
        ComposeScope scope = (ComposeScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int flags = (Integer) flagsObj;
        // getClass is called only to force a null check on the scope, which is otherwise unused.
        scope.getClass();
        boolean execute = composer.shouldExecute(flags & 1, (flags & 17) != 16);
        if (execute) {
            Object currentState;
            boolean changedFocus = composer.changed(hasFocus);
            boolean changedState = composer.changed(state);
            // Both changed calls always run, because a bitwise OR does not short-circuit, so the
            // composer records both inputs on every pass.
            boolean stateChanged = changedFocus | changedState;
            currentState = composer.rememberedValue();

            // The tracker is rebuilt only when hasFocus or state changed, or when the slot still
            // holds the empty marker on first composition.
            if (stateChanged || currentState == ComposeHelpers.EMPTY) {
                ScreenEventTracker sticker = new ScreenEventTracker(0);
                currentState = sticker;
                sticker.enabled = hasFocus;
                sticker.recorder = state;
                // The fence orders the tracker's field writes before the object is stored in the
                // composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(currentState);
            }
            AnimationParams effect = (AnimationParams) currentState;

            // The second remembered callback depends only on state, so a change in focus alone
            // reuses it.
            changedState = composer.changed(state);
            currentState = composer.rememberedValue();
            if (changedState || currentState == ComposeHelpers.EMPTY) {
                StateEndListener pager = new StateEndListener(0);
                currentState = pager;
                pager.state = state;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(currentState);
            }
            AnimationEndListener lambda = (AnimationEndListener) currentState;

            CaptureContent content = new CaptureContent();
            content.isExpanded = isExpanded;
            content.state = state;
            content.hasFocus = hasFocus;
            content.context = context;
            content.sessionId = sessionId;
            content.isEnabled = isEnabled;
            content.isLoading = isLoading;
            content.isDismissed = isDismissed;
            content.isSelected = isSelected;
            content.isChecked = isChecked;
            content.isPinned = isPinned;
            content.label = label;
            content.timestamp = timestamp;
            content.leadingContent = leadingContent;
            content.trailingContent = trailingContent;
            content.actionContent = actionContent;
            content.supportingContent = supportingContent;

            VarHandle.storeStoreFence();

            Object composable = DimenUtil.composableLambda(316737841, content, composer);
            EmptyListHolder.renderTagged(state, "aod", isVisible, hasFocus, effect, lambda, composable, composer, 1572920);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
