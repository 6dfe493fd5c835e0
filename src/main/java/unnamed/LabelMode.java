/*
 * Three labeling choices: icon with text, icon alone, or text alone.
 */
package unnamed;

/** How the floating navigation bar labels its items. */
public enum LabelMode {
    IconAndText,
    IconOnly,
    TextOnly
}
