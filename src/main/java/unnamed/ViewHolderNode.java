/*
 * An open holder of one Android View; view is null until it is assigned.
 */
package unnamed;

import android.view.View;

/** Holds an embedded Android view that DispatchRunnable kind 15 detaches from its parent. */
public class ViewHolderNode {
    public View view;
}
