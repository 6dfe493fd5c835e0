/*
 * A one-constant enum, so START is the only event and has ordinal 0.
 */
package unnamed;

/** Events that change a diagnostic capture's state; START begins one. */
public enum CaptureEvent {
    START
}
