/*
 * resolveTypes returns Arrays.asList over the varargs array, giving a fixed-size list backed by
 * that array rather than a copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Parameter type names of a {@link MethodSpec} (primitive names such as "long", or class names).
 */
public final class ParamTypes {
    private ParamTypes() {
    }

    public static List<String> resolveTypes(String... typeNames) {
        return Arrays.asList(typeNames);
    }
}
