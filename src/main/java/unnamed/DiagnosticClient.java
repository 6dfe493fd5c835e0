/*
 * Talks to the diagnostics service over HttpURLConnection. Every request goes through open, which
 * refuses any connection that is not HTTPS, turns off redirects and caching, and sets the
 * timeouts; every body goes through readBody, which caps its size. fetchLatestVersion turns every
 * problem into null. submit turns every outcome into a SubmissionSuccess, or into a
 * SubmissionFailure whose FailureReason comes from reasonFor for HTTP statuses and from the catch
 * blocks for timeouts and other I/O errors.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.net.ssl.HttpsURLConnection;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTPS client of the diagnostics service: uploads a prepared report to {@code /v1/reports} and reads
 * the latest release from {@code /v1/version}. Redirects are never followed and responses are size-capped.
 */
public final class DiagnosticClient {
    /** The report upload endpoint; the version endpoint sits next to it (see UpdateChecker kind 2). */
    public static final String REPORTS_URL = "https://service.example/v1/reports";

    /**
     * Used for both the connect timeout and the per-read timeout, so one request can take longer
     * than this in total.
     */
    static final int TIMEOUT_MS = 15000;
    /**
     * 65536 bytes; readBody rejects any longer body, which submit reports as Network and
     * fetchLatestVersion as null.
     */
    static final int MAX_RESPONSE_BYTES = 65536;

    /** Why an upload failed; each reason has its own message in the diagnostics screen. */
    public enum FailureReason {
        Invalid, Collision, PayloadTooLarge, RateLimited, StorageUnavailable, Server, RedirectRejected, Timeout,
        Network, InvalidReceipt
    }

    private DiagnosticClient() {
    }

    /**
     * GETs the version endpoint and returns its {@code versionCode}/{@code versionName}, or null on any
     * failure (the update check then answers from its cache).
     */
    public static VersionInfo fetchLatestVersion(String versionUrl) {
        if (versionUrl == null || !versionUrl.startsWith("https://")) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = open(versionUrl, "GET");
            connection.setRequestProperty("Accept", "application/json");
            // Redirect statuses end up here as well, because open turns redirect following off.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            JSONObject json = new JSONObject(readBody(connection.getInputStream()));
            // optLong and optString return these defaults when a key is missing, and the check
            // below then rejects them.
            long code = json.optLong("versionCode", 0L);
            String name = json.optString("versionName", "");
            // Same rule as the cache: a positive code and a non-blank name.
            if (code <= 0L || name.trim().isEmpty()) {
                return null;
            }
            return new VersionInfo(code, name);
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * POSTs the report JSON; returns a SubmissionSuccess holding the server's receipt for reportId, or
     * a SubmissionFailure with the reason.
     */
    public static Object submit(String reportId, String reportJson) {
        HttpURLConnection connection = null;
        try {
            // Encoded once so that the fixed length below is a byte count, not a character count;
            // e.g. nine ASCII characters plus one two-byte UTF-8 character make 11 bytes.
            byte[] body = reportJson.getBytes(StandardCharsets.UTF_8);
            connection = open(REPORTS_URL, "POST");
            connection.setDoOutput(true);
            // This must come before getOutputStream; the connection then sends exactly body.length
            // as the Content-Length and fails if a different number of bytes is written.
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED) {
                DiagnosticReceipt receipt = DiagnosticReceipt.parse(readBody(connection.getInputStream()), reportId);
                // A success status whose receipt cannot be parsed, names another report or lacks a
                // receipt id still counts as a failure.
                return receipt != null ? new SubmissionSuccess(receipt) : new SubmissionFailure(FailureReason.InvalidReceipt);
            }
            return new SubmissionFailure(reasonFor(code));
        } catch (SocketTimeoutException e) {
            return new SubmissionFailure(FailureReason.Timeout);
        } catch (IOException e) {
            return new SubmissionFailure(FailureReason.Network);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Maps a non-success HTTP status to the failure reason shown to the user. */
    static FailureReason reasonFor(int code) {
        // Checked first because redirects are never followed: e.g. 302 gives RedirectRejected.
        if (code >= 300 && code < 400) {
            return FailureReason.RedirectRejected;
        }
        switch (code) {
            case 400:
            case 422:
                return FailureReason.Invalid;
            case 409:
                return FailureReason.Collision;
            case 413:
                return FailureReason.PayloadTooLarge;
            case 429:
                return FailureReason.RateLimited;
            case 507:
                return FailureReason.StorageUnavailable;
            // Any other status, e.g. 404 or 500, is reported as Server.
            default:
                return FailureReason.Server;
        }
    }

    private static HttpURLConnection open(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // openConnection does not connect yet, so this check sends no traffic; an http URL yields
        // a plain HttpURLConnection and is rejected with an IOException.
        if (!(connection instanceof HttpsURLConnection)) {
            connection.disconnect();
            throw new IOException("not https: " + url);
        }
        connection.setInstanceFollowRedirects(false);
        connection.setUseCaches(false);
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestMethod(method);
        return connection;
    }

    private static String readBody(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                // Checked before each write, so a body of exactly 65536 bytes passes but one more
                // byte throws; for example, eight full 8192-byte reads fill the cap exactly.
                if (out.size() + n > MAX_RESPONSE_BYTES) {
                    throw new IOException("response too large");
                }
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
