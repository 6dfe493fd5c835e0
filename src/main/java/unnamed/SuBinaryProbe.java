/*
 * probe starts su with the command and drains its merged output into a CommandOutputBuffer on a
 * helper thread. It waits up to timeout ms, then returns a RootCheckResult holding the exit code,
 * the output and the timeout and truncation flags. command and timeout must be set before probe is
 * called.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Kind 0: runs command through one su binary ({@code <su> -c <command>}) for at most timeout ms and
 * collects its output; probe returns null when that su cannot be started.
 */
public final class SuBinaryProbe {
    public final int kind;
    public String command;
    public long timeout;

    public SuBinaryProbe(int kind) {
        this.kind = kind;
    }

    public final Object probe(Object suPath) {
        Process process;
        try {
            // redirectErrorStream merges stderr into stdout, so one reader thread drains both and
            // the process cannot stall on a full stderr pipe.
            process = new ProcessBuilder((String) suPath, "-c", command).redirectErrorStream(true).start();
        } catch (IOException | SecurityException e) {
            // A null result tells a binary that could not be started apart from a run that failed.
            return null;
        }
        CommandOutputBuffer buffer = new CommandOutputBuffer();
        buffer.headBytes = new ArrayList();
        // The tail buffer holds 1048576 bytes (1 MiB).
        buffer.tailBuffer = new byte[1048576];
        Thread reader = new Thread(() -> {
            try {
                buffer.captureStream(process.getInputStream());
            } catch (IOException ignored) {
                // the process went away; keep what was read
            } finally {
                // finished is set even after a read error, so the buffer is marked done whatever
                // happened.
                buffer.finished = true;
            }
        }, "su-output");
        reader.start();
        try {
            // Closing stdin gives su end of input, so it cannot wait for further commands there.
            process.getOutputStream().close();
            boolean exited = process.waitFor(timeout, TimeUnit.MILLISECONDS);
            if (!exited) {
                // On timeout the process is killed and the reader interrupted; the exit code is
                // then reported as -1.
                process.destroyForcibly();
                reader.interrupt();
            }
            // Waits at most one second for the reader to finish draining before taking the
            // captured output.
            reader.join(1000L);
            String output = buffer.readOutput();
            // Output counts as truncated when more than 1048576 + 131072 bytes (1 MiB plus 128
            // KiB) arrived in total.
            boolean truncated = buffer.totalBytes > 1048576 + 131072;
            return new RootCheckResult(exited ? process.exitValue() : -1, output, !exited, truncated);
        } catch (IOException | InterruptedException e) {
            process.destroyForcibly();
            if (e instanceof InterruptedException) {
                // Restores the interrupt status so the caller can still see it.
                Thread.currentThread().interrupt();
            }
            // Any failure after start gives exit code -1, empty output and neither flag set.
            return new RootCheckResult(-1, "", false, false);
        }
    }
}
