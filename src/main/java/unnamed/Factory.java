/*
 * Single-method contract that turns a FactoryRequest into a FactoryResult.
 */
package unnamed;

public interface Factory {
    FactoryResult create(FactoryRequest request);
}
