/*
 * Holds one constant x that solves 0.9^x = 0.78, computed as ln(0.78)/ln(0.9), about 2.358.
 */
package unnamed;

public abstract class Constants {
    public static final float DECAY_EXPONENT = ((float) (Math.log(0.78d) / Math.log(0.9d)));
}
