package unnamed;

/**
 * The value that StateLookup.c's composable receives beside its modifier and content. The first
 * commit only casts to it (ScreenContentLambda case 2), so it carries no members.
 */
public interface StateLookupHolder {
}
