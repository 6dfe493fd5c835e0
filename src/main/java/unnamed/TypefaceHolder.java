package unnamed;

/**
 * The value that EmptyListHolder.b's row receives beside its title and click action. The first
 * commit only casts to it (ScreenContentLambda case 5), so it carries no members.
 */
public interface TypefaceHolder {
}
