package unnamed;

/** A delegated property's reference, as TextFormatter's property table holds them. */
public interface TextStyleSpan {
}
