/*
 * Encodes and decodes the primitives the profile format is built from. readUInt and writeUInt
 * mirror each other for unsigned little-endian values. readBytes underlies every read, and
 * readCompressed and compress form the zlib pair. Reads are strict: a short stream, leftover
 * compressed bytes or a size mismatch throw IllegalStateException instead of returning partial
 * data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Byte-level reads and writes of the profile file format used by ComposeUtils: unsigned
 * little-endian integers of 1 to 8 bytes, raw byte runs, and zlib-compressed blocks.
 */
public final class ProfileEncoding {
    private ProfileEncoding() {
    }

    /** Reads an unsigned little-endian integer of byteCount bytes; a short stream throws. */
    public static long readUInt(InputStream stream, int byteCount) throws IOException {
        byte[] bytes = readBytes(stream, byteCount);
        long value = 0;
        for (int i = 0; i < byteCount; i++) {
            // The mask stops sign extension, and each byte moves up 8 bits per position; for
            // example, bytes 0x34, 0x12 with byteCount 2 give 0x1234, which is 4660. With
            // byteCount 8, a set top bit makes the long negative.
            value += (long) (bytes[i] & 0xff) << (i * 8);
        }
        return value;
    }

    /** Reads exactly length bytes; a stream that ends first throws. */
    public static byte[] readBytes(InputStream stream, int length) throws IOException {
        byte[] bytes = new byte[length];
        int offset = 0;
        while (offset < length) {
            // read may return fewer bytes than asked for, so the loop keeps filling from offset
            // until length is reached; -1 means the stream has ended.
            int read = stream.read(bytes, offset, length - offset);
            if (read < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + length);
            }
            offset += read;
        }
        return bytes;
    }

    /**
     * Reads compressedSize bytes of zlib data and inflates them. The result must be exactly
     * uncompressedSize bytes, and the compressed data must all be used, otherwise the call throws.
     */
    public static byte[] readCompressed(InputStream stream, int compressedSize, int uncompressedSize)
            throws IOException {
        byte[] compressed = readBytes(stream, compressedSize);
        Inflater inflater = new Inflater();
        try {
            byte[] result = new byte[uncompressedSize];
            inflater.setInput(compressed);
            int produced = 0;
            while (!inflater.finished() && produced < uncompressedSize) {
                int count = inflater.inflate(result, produced, uncompressedSize - produced);
                // A zero count while the inflater wants more input or a dictionary means no
                // further progress is possible, so the loop stops and the size check below reports
                // the failure.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                produced += count;
            }
            // All three checks are needed: produced catches a short output, finished catches a
            // stream cut off mid-block, and getBytesRead catches compressed bytes left over after
            // the stream end.
            if (produced != uncompressedSize || !inflater.finished()
                    || inflater.getBytesRead() != compressedSize) {
                throw new IllegalStateException("Inflated " + produced + " of " + uncompressedSize
                        + " bytes from " + inflater.getBytesRead() + " of " + compressedSize + " compressed bytes");
            }
            return result;
        } catch (DataFormatException e) {
            // Malformed zlib data comes out as IllegalStateException carrying the inflater's
            // message, the same type as the other failures.
            throw new IllegalStateException(e.getMessage());
        } finally {
            // end frees the inflater's native memory on every path, including the exceptions
            // above.
            inflater.end();
        }
    }

    /** Writes the low byteCount bytes of value, least significant first. */
    public static void writeUInt(OutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            // Shifting and then truncating keeps only byte i; for example, 4660 with byteCount 2
            // writes 0x34 then 0x12. Bits above byteCount bytes are dropped silently, so 70000
            // written as two bytes becomes 4464.
            bytes[i] = (byte) (value >> (i * 8));
        }
        stream.write(bytes);
    }

    /**
     * The two-byte form: values from 0 to 65535 round-trip through readUInt(stream, 2).
     */
    public static void writeUInt16(OutputStream stream, int value) throws IOException {
        writeUInt(stream, value, 2);
    }

    /** zlib-compresses data at the best compression level. */
    public static byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the DeflaterOutputStream finishes the deflate stream and writes its final block
        // into out before toByteArray runs.
        try (DeflaterOutputStream deflating = new DeflaterOutputStream(out, deflater)) {
            deflating.write(data);
        } finally {
            // A Deflater passed into the stream is not ended when the stream closes, so it is
            // ended here to release its native memory.
            deflater.end();
        }
        return out.toByteArray();
    }
}
