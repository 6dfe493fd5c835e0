/*
 * A mutable box for one PathMeasure; measure stays null until some code assigns it.
 */
package unnamed;

import android.graphics.PathMeasure;

/** Holds the platform PathMeasure that CompositionLocalDefault's PATH_MEASURE default builds. */
public final class PathMeasureHolder {
    public PathMeasure measure;
}
