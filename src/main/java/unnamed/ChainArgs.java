package unnamed;

/**
 * The second value that ReflectUtil.c's composable receives before its content. The first commit
 * only casts to it (ScreenContentLambda case 6), so it carries no members.
 */
public interface ChainArgs {
}
