/*
 * Enum that picks which of two fitting methods the tracker uses.
 */
package unnamed;

/** How {@link VelocityTracker} fits its samples: a 2nd-degree least-squares polynomial or the impulse method. */
public enum FitMode {
    Lsq2,
    Impulse
}
