package unnamed;

/** The receiver of the colour-scheme role functions (DispatchLambda 2 to 15). */
public interface SchemeHandler {
    Object handle(SchemeInput input);
}
