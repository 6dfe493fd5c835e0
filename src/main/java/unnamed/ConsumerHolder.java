package unnamed;

/** Memberless interface implemented by {@link InsetsConsumerHolder}; only the type is used. */
public interface ConsumerHolder {
}
