package unnamed;

/** Something that knows a measured size (see {@link MeasuredNode}). */
public interface SizeSource {
}
