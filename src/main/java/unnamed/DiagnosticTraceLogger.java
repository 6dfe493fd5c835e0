/*
 * Appends timestamped lines to diagnostic-trace.log inside traceDirectory; until that field is
 * set, log returns without doing anything. log builds each line as "timestamp level [component]
 * content", and appendLine appends it in UTF-8, rotating the file into a single .1 backup once it
 * reaches the size limit. Both the formatting and the append hold the instance lock, so lines
 * written through INSTANCE do not interleave. Errors while writing are passed to MathUtils.failure
 * rather than thrown to the caller.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DiagnosticTraceLogger {
    public static final SimpleDateFormat TIMESTAMP_FORMAT;
    /**
     * volatile, so a directory assigned on one thread is seen by log on another.
     */
    public static volatile File traceDirectory = null;
    public static final DiagnosticTraceLogger INSTANCE;

    static {
        INSTANCE = new DiagnosticTraceLogger();
        TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    }

    public final void log(String level, String component, String content) {
        File directory = DiagnosticTraceLogger.traceDirectory;
        if (directory == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String timestamp;
        // SimpleDateFormat keeps mutable state, so the shared formatter is only used while holding
        // the lock.
        synchronized (this) {
            timestamp = DiagnosticTraceLogger.TIMESTAMP_FORMAT.format(new Date(currentTimeMillis));
            timestamp.getClass();
        }
        String line = timestamp + " " + level + " [" + component + "] " + content;
        try {
            this.appendLine(directory, line);
        } catch (Throwable error) {
            MathUtils.failure(error);
        }
    }

    public final synchronized void appendLine(File directory, String line) throws IOException {
        // A path that is missing or is not a directory makes the append a silent no-op.
        if (!directory.isDirectory()) {
            return;
        }
        File file = new File(directory, "diagnostic-trace.log");
        // Rotate the log into a single backup once it reaches 512 KiB.
        if (file.length() >= 524288) {
            // Deleting the old backup first lets renameTo succeed on platforms where it will not
            // replace an existing file.
            new File(directory, "diagnostic-trace.log.1").delete();
            file.renameTo(new File(directory, "diagnostic-trace.log.1"));
        }
        String content = line + "\n";
        Charset charset = kotlin.text.Charsets.UTF_8;
        charset.getClass();
        FileOutputStream fos = new FileOutputStream(file, true);
        // On a write error the stream is closed through closeFinally and the error is rethrown; on
        // success it is closed below.
        try {
            kotlin.io.FilesKt.writeTextImpl(fos, content, charset);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fos, th);
            }
        }
        fos.close();
    }
}
