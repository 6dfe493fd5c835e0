/*
 * One untyped field that the font resolution check reads as its state.
 */
package unnamed;

/**
 * Own minimal copy of Compose's package-private text-field height node, as FontResolveCheck sees
 * it: the font resolution state it checks.
 */
public class FontResolveState {
    public Object fontState;
}
