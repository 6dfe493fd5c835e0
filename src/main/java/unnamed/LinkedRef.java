/*
 * A coroutine-context key that carries an AnimationParams target and a next key, so keys can be
 * chained.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class LinkedRef implements CoroutineContext.Key {
    public AnimationParams target;
    public CoroutineContext.Key next;
}
