/*
 * STAND-IN for the diagnostics/update service (served nowhere here). A small HTTPS server on the
 * address that the app's host name "service.example" resolves to (tests map it to loopback with
 * -Djdk.net.hosts.file=src/test/resources/hosts), port 443. It answers the two requests the app makes:
 *   GET  /v1/version  -> {"versionCode":N,"versionName":"x"} for the release published with publishRelease
 *                        (404 while none is published);
 *   POST /v1/reports  -> parses the report JSON, checks its reportId ("R1-" + 26 base-32 digits) and size,
 *                        stores it and answers 201 {"reportId","receiptId","receivedAt"}; 400 for bad JSON
 *                        or id, 409 for an id already stored, 413 above 256 KiB.
 * Its TLS certificate is made at start with keytool (SAN dns:service.example); trustingSocketFactory()
 * gives the client side that trusts it, as a device would trust the real service's certificate.
 */
package com.eza.hyperglow.diagnostics;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInDiagnosticsServer implements AutoCloseable {
    /**
     * Used as the bind address, the certificate alias, CN and SAN, and the trust entry; all of
     * them must agree for the TLS handshake to pass host checks.
     */
    public static final String HOST = "service.example";
    /**
     * The same password protects both the PKCS12 store and the key inside it.
     */
    private static final char[] PASSWORD = "stand-in".toCharArray();
    /**
     * 256 × 1024 bytes. A body of exactly this size is accepted; one more byte gives 413.
     */
    private static final int MAX_REPORT_BYTES = 262144;
    /**
     * "R1-" followed by exactly 26 characters from the digits and the uppercase letters except I,
     * L, O and U.
     */
    private static final Pattern REPORT_ID = Pattern.compile("R1-[0-9A-HJKMNP-TV-Z]{26}");

    private final HttpsServer server;
    private final SSLContext clientContext;
    /** Stored reports by id. */
    public final Map<String, JSONObject> reports = new ConcurrentHashMap<>();
    /**
     * Counts every request to /v1/version, including the ones refused with 405.
     */
    public final AtomicInteger versionRequests = new AtomicInteger();
    /**
     * Volatile because the test thread writes it while handler threads read it; null means
     * /v1/version answers 404.
     */
    private volatile JSONObject release;
    /**
     * Read and written only inside the synchronized close.
     */
    private boolean closed;

    public StandInDiagnosticsServer() throws Exception {
        KeyStore keys = makeKeyStore();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);

        // load(null, null) initialises an empty store, so the client trusts only this server's
        // certificate.
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        trust.setCertificateEntry(HOST, keys.getCertificate(HOST));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);

        // Resolves HOST and binds to that address on port 443; a backlog of 0 leaves the system
        // default. Both handlers are registered before start().
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/v1/version", this::version);
        server.createContext("/v1/reports", this::reports);
        server.start();
    }

    /** True when the JVM maps HOST to an address (the surefire argLine's hosts file); tests skip otherwise. */
    public static boolean hostMapped() {
        try {
            // True only when HOST resolves to a loopback address; any other address, or a lookup
            // failure, gives false.
            return InetAddress.getByName(HOST).isLoopbackAddress();
        } catch (IOException e) {
            return false;
        }
    }

    /** Client socket factory that trusts this server's certificate. */
    public SSLSocketFactory trustingSocketFactory() {
        return clientContext.getSocketFactory();
    }

    /** Makes this release the one /v1/version reports. */
    public void publishRelease(long versionCode, String versionName) throws JSONException {
        release = new JSONObject().put("versionCode", versionCode).put("versionName", versionName);
    }

    private void version(HttpExchange exchange) throws IOException {
        versionRequests.incrementAndGet();
        if (!"GET".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, new JSONObject());
            return;
        }
        // The volatile field is read once, so the status and the body always come from the same
        // release.
        JSONObject current = release;
        reply(exchange, current == null ? 404 : 200, current == null ? new JSONObject() : current);
    }

    private void reports(HttpExchange exchange) throws IOException {
        // Contexts match by path prefix, so the exact-path check refuses deeper paths such as
        // "/v1/reports/x" with 405.
        if (!"POST".equals(exchange.getRequestMethod()) || !"/v1/reports".equals(exchange.getRequestURI().getPath())) {
            reply(exchange, 405, new JSONObject());
            return;
        }
        // Reading up to limit + 1 bytes is enough to tell an oversized body apart from one of
        // exactly MAX_REPORT_BYTES.
        byte[] body = readAtMost(exchange.getRequestBody(), MAX_REPORT_BYTES + 1);
        if (body.length > MAX_REPORT_BYTES) {
            reply(exchange, 413, error("payload_too_large"));
            return;
        }
        JSONObject report;
        try {
            report = new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            reply(exchange, 400, error("invalid_json"));
            return;
        }
        String reportId = report.optString("reportId", "");
        // A missing reportId becomes "", which fails the pattern and gives 400.
        if (!REPORT_ID.matcher(reportId).matches()) {
            reply(exchange, 400, error("invalid_report_id"));
            return;
        }
        // putIfAbsent is atomic, so of two concurrent posts with the same id only the first is
        // stored and the other gets 409.
        if (reports.putIfAbsent(reportId, report) != null) {
            reply(exchange, 409, error("duplicate_report_id"));
            return;
        }
        try {
            reply(exchange, 201, new JSONObject().put("reportId", reportId)
                    .put("receiptId", UUID.randomUUID().toString()).put("receivedAt", Instant.now().toString()));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static JSONObject error(String code) {
        try {
            return new JSONObject().put("error", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The exact length is sent before the body; closing the stream in try-with-resources
        // completes the exchange.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAtMost(InputStream in, int limit) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads in 8 KiB chunks and may pass the limit by up to one chunk. For example, with a
        // limit of 262 145, 32 chunks give 262 144 bytes, still under the limit, and a 33rd gives
        // 270 336. The caller only compares the result with MAX_REPORT_BYTES, so overshooting is
        // harmless.
        while (out.size() < limit && (n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static KeyStore makeKeyStore() throws Exception {
        // Runs keytool from the running JDK's java.home into a fresh temp directory. It creates an
        // EC secp256r1 key valid for 2 days, with CN and SAN set to HOST.
        File dir = Files.createTempDirectory("stand-in-tls").toFile();
        File file = new File(dir, "service.p12");
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", HOST, "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "2", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        // Output is merged with stderr and read to the end before waitFor, so the process cannot
        // stall on a full pipe and a failure message carries keytool's output.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, PASSWORD);
        }
        // The store has been loaded into memory, so the file and its directory are no longer
        // needed.
        file.delete();
        dir.delete();
        return keys;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            server.stop(0);
        }
    }
}
