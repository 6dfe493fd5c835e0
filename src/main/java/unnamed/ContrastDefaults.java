/*
 * Holds one shared DefaultStateFactory whose default-value factory is new ValueFactory(11).
 */
package unnamed;

public abstract class ContrastDefaults {
    public static final DefaultStateFactory defaultCurve = new DefaultStateFactory(new ValueFactory(11));
}
