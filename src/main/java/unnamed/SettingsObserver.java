/*
 * Forwards each content change as a Unit signal into a channel, so the receiver learns that
 * something changed but not what.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import kotlin.Unit;

public final class SettingsObserver extends ContentObserver {
    public final SendChannel settings;

    public SettingsObserver(SendChannel settings, Handler handler) {
        super(handler);
        this.settings = settings;
    }

    public final void onChange(boolean selfChange, Uri uri) {
        // offer does not suspend, and its result is ignored, so a signal the channel does not
        // accept is not retried.
        settings.offer(Unit.INSTANCE);
    }
}
