/*
 * Wraps static EmojiCompat calls behind a singleton, so callers check configuration and start
 * metadata loading through one type.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

/** androidx.emoji2's EmojiCompat as the initializer's load task calls it. */
public final class EmojiCompatManager {
    private static final EmojiCompatManager INSTANCE = new EmojiCompatManager();

    private EmojiCompatManager() {
    }

    public static boolean isReady() {
        return EmojiCompat.isConfigured();
    }

    public static EmojiCompatManager getInstance() {
        return INSTANCE;
    }

    /** Starts loading the emoji metadata. */
    public void loadEmojis() {
        // EmojiCompat.get throws if EmojiCompat was never configured, so callers should check
        // isReady first.
        EmojiCompat.get().load();
    }
}
