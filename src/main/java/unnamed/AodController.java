/*
 * A single-method callback that redraws the AOD surface on demand.
 */
package unnamed;

/** Something that redraws the AOD surface when its host starts or stops (see AodListener). */
public interface AodController {
    void refresh();
}
