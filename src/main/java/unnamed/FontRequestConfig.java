/*
 * fetchFonts asks the font provider for request through FontsContractCompat and returns the first
 * font it gets. It throws when the status is not OK or no fonts come back. callback is cleared
 * only under lock, so a reader holding the same lock sees either the live callback or null.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

/**
 * emoji2's font-request metadata loader (package-private in emoji2): the downloadable emoji font
 * request, and the callback DispatchRunnable kind 11 reports the loaded metadata to.
 */
public class FontRequestConfig {
    public final Object lock = new Object();
    public MetadataRepoLoaderCallback callback;
    public Context context;
    public FontRequest request;

    /** The first font the provider returns; throws when the provider fails or returns none. */
    public FontInfo fetchFonts() throws Exception {
        // A null CancellationSignal means this fetch cannot be cancelled once started.
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontInfo[] fonts = result.getFonts();
        // A null array and an empty array are both treated as failure.
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Drops the callback once loading has finished either way. */
    public void cleanup() {
        synchronized (lock) {
            callback = null;
        }
    }
}
