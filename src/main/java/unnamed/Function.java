package unnamed;

/** A Kotlin function value (kotlin.Function), as the function references implement it. */
public interface Function extends kotlin.Function<Object> {
}
