/*
 * Implementers carry their own scan state: handle is called once per match, and result supplies
 * the scan's return value.
 */
package unnamed;

/**
 * Callback that ServiceRegistry.processEmojiSegments hands each matched emoji run to: handle() says
 * whether to keep scanning, result() is what the scan returns.
 */
public interface TextMatcher {
    boolean handle(CharSequence text, int startPos, int endPos, MatchResult match);

    Object result();
}
