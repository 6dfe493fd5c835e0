/*
 * Exposes the Compose view a semantics check serves and a flag that marks whether a check is
 * already scheduled, for code that posts the check.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * compose-ui's accessibility delegate as its posted semantics check sees it (its members are
 * private there): the view it serves, and whether a check is already scheduled.
 */
public abstract class LayoutHost {
    public AndroidComposeView owner;
    public boolean semanticsCheckScheduled;

    /** Compares the semantics tree with the last one seen and sends the accessibility events. */
    public abstract void checkForSemanticsChanges();
}
