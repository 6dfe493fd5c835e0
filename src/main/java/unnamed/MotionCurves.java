/*
 * Holds four DefaultStateFactory constants built once at class load. The enter and exit curves
 * wrap Clock instances created with 28 and 29. Each shared curve wraps its own separate
 * ValueFactory created with 0.
 */
package unnamed;

public abstract class MotionCurves {
    public static final DefaultStateFactory ENTER_CURVE;
    public static final DefaultStateFactory EXIT_CURVE;
    public static final DefaultStateFactory ENTER_SHARED_CURVE;
    public static final DefaultStateFactory EXIT_SHARED_CURVE;

    static {
        Clock enterSource = new Clock(28);

        ENTER_CURVE = new DefaultStateFactory(enterSource);
        Clock exitSource = new Clock(29);
        EXIT_CURVE = new DefaultStateFactory(exitSource);
        ValueFactory enterSharedSource = new ValueFactory(0);
        ENTER_SHARED_CURVE = new DefaultStateFactory(enterSharedSource);
        ValueFactory exitSharedSource = new ValueFactory(0);
        EXIT_SHARED_CURVE = new DefaultStateFactory(exitSharedSource);
    }
}
