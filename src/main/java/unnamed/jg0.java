package unnamed;

/** The companion of {@link kg0} (the decompiled screen reads it but uses nothing of it). */
public final class jg0 {
}
