/*
 * Drives the update checker against a local HTTPS server that the JVM's hosts file maps the
 * service's host to. It also checks the one-day cache kept in the update_check preferences. Each
 * test publishes a release on the server and calls check with an explicit time. It then reads the
 * server's version-request counter to tell real fetches from cache answers. The server's trusting
 * socket factory replaces the process-wide HTTPS default for each test and is restored afterwards,
 * so setup and teardown must pair.
 */
package com.eza.hyperglow.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.UpToDate;
import unnamed.UpdateAvailable;
import unnamed.UpdateChecker;

/** The about card's update check against the stand-in service, with its 24 h cache in update_check. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), the cache lifetime the tests step across.
     */
    private static final long DAY = 86_400_000L;
    private StandInDiagnosticsServer server;
    private SSLSocketFactory previousFactory;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        // Without the hosts-file property the host would not resolve to the local server, so the
        // tests are skipped, not failed; server then stays null, which stopServer checks.
        Assume.assumeTrue("needs -Djdk.net.hosts.file=src/test/resources/hosts", StandInDiagnosticsServer.hostMapped());
        server = new StandInDiagnosticsServer();
        // Saved before the JVM-wide default is replaced, so later tests in the same process get
        // the original factory back.
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory());
    }

    @After
    public void stopServer() {
        // A failed assumption leaves server null and the default factory untouched, so there is
        // nothing to restore or close.
        if (server == null) {
            return;
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        server.close();
    }

    /**
     * Runs the suspend checkForUpdate to completion on the calling thread through runBlocking,
     * handing the block's continuation on, and returns its raw result (an UpdateAvailable or
     * UpToDate.INSTANCE here); the time comes from the caller, so cache age follows the test, not
     * the wall clock.
     */
    private Object check(long now) throws InterruptedException {
        // The production caller's way in: UpdateChecker(2) with the service's version URL.
        UpdateChecker checker = new UpdateChecker(2);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> checker.checkForUpdate(context, now, (kotlin.coroutines.Continuation) continuation));
    }

    @Test
    public void fetchesNewerReleaseThenAnswersFromCacheForOneDay() throws Exception {
        long now = 1_700_000_000_000L;
        server.publishRelease(225, "0.3.200");
        Object first = check(now);
        assertTrue(first instanceof UpdateAvailable);
        assertEquals(225L, ((UpdateAvailable) first).version.versionCode);
        assertEquals("0.3.200", ((UpdateAvailable) first).version.versionName);

        // Within 24 h the cache answers, even though the service now has another release.
        server.publishRelease(224, "0.3.199");
        // now + DAY - 1 is one millisecond short of a day, so the cached 225 still answers
        // although the server now offers 224.
        assertEquals(225L, ((UpdateAvailable) check(now + DAY - 1)).version.versionCode);
        assertEquals(1, server.versionRequests.get());

        // After 24 h it asks again and learns the installed version (224) is current.
        assertSame(UpToDate.INSTANCE, check(now + DAY));
        assertEquals(2, server.versionRequests.get());
        // checked_at holds the time passed to the check, not wall time, so it reads exactly now +
        // DAY after the refetch.
        assertEquals(now + DAY, context.getSharedPreferences("update_check", 0).getLong("checked_at", 0L));
    }

    @Test
    public void failedFetchKeepsCachedReleaseAndStampsTheCheck() throws Exception {
        long now = 1_700_000_000_000L;
        server.publishRelease(230, "0.4.0");
        check(now);
        // Closing the server makes the next fetch fail; stopServer calls close on it again
        // afterwards.
        server.close();
        // The service is gone: the cached release still answers and the check time moves on.
        Object later = check(now + 2 * DAY);
        // Two days on, the cache is stale and the fetch fails, yet 230 is still reported instead
        // of being cleared or turned into UpToDate.
        assertEquals(230L, ((UpdateAvailable) later).version.versionCode);
        assertEquals(now + 2 * DAY, context.getSharedPreferences("update_check", 0).getLong("checked_at", 0L));
    }
}
