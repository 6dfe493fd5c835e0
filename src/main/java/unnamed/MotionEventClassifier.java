/*
 * Takes a one-time snapshot of classification, button state and meta state, and picks an integer
 * action code, at construction. They come from the Android MotionEvent reachable through the
 * InternalPointerEvent. When no MotionEvent is reachable, the code comes from the pointer changes
 * alone and the other three values are 0. getCurrentEvent is the only route to the MotionEvent and
 * is called again for each value read. Every field is final except actionType, which is public and
 * can be changed afterwards.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.List;

/** Classifies a batch of pointer changes by the action of its current motion event. */
public final class MotionEventClassifier {

    public final List<PointerInputChange> events;
    public final InternalPointerEvent source;
    public final int metaState;
    public final int buttonState;
    public final int classification;
    /**
     * Without a MotionEvent it is 1, 2 or 3. With one it is picked from getActionMasked and the
     * classification; unhandled masked actions give 0.
     */
    public int actionType;

    /**
     * Computes the gesture classification once from the provided snapshot. Without a motion
     * event the type is derived from the pointer changes themselves.
     */
    public MotionEventClassifier(List<PointerInputChange> events, InternalPointerEvent pair) {
        this.events = events;
        this.source = pair;
        MotionEvent currentEvent = getCurrentEvent();
        // Each snapshot is 0 when there is no source or its pointer input event holds no
        // MotionEvent.
        this.classification = currentEvent != null ? currentEvent.getClassification() : 0;
        MotionEvent currentEvent2 = getCurrentEvent();
        this.buttonState = currentEvent2 != null ? currentEvent2.getButtonState() : 0;
        MotionEvent currentEvent3 = getCurrentEvent();
        this.metaState = currentEvent3 != null ? currentEvent3.getMetaState() : 0;

        // Changes are scanned in list order and the first one that went up or down decides. An up
        // gives 2 and a down gives 1. A list with neither, including an empty list, gives 3.
        MotionEvent currentEvent4 = getCurrentEvent();
        if (currentEvent4 == null) {
            List<PointerInputChange> eventsList = events;
            int size = eventsList.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    actionType = 3;
                    return;
                }
                PointerInputChange event = eventsList.get(i);
                if (PointerEventKt.changedToUpIgnoreConsumed(event)) {
                    break;
                }
                if (PointerEventKt.changedToDownIgnoreConsumed(event)) {
                    actionType = 1;
                    return;
                }
                i++;
            }
            actionType = 2;
            return;
        }

        // In each branch below, classification 3 wins first, then 5, then the plain code.
        // Classification 3 maps down-like actions to 10, move-like to 11 and up-like to 12.
        boolean z = currentEvent4.getClassification() == 3;
        boolean z2 = currentEvent4.getClassification() == 5;
        int actionMasked = currentEvent4.getActionMasked();
        // Plain codes: masked actions 0 and 5 give 1, 1 and 6 give 2, 2 and 7 give 3. Action 8
        // gives 6, 9 gives 4 and 10 gives 5, whatever the classification. Anything else gives 0.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 5) {
                        if (actionMasked != 6) {
                            if (actionMasked != 7) {
                                if (actionMasked != 8) {
                                    if (actionMasked != 9) {
                                        if (actionMasked != 10) {
                                            actionType = 0;
                                            return;
                                        } else {
                                            actionType = 5;
                                            return;
                                        }
                                    } else {
                                        actionType = 4;
                                        return;
                                    }
                                }
                                actionType = 6;
                                return;
                            }
                            if (z) {
                                actionType = 11;
                                return;
                            } else if (z2) {
                                actionType = 8;
                                return;
                            } else {
                                actionType = 3;
                                return;
                            }
                        }
                        if (z) {
                            actionType = 12;
                            return;
                        } else if (z2) {
                            actionType = 8;
                            return;
                        } else {
                            actionType = 2;
                            return;
                        }
                    }
                    if (z) {
                        actionType = 10;
                        return;
                    } else if (z2) {
                        actionType = 8;
                        return;
                    } else {
                        actionType = 1;
                        return;
                    }
                }
                if (z) {
                    actionType = 11;
                    return;
                } else if (z2) {
                    actionType = 8;
                    return;
                } else {
                    actionType = 3;
                    return;
                }
            }
            if (z) {
                actionType = 12;
                return;
            } else if (z2) {
                // Classification 5 gives 9 only for masked action 1 and 7 only for action 0; the
                // other pointer actions give 8.
                actionType = 9;
                return;
            } else {
                actionType = 2;
                return;
            }
        }
        if (z) {
            actionType = 10;
        } else if (z2) {
            actionType = 7;
        } else {
            actionType = 1;
        }
    }

    /** Returns the current motion event held by the pair, or null without a pair. */
    public final MotionEvent getCurrentEvent() {
        // Reads source on every call; a null source gives null.
        InternalPointerEvent pair = source;
        if (pair != null) {
            // The pair's pointer input event holds the MotionEvent.
            return pair.getPointerInputEvent().getMotionEvent();
        }
        return null;
    }
}
