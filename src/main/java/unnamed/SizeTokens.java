/*
 * Two shared ProfileResolver instances: SMALL built from 5 and LARGE built from 6.
 */
package unnamed;

public final class SizeTokens {
   public static final ProfileResolver SMALL = new ProfileResolver(5);
   public static final ProfileResolver LARGE = new ProfileResolver(6);
}
