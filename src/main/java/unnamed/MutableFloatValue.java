/*
 * A two-method contract: get returns the current float and set replaces it outright.
 */
package unnamed;

/** A float that can be read and replaced. */
public interface MutableFloatValue {
    float get();

    void set(float value);
}
