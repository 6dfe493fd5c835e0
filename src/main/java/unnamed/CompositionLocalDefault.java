/*
 * Supplies default values for composition locals through one Lambda subclass, where index picks
 * the branch that invoke runs. Ten shared instances cover indices 0 to 9. The first four report a
 * missing local and never return; the others yield false, a new TreeNode, a new PathMeasure
 * holder, null or Unit. nullProvider is the same object as EMPTY_VALUE, not a separate instance.
 */
package unnamed;

import android.graphics.PathMeasure;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class CompositionLocalDefault extends kotlin.jvm.internal.Lambda<Object> implements AnimationEndListener {
    public static final CompositionLocalDefault TEXT_TOOLBAR = new CompositionLocalDefault(0, 0);
    public static final CompositionLocalDefault URI_HANDLER = new CompositionLocalDefault(0, 1);
    public static final CompositionLocalDefault VIEW_CONFIGURATION = new CompositionLocalDefault(0, 2);
    public static final CompositionLocalDefault WINDOW_INFO = new CompositionLocalDefault(0, 3);
    public static final CompositionLocalDefault FALSE_VALUE = new CompositionLocalDefault(0, 4);
    public static final CompositionLocalDefault defaultTokens = new CompositionLocalDefault(0, 5);
    public static final CompositionLocalDefault PATH_MEASURE = new CompositionLocalDefault(0, 6);
    public static final CompositionLocalDefault EMPTY_VALUE = new CompositionLocalDefault(0, 7);
    public static final CompositionLocalDefault ABSENT_VALUE = new CompositionLocalDefault(0, 8);
    public static final CompositionLocalDefault UNIT_VALUE = new CompositionLocalDefault(0, 9);
    /** A default that provides null (index 7). */
    public static final CompositionLocalDefault nullProvider = EMPTY_VALUE;
    public final int index;

    /**
     * The arity goes to Lambda, and every shared instance passes 0, matching the no-argument
     * invoke.
     */
    public CompositionLocalDefault(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                LocalErrors.missingLocal("LocalTextToolbar");
                // If missingLocal returns, throw null raises a NullPointerException, so no value
                // is ever returned for indices 0 to 3.
                throw null;
            case 1:
                LocalErrors.missingLocal("LocalUriHandler");
                throw null;
            case 2:
                LocalErrors.missingLocal("LocalViewConfiguration");
                throw null;
            case 3:
                LocalErrors.missingLocal("LocalWindowInfo");
                throw null;
            case 4:
                return Boolean.FALSE;
            case 5:
                // Builds a fresh TreeNode on every call, so no two callers share one.
                return new TreeNode(3);
            case 6:
                {
                    // Each call builds its own PathMeasure, so holders never share a measure.
                    PathMeasure pathMeasure = new PathMeasure();
                    PathMeasureHolder holder = new PathMeasureHolder();
                    holder.measure = pathMeasure;
                    // publish the fully initialized holder before it is shared
                    VarHandle.storeStoreFence();
                    return holder;
                }
            // EMPTY_VALUE and ABSENT_VALUE both yield null, so callers cannot tell them apart by
            // result.
            case 7:
            case 8:
                return null;
            // Reached by UNIT_VALUE and by any index outside 0 to 8.
            default:
                return Unit.INSTANCE;
        }
    }
}
