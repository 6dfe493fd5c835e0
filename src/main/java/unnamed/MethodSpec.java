/*
 * Holds one hook target as three immutable fields and prints it as class#method, followed by the
 * parameter list when one is given.
 */
package unnamed;

import java.util.List;

/**
 * A hook point by name: the declaring class, the method name and, when given, the exact parameter
 * type names (null: any method of that name).
 */
public final class MethodSpec {
    public final String className;
    public final String methodName;
    public final List<String> parameterTypes;

    public MethodSpec(String className, String methodName, List<String> parameterTypes) {
        this.className = className;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    @Override
    public String toString() {
        // For example, ("a.B", "m", ["int", "java.lang.String"]) prints
        // "a.B#m(int,java.lang.String)", and a null list prints "a.B#m" with no brackets.
        return className + "#" + methodName + (parameterTypes == null ? "" : "(" + String.join(",", parameterTypes) + ")");
    }
}
