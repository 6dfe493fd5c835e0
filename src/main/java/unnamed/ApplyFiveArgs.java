/*
 * Kotlin function type taking five untyped arguments and returning an untyped result.
 */
package unnamed;

import kotlin.Function;

public interface ApplyFiveArgs extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
