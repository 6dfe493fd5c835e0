/*
 * Captures an input stream into bounded memory and turns it back into text. captureStream reads 8
 * KiB chunks until end of stream or thread interrupt. It counts every byte in totalBytes and
 * routes it to the head list until that holds 131072 bytes, then to the circular tail array.
 * readOutput joins head and tail, inserting a marker when more bytes arrived than both could keep.
 * Both methods expect headBytes to be set and tailBuffer to be at least 1048576 long.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

// Keeps the first 128 KiB of output and the last 1 MiB in a ring buffer
public final class CommandOutputBuffer {
    public ArrayList headBytes;
    public byte[] tailBuffer;
    public int tailStart;
    public int tailCount;
    public volatile boolean finished;
    public long totalBytes;

    /**
     * Returns head plus tail decoded with kotlin.text.Charsets.UTF_8. The omitted marker appears only if bytes were
     * dropped.
     */
    public final String readOutput() {
        ArrayList headList = this.headBytes;
        headList.getClass();
        byte[] headData = new byte[headList.size()];
        int headIndex = 0;
        for (Object byteObject : headList) {
            int currentHeadIndex = headIndex++;
            headData[currentHeadIndex] = ((Number) byteObject).byteValue();
        }

        int tailCount = this.tailCount;
        if (tailCount == 0) {
            return new String(headData, kotlin.text.Charsets.UTF_8);
        }

        byte[] tailData = new byte[tailCount];
        // Before the tail first fills, its bytes sit at 0 to tailCount-1. Once it is full, the
        // oldest byte is at tailStart, so with tailStart 5 the copy reads 5 to 1048575 and then 0
        // to 4.
        int startIndex = tailCount == 1048576 ? this.tailStart : 0;

        for (int i = 0; i < tailCount; i++) {
            tailData[i] = this.tailBuffer[(startIndex + i) % 1048576];
        }

        String headString = new String(headData, kotlin.text.Charsets.UTF_8);
        // The threshold is 1179648 bytes. Exactly that many fill head and tail with nothing lost,
        // and one more byte overwrites the oldest tail byte, so the marker appears.
        boolean isTruncated = this.totalBytes > 1048576 + 131072;
        String separator = isTruncated ? "\n--- COMMAND OUTPUT MIDDLE OMITTED ---\n" : "";
        return headString + separator + new String(tailData, kotlin.text.Charsets.UTF_8);
    }

    public final void captureStream(InputStream stream) throws IOException {
        stream.getClass();
        byte[] buffer = new byte[8192];
        while (!Thread.currentThread().isInterrupted()) {
            int bytesRead = stream.read(buffer);
            // A negative read ends capture. Interruption is checked only between reads, so a
            // blocked read is not cut short by this loop.
            if (bytesRead < 0) return;
            for (int i = 0; i < bytesRead; i++) {
                byte b = buffer[i];
                this.totalBytes++;
                if (this.headBytes.size() < 131072) {
                    ArrayList head = this.headBytes;
                    head.add(b);
                    continue;
                }
                byte[] tail = this.tailBuffer;
                int writeIndex = this.tailStart;
                tail[writeIndex] = b;
                this.tailStart = (writeIndex + 1) % 1048576;
                int count = this.tailCount;
                // The count stops at 1048576. After that, each write overwrites the oldest byte
                // while tailStart keeps advancing.
                if (count < 1048576) {
                    this.tailCount = count + 1;
                }
            }
        }
    }
}
