/*
 * Minimal view of an incoming AOD state message: only the revision that orders the messages.
 */
package unnamed;

/**
 * One AOD state message as the module takes it in (a full state or a keepalive), ordered by
 * revision.
 */
public interface StateSnapshot2 {
    long revision();
}
