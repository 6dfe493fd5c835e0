/*
 * Holds one mutable ActionMode reference for whoever sets and reads it.
 */
package unnamed;

import android.view.ActionMode;

/** compose-ui's text toolbar (its action mode is private there): the floating action mode shown. */
public class ActionHolder {
    public ActionMode actionMode;
}
