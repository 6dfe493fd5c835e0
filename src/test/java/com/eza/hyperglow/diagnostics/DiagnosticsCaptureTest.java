package com.eza.hyperglow.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.test.core.app.ApplicationProvider;
import com.eza.hyperglow.R;
import java.io.File;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.CaptureStatus;
import unnamed.CaptureStatusUpdater;
import unnamed.DiagnosticCaptureAction;
import unnamed.DiagnosticCaptureCoroutine;
import unnamed.DiagnosticCaptureSession;
import unnamed.DiagnosticCategory;
import unnamed.DiagnosticDraft;
import unnamed.DiagnosticReportTaskKt;
import unnamed.DiagnosticTrace;
import unnamed.DiagnosticTraceLogger;
import unnamed.DraftStore;
import unnamed.LyricStateIntake;
import unnamed.LyricsSource;
import unnamed.SubmissionResult;

/**
 * A10: start a capture (root through the su stand-in), read its status, finish it into a report
 * draft and upload the draft to the stand-in diagnostics service, which answers with a receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsCaptureTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private StandInDiagnosticsServer server;
    private SSLSocketFactory previousFactory;

    // The diagnostics screen's states.
    private final MutableState<Object> session = state(null);
    private final MutableState<Object> draft = state(null);
    private final MutableState<Object> category = state(null);
    private final MutableState<Object> description = state("Lyrics vanish on the AOD after a minute");
    private final MutableState<Object> status = state("");
    private final MutableState<Object> busy = state(true);
    private final MutableState<Object> loading = state(true);
    private final MutableState<Object> result = state(null);
    private final MutableState<Object> inProgress = state(true);
    private final MutableState<Object> captureStatus = state(null);
    private String reportId;

    @SuppressWarnings("unchecked")
    private static <T> MutableState<T> state(Object value) {
        return (MutableState<T>) SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object run(Function2<Object, Continuation<Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Before
    public void startServer() throws Exception {
        Assume.assumeTrue("needs -Djdk.net.hosts.file=src/test/resources/hosts", StandInDiagnosticsServer.hostMapped());
        server = new StandInDiagnosticsServer();
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory());
    }

    @After
    public void stopServer() {
        LyricsSource.snapshots.setValue(null);
        if (server != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
            server.close();
        }
    }

    /** The start button's action, then the finish button's prepare job; returns the prepared draft. */
    private DiagnosticDraft captureAndPrepare() throws InterruptedException {
        DiagnosticCaptureAction start = new DiagnosticCaptureAction(0);
        start.firstArg = context;
        start.secondArg = DiagnosticCategory.AOD;
        start.firstState = status;
        start.secondState = description;
        start.thirdArg = session;
        DiagnosticTrace.INSTANCE.follow(context);
        start.invoke();
        reportId = ((DiagnosticCaptureSession) session.getValue()).reportId;
        // The capture switched diagnostic logging on: the app's trace lines are kept for the report.
        DiagnosticTraceLogger.INSTANCE.log("I", "AodProjection", "projected line 3");

        // The capture section's status: the running capture with (nearly) its 30 minutes left.
        CaptureStatusUpdater updater = new CaptureStatusUpdater(context, captureStatus, null, 0);
        run(updater::invoke);
        CaptureStatus running = (CaptureStatus) captureStatus.getValue();
        assertEquals(reportId, running.session.reportId);
        assertTrue(running.remainingMillis > 1_700_000L);

        DiagnosticCaptureCoroutine prepare = new DiagnosticCaptureCoroutine(context, draft, category, description, status,
                session, busy);
        run((scope, continuation) -> prepare.invoke(scope, continuation));
        assertEquals(context.getString(R.string.diagnostic_status_capture_ready), status.getValue());
        return (DiagnosticDraft) draft.getValue();
    }

    private void upload(DiagnosticDraft shown) throws InterruptedException {
        run((scope, continuation) -> DiagnosticReportTaskKt.runDiagnosticReportTask(context, shown, draft,
                (MutableState) loading, (MutableState) status, (MutableState) result, (MutableState) inProgress,
                continuation));
    }

    /** The lyrics producer's state as the bridge takes it (transaction 4). */
    private static Bundle producerState(String title, float playbackRate) {
        Bundle b = new Bundle();
        b.putInt("kind", 1);
        b.putString("trackId", "capture-test-" + title);
        b.putInt("version", 1);
        b.putLong("stamp", 1L);
        b.putString("state", "ready");
        b.putString("uri", "spotify:track:4uLU6hMCjMI75M1A2tKUQC");
        b.putString("title", title);
        b.putString("artist", "The Artist");
        b.putLong("positionMs", 30_000L);
        b.putLong("durationMs", 200_000L);
        b.putLong("receivedAt", SystemClock.elapsedRealtime());
        b.putFloat("playbackRate", playbackRate);
        return b;
    }

    @Test
    public void captureIsFinishedIntoADraftAndUploadedForAReceipt() throws Exception {
        // The song playing when the report is prepared is its evidence: the producer's latest state.
        assertTrue(LyricStateIntake.accept(producerState("First Song", 1.0f)));
        assertTrue(LyricStateIntake.accept(producerState("Second Song", 0.0f)));
        DiagnosticDraft shown = captureAndPrepare();
        assertTrue(shown.productMetadata.currentMediaEvidence.hasEvidence);
        assertEquals("Second Song", shown.productMetadata.currentMediaEvidence.title);
        assertEquals("spotify:track:4uLU6hMCjMI75M1A2tKUQC", shown.productMetadata.currentMediaEvidence.spotifyUri);
        assertTrue(shown.productMetadata.spotifyProducerStatePresent);
        assertEquals("ready", shown.productMetadata.spotifyProducerSafeStatus);
        assertFalse(shown.productMetadata.spotifyProducerPlaying);
        // The capture is over (no capture remains active) and the draft names its report id.
        assertNull(session.getValue());
        assertEquals(reportId, shown.reportId);
        assertEquals("AOD", category.getValue());
        assertFalse((Boolean) busy.getValue());
        assertFalse(context.getSharedPreferences("diagnostic_capture", 0).getBoolean("active", false));

        upload(shown);
        SubmissionResult submitted = (SubmissionResult) result.getValue();
        assertNotNull(submitted);
        assertEquals(reportId, submitted.receipt.reportId);
        assertFalse(submitted.receipt.receiptId.isEmpty());
        JSONObject stored = server.reports.get(reportId);
        assertEquals("Lyrics vanish on the AOD after a minute", stored.getString("description"));
        assertEquals("partial", stored.getJSONObject("capture").getString("outcome"));
        assertTrue(stored.getString("logs").contains("I [AodProjection] projected line 3"));
        assertTrue(submitted.body.title.startsWith("[HyperGlow] AOD lyrics — " + reportId));
        assertTrue(submitted.body.body.contains("Second Song"));
        assertTrue(submitted.issueUrl.contains(reportId));
        // The uploaded draft is gone; loading and in-progress are cleared.
        assertNull(draft.getValue());
        assertFalse(new File(context.getCacheDir(), "diagnostic-report-pending.json").exists());
        assertFalse((Boolean) loading.getValue());
        assertFalse((Boolean) inProgress.getValue());
    }

    @Test
    public void refusedUploadKeepsTheDraftAndSaysWhy() throws Exception {
        DiagnosticDraft shown = captureAndPrepare();
        // No producer state yet: the report has no song evidence.
        assertFalse(shown.productMetadata.currentMediaEvidence.hasEvidence);
        assertFalse(shown.productMetadata.spotifyProducerStatePresent);
        // The service already holds a report under this id: it answers 409.
        server.reports.put(reportId, new JSONObject());
        upload(shown);
        assertEquals(context.getString(R.string.diagnostic_failure_collision), status.getValue());
        assertNull(result.getValue());
        assertSame(shown, draft.getValue());
        assertEquals(reportId, DraftStore.loadDraft(context).reportId);
        assertFalse((Boolean) loading.getValue());
    }
}
