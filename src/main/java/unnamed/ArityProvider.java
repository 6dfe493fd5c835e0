/*
 * Exposes a function's parameter count to callers that check it.
 */
package unnamed;

/** A function that knows its number of parameters (Kotlin's FunctionBase). */
public interface ArityProvider {
    int getArity();
}
