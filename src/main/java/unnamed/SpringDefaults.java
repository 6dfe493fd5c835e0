/*
 * Registers two primary and two secondary specs when the class is first loaded. They are built
 * from 300 and 250 with a new KeyMapper, and from 300 and 150 with the shared error-reporter
 * curve.
 */
package unnamed;

/**
 * Registers default animation specs when the class is loaded.
 */
public abstract class SpringDefaults {

    public static final KeyMapper DEFAULT_SCHEDULER = new KeyMapper(18);

    static {
        SpringRegistry.registerPrimary(Coroutines.createSpec(300, new KeyMapper(1), 2), 2);
        SpringRegistry.registerSecondary(Coroutines.createSpec(250, new KeyMapper(1), 2), 2);
        CurveFunctions errorKey = InternalUtilsKt.errorReporter;
        SpringRegistry.registerPrimary(Coroutines.createSpec(300, errorKey, 2), 2);
        SpringRegistry.registerSecondary(Coroutines.createSpec(150, errorKey, 2), 2);
    }
}
