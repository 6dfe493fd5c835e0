package unnamed;

/**
 * Passed to Coroutines.launch as the scope that launched work runs under.
 */
public interface ScopeProvider {

   ScopeContext getScope();
}
