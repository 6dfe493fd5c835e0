/*
 * Four-argument Kotlin function type: invoke takes four Objects and returns one.
 */
package unnamed;

import kotlin.Function;

/** Function4 函数接口 */
public interface Function4 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
