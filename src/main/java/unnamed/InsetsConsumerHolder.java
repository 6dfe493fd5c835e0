/*
 * Mutable holder for a single SurfaceCustomizer consumer.
 */
package unnamed;

public final class InsetsConsumerHolder implements ConsumerHolder {
    public SurfaceCustomizer consumer;
}
