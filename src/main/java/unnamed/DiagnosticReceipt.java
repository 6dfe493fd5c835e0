/*
 * An immutable record of the service's reply to an upload, built by parse when submit gets a
 * success status; a null from parse makes submit report InvalidReceipt.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The diagnostics service's acknowledgement of an uploaded report. */
public final class DiagnosticReceipt {
    public final String reportId;
    public final String receiptId;
    public final String receivedAt;

    public DiagnosticReceipt(String reportId, String receiptId, String receivedAt) {
        this.reportId = reportId;
        this.receiptId = receiptId;
        this.receivedAt = receivedAt;
    }

    /** Parses a receipt; null unless it is a JSON object naming expectedReportId with a non-blank receiptId. */
    public static DiagnosticReceipt parse(String json, String expectedReportId) {
        try {
            JSONObject object = new JSONObject(json);
            String reportId = object.optString("reportId", "");
            // Only the receipt id is trimmed; the report id must equal the expected one exactly,
            // so "r1 " does not match "r1".
            String receiptId = object.optString("receiptId", "").trim();
            if (!reportId.equals(expectedReportId) || receiptId.isEmpty()) {
                return null;
            }
            // receivedAt is optional and stays "" when it is absent.
            return new DiagnosticReceipt(reportId, receiptId, object.optString("receivedAt", ""));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "DiagnosticReceipt(reportId=" + reportId + ", receiptId=" + receiptId + ", receivedAt=" + receivedAt + ")";
    }
}
