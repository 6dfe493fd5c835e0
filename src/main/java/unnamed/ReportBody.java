/*
 * Both fields start empty rather than null, so readers can use them before they are filled.
 */
package unnamed;

/** The public issue text made from an uploaded report: its title and Markdown body. */
public final class ReportBody {
    public String title = "";
    public String body = "";
}
