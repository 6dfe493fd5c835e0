/*
 * Supplies a CoroutineContext; ShaderStateCollector passes one to Coroutines.launch.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ScopeProvider {

   CoroutineContext getScope();
}
