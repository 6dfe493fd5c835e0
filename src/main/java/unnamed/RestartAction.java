/*
 * One callback class serves several UI actions: invoke switches on caseId and writes to whichever
 * of state, target or e that case uses, each expected to be a MutableState. Most cases return
 * Unit; case 9 returns TRUE to report the action handled, and an unknown caseId throws
 * IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Click callbacks picked by caseId (R8 merged several; helpers add their cases here). Case 24 is the
 * "restart SystemUI" row: it asks for the confirmation by setting {@link #state} (a MutableState) to
 * true.
 */
public final class RestartAction implements NoArgCallback, AnimationEndListener {
    public final int caseId;
    public Object state;
    public Object target;
    public Object e;

    public RestartAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (caseId) {
            case 24:
                ((MutableState<Object>) state).setValue(Boolean.TRUE);
                break;
            case 22:
                // The "restart SystemUI" confirmation's Cancel button: closes it (target).
                ((MutableState<Object>) target).setValue(Boolean.FALSE);
                break;
            case 5:
                // The diagnostic result's "view JSON" button: shows the JSON preview.
                ((MutableState<Object>) state).setValue(Boolean.TRUE);
                break;
            case 4:
                // The diagnostic draft's "preview JSON" button: shows or hides the JSON preview (e).
                ((MutableState<Object>) e).setValue(!Boolean.TRUE.equals(((MutableState<Object>) e).getValue()));
                break;
            case 9:
                // The "dismiss" accessibility action (StateActionHandler mode 3): clears its state
                // (target), false for a flag, otherwise null, and reports the action handled.
                MutableState<Object> dismissed = (MutableState<Object>) target;
                // Keeps a Boolean state Boolean-typed, so a flag reads false rather than null
                // after dismissal.
                dismissed.setValue(dismissed.getValue() instanceof Boolean ? Boolean.FALSE : null);
                return Boolean.TRUE;
            default:
                // A caseId wired to no branch fails at the first click instead of silently doing
                // nothing.
                throw new IllegalStateException("no restart action " + caseId);
        }
        return Unit.INSTANCE;
    }
}
