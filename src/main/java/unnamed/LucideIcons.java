/*
 * Defines lazily built, Lucide-named vector icons and the helpers that build them. The static
 * block wraps many IconFactory and ValueFactory instances in LazyValue; twelve are kept in fields
 * and the rest are created without being stored. buildLucideIcon creates a builder named "Lucide."
 * plus the given name, lets content add to it and then builds the vector. The two path helpers add
 * a path in the default colour with stroke width 2.0.
 */
package unnamed;

import java.util.List;

public abstract class LucideIcons {
    public static final LazyValue lucideIconA;
    public static final LazyValue lucideIconB;
    public static final LazyValue lucideIconC;
    public static final LazyValue lucideIconD;
    public static final LazyValue lucideIconE;
    public static final LazyValue lucideIconF;
    public static final LazyValue lucideIconG;
    public static final LazyValue lucideIconH;
    public static final LazyValue lucideIconI;
    public static final LazyValue lucideIconJ;
    public static final LazyValue lucideIconK;
    public static final LazyValue lucideIconL;

    static {
        lucideIconA = new LazyValue(new ValueFactory(22));
        // LazyValue objects created without assignment, like this one, are not reachable through
        // this class afterwards.
        new LazyValue(new ValueFactory(14));
        lucideIconB = new LazyValue(new ValueFactory(26));
        new LazyValue(new IconFactory(8));
        lucideIconC = new LazyValue(new IconFactory(11));
        lucideIconD = new LazyValue(new IconFactory(12));
        lucideIconE = new LazyValue(new IconFactory(13));
        new LazyValue(new IconFactory(15));
        new LazyValue(new IconFactory(16));
        lucideIconF = new LazyValue(new IconFactory(17));
        new LazyValue(new IconFactory(3));
        new LazyValue(new IconFactory(14));
        new LazyValue(new IconFactory(18));
        new LazyValue(new IconFactory(19));
        new LazyValue(new IconFactory(20));
        lucideIconG = new LazyValue(new IconFactory(21));
        lucideIconH = new LazyValue(new IconFactory(22));
        new LazyValue(new IconFactory(23));
        lucideIconI = new LazyValue(new ValueFactory(12));
        new LazyValue(new ValueFactory(13));
        new LazyValue(new ValueFactory(15));
        new LazyValue(new ValueFactory(16));
        new LazyValue(new ValueFactory(17));
        new LazyValue(new ValueFactory(18));
        new LazyValue(new ValueFactory(19));
        new LazyValue(new ValueFactory(20));
        new LazyValue(new ValueFactory(21));
        new LazyValue(new ValueFactory(23));
        new LazyValue(new ValueFactory(24));
        new LazyValue(new ValueFactory(25));
        new LazyValue(new ValueFactory(27));
        new LazyValue(new ValueFactory(28));
        new LazyValue(new ValueFactory(29));
        new LazyValue(new IconFactory(0));
        new LazyValue(new IconFactory(1));
        new LazyValue(new IconFactory(2));
        new LazyValue(new IconFactory(4));
        new LazyValue(new IconFactory(5));
        new LazyValue(new IconFactory(6));
        lucideIconJ = new LazyValue(new IconFactory(7));
        lucideIconK = new LazyValue(new IconFactory(9));
        lucideIconL = new LazyValue(new IconFactory(10));
    }

    public static void addFilledPath(final ImageVectorBuilder builder,
            final List pathData) {
        final long color = PathColors.DEFAULT;
        final int mode = 0;
        // The same SolidBrush colour is used for both fill and stroke, so the path is painted
        // inside and along its outline.
        ImageVectorBuilder.addPathDefaults(builder, pathData, mode, new SolidBrush(color), new SolidBrush(color), 2.0F, 1, 1, 14340);
    }

    public static void addStrokePath(final ImageVectorBuilder builder, final List pathData) {
        final long color = PathColors.DEFAULT;
        final int mode = 0;
        // Differs from addFilledPath only in that the fill brush is null, so only a stroke brush
        // is set.
        ImageVectorBuilder.addPathDefaults(builder, pathData, mode, (SolidBrush)null, new SolidBrush(color), 2.0F, 1, 1, 14340);
    }

    public static IconVector buildLucideIcon(String name, AnimationParams content) {
        // All four size arguments are 24.0. Example: name "arrow" gives the vector name
        // "Lucide.arrow".
        ImageVectorBuilder builder = new ImageVectorBuilder("Lucide.".concat(name), 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
        // content must add its paths before build is called, because the vector is made from
        // whatever the builder holds at that moment.
        content.update(builder);
        return builder.build();
    }
}
