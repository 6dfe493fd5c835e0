/*
 * Defines one static composition-local key whose default comes from a DefaultFactories(19)
 * factory.
 */
package unnamed;

public abstract class TextStyleDefaults {
    public static final LocalValueKey defaultShape;

    static {
        DefaultFactories factory = new DefaultFactories(19);
        defaultShape = StringUtils.staticLocalOf(factory);
    }
}
