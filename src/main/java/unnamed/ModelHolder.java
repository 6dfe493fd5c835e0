/*
 * A mutable holder for one Model reference, which stays null until a caller assigns it.
 */
package unnamed;

public final class ModelHolder {
    public Model model;
}
