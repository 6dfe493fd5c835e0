/*
 * Looks up a word by index in the list it holds.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Maps a word index to its text in {@code words} (kind 0), for joining a line's words. */
public final class WordLambda implements Function1 {
    public final int kind;
    public List words;

    public WordLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        // words must be set first; the index may be any Number, so 2L gives words.get(2), and an
        // index out of range throws.
        return (String) this.words.get(((Number) index).intValue());
    }
}
