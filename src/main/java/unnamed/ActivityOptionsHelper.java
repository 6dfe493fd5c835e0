/*
 * Sets a pending-intent background activity start mode of 1 on the given options and returns the
 * setter's result.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {

	public static ActivityOptions allowBackgroundActivityStarts(ActivityOptions options) {
		return options.setPendingIntentBackgroundActivityStartMode(1);
	}
}
