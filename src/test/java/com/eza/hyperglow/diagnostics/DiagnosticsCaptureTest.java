/*
 * Runs the diagnostics screen's capture flow end to end against a local HTTPS server. The screen's
 * Compose states are plain MutableStates passed into the app's action, status updater, prepare
 * coroutine and report task, and each suspend step runs on the test thread through runBlocking.
 * The test stores the capture's report id on the server beforehand, so the upload gets a
 * collision. It then checks the shown failure text, the empty result, the kept draft (both in
 * memory and in DraftStore) and that loading is cleared. @Before swaps the JVM-wide default
 * SSLSocketFactory for one that trusts the server, and @After restores it.
 */
package com.eza.hyperglow.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.test.core.app.ApplicationProvider;
import com.eza.hyperglow.R;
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
import unnamed.LyricsSource;
import unnamed.ComposeStateHandle;

/**
 * A capture (root through the su stand-in) finished into a report draft whose upload the
 * stand-in diagnostics service refuses: the draft stays and the reason is shown.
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
        // Uses the structural equality policy, the same one mutableStateOf applies by default. The
        // unchecked cast lets one helper create states of any type.
        return (MutableState<T>) SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object run(Function2<Object, Continuation<Object>, Object> block) throws InterruptedException {
        // runBlocking holds the test thread until the suspend block completes. The raw Function2
        // cast bridges the Object-typed continuation.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Before
    public void startServer() throws Exception {
        // When HOST does not resolve to loopback, the test is marked skipped rather than failed,
        // and server stays null.
        Assume.assumeTrue("needs -Djdk.net.hosts.file=src/test/resources/hosts", StandInDiagnosticsServer.hostMapped());
        server = new StandInDiagnosticsServer();
        // The previous factory is kept because the default is global to HttpsURLConnection and
        // would otherwise affect later tests.
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory());
    }

    @After
    public void stopServer() {
        LyricsSource.snapshots.setValue(null);
        // server is null when the Assume skipped the test, and in that case the factory was never
        // replaced.
        if (server != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
            server.close();
        }
    }

    /** The start button's action, then the finish button's prepare job; returns the prepared draft. */
    private DiagnosticDraft captureAndPrepare() throws InterruptedException {
        // The start action's inputs are set as fields. invoke() starts the capture and stores a
        // DiagnosticCaptureSession in the session state, and its reportId is what the test later
        // makes collide on the server.
        DiagnosticCaptureAction start = new DiagnosticCaptureAction(0);
        start.firstArg = context;
        start.secondArg = DiagnosticCategory.AOD;
        start.firstState = new ComposeStateHandle(status);
        start.secondState = new ComposeStateHandle(description);
        start.thirdArg = new ComposeStateHandle(session);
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
        // 1 700 000 ms is about 28.3 of the 30 minutes (1 800 000 ms), which allows roughly 100 s
        // to pass between the start and this check.
        assertTrue(running.remainingMillis > 1_700_000L);

        DiagnosticCaptureCoroutine prepare = new DiagnosticCaptureCoroutine(context, draft, category, description, status,
                session, busy);
        run((scope, continuation) -> prepare.invoke(scope, continuation));
        // The prepare coroutine reports success by setting the status text to the capture-ready
        // string.
        assertEquals(context.getString(R.string.diagnostic_status_capture_ready), status.getValue());
        return (DiagnosticDraft) draft.getValue();
    }

    private void upload(DiagnosticDraft shown) throws InterruptedException {
        // The raw casts let the Object-typed states fill the task's typed MutableState parameters.
        run((scope, continuation) -> DiagnosticReportTaskKt.runDiagnosticReportTask(context, shown, draft,
                (MutableState) loading, (MutableState) status, (MutableState) result, (MutableState) inProgress,
                continuation));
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
        // assertSame shows that the refused upload left the exact draft object in place.
        assertSame(shown, draft.getValue());
        // The draft is also persisted, so it survives beyond the screen's state.
        assertEquals(reportId, DraftStore.loadDraft(context).reportId);
        assertFalse((Boolean) loading.getValue());
    }
}
