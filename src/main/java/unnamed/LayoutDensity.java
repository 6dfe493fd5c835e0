package unnamed;

/** First argument type of {@link LayoutCallback#onLayout}; no caller reads a member of it. */
public interface LayoutDensity {
}
