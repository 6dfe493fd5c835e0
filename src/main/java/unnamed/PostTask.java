package unnamed;

/**
 * The first value that ReflectUtil.c's composable receives before its content. The first commit
 * only casts to it (ScreenContentLambda case 6), so it carries no members.
 */
public interface PostTask {
}
