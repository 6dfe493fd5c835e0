package com.eza.hyperglow.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.DiagnosticClient;
import unnamed.SubmissionFailure;
import unnamed.SubmissionSuccess;

/** A10: uploading a prepared report to the stand-in service and reading its receipt. */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {
    private static final String REPORT_ID = "R1-0123456789ABCDEFGHJKMNPQRS";
    private StandInDiagnosticsServer server;
    private SSLSocketFactory previousFactory;

    @Before
    public void startServer() throws Exception {
        Assume.assumeTrue("needs -Djdk.net.hosts.file=src/test/resources/hosts", StandInDiagnosticsServer.hostMapped());
        server = new StandInDiagnosticsServer();
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory());
    }

    @After
    public void stopServer() {
        if (server == null) {
            return;
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        server.close();
    }

    @Test
    public void uploadReturnsReceiptForTheReportAndRefusesItTwice() throws Exception {
        String json = new JSONObject().put("reportId", REPORT_ID).put("category", "aod").put("description", "No lyrics").toString();
        Object outcome = DiagnosticClient.submit(REPORT_ID, json);
        assertTrue(outcome instanceof SubmissionSuccess);
        assertEquals(REPORT_ID, ((SubmissionSuccess) outcome).receipt.reportId);
        assertFalse(((SubmissionSuccess) outcome).receipt.receiptId.isEmpty());
        assertEquals("No lyrics", server.reports.get(REPORT_ID).getString("description"));

        Object again = DiagnosticClient.submit(REPORT_ID, json);
        assertSame(DiagnosticClient.FailureReason.Collision, ((SubmissionFailure) again).reason);
    }

    @Test
    public void receiptForAnotherReportIsRejected() throws Exception {
        // The service stores the body's id; a receipt naming it does not acknowledge the id the app asked about.
        String json = new JSONObject().put("reportId", REPORT_ID).toString();
        Object outcome = DiagnosticClient.submit("R1-ZZZZZZZZZZZZZZZZZZZZZZZZZZ", json);
        assertSame(DiagnosticClient.FailureReason.InvalidReceipt, ((SubmissionFailure) outcome).reason);
    }
}
