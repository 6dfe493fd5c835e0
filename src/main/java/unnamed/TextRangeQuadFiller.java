/*
 * A callback whose kind picks one of two jobs. Kind 0 takes a paragraph info and clips the stored
 * text range to it. It then writes one quad of left, top, right and bottom per character into the
 * float array in vertices, starting at mesh.d, and shifts those quads down by the running offset
 * in cursor. mesh.d and the cursor value persist across calls, so consecutive calls append their
 * quads back to back, each further down. Any other kind builds three points and a stroke from the
 * packed size in scope and hands a drawer to scope.a.
 */
package unnamed;

import android.text.Layout;

import java.lang.invoke.VarHandle;

public final class TextRangeQuadFiller implements AnimationParams {
    public final int kind;
    public long range;
    public Object vertices;
    public Object mesh;
    public Object cursor;

    public TextRangeQuadFiller(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object i(Object value) {
        switch (this.kind) {
            default: {
                final long range = this.range;
                final q52 first = (q52)this.vertices;
                final q52 second = (q52)this.mesh;
                final w6 third = (w6)this.cursor;
                final jk scope = (jk)value;
                scope.getClass();
                // The packed long from scope.d.d() is read as two floats, x from the high 32 bits
                // and y from the low 32 bits.
                final float strokeWidth = Float.intBitsToFloat((int)(scope.d.d() >> 32)) * 0.125F;
                final float centerX = Float.intBitsToFloat((int)(scope.d.d() >> 32)) / 2.0F;
                final float centerY = Float.intBitsToFloat((int)(scope.d.d() & 0xffffffffL)) / 2.0F;
                final float firstX = Float.intBitsToFloat((int)(scope.d.d() >> 32)) * -0.30535716F + centerX;
                final float firstY = Float.intBitsToFloat((int)(scope.d.d() & 0xffffffffL)) * 0.017857144F + centerY;
                // Points are packed as two float bit patterns in one long (x high, y low).
                final long firstPoint = (long)Float.floatToRawIntBits(firstX) << 32 | Float.floatToRawIntBits(firstY) & 0xffffffffL;
                final float secondX = Float.intBitsToFloat((int)(scope.d.d() >> 32)) * -0.08749999F + centerX;
                final float secondY = Float.intBitsToFloat((int)(scope.d.d() & 0xffffffffL)) * 0.22857141F + centerY;
                final long secondPoint = (long)Float.floatToRawIntBits(secondX) << 32 | Float.floatToRawIntBits(secondY) & 0xffffffffL;
                final float thirdX = Float.intBitsToFloat((int)(scope.d.d() >> 32)) * 0.2857143F + centerX;
                final float thirdY = Float.intBitsToFloat((int)(scope.d.d() & 0xffffffffL)) * -0.21428572F + centerY;
                final long thirdPoint = (long)Float.floatToRawIntBits(thirdX) << 32 | Float.floatToRawIntBits(thirdY) & 0xffffffffL;
                final cm points = new cm();
                points.a = firstPoint;
                points.b = secondPoint;
                points.c = thirdPoint;
                VarHandle.storeStoreFence();
                final uw1 stroke = new uw1(strokeWidth, 10.0F, 1, 1, 16);
                final eh1 drawer = new eh1();
                drawer.d = range;
                drawer.e = first;
                drawer.f = second;
                drawer.g = third;
                drawer.h = points;
                drawer.i = stroke;
                // Keeps the field stores on points and drawer ordered before the drawer is handed
                // to scope.a.
                VarHandle.storeStoreFence();
                return scope.a(new j3(5, drawer));
            }
            case 0: {
                final long range = this.range;
                final float[] vertices = (float[])this.vertices;
                final ki1 mesh = (ki1)this.mesh;
                final SerializableFloat serializableFloat = (SerializableFloat)this.cursor;
                final ra1 paragraphInfo = (ra1)value;
                final int paragraphStart = paragraphInfo.b;
                final r6 paragraph = paragraphInfo.a;
                final int paragraphEnd = paragraphInfo.c;
                // start is the larger of the paragraph start and g(range), and end is the smaller
                // of the paragraph end and f(range); for example, g = 5, f = 20 and a paragraph
                // from 10 to 30 give 10 to 20.
                final int start = (paragraphStart > TextRangeHelpers.g(range)) ? paragraphInfo.b : TextRangeHelpers.g(range);
                int end;
                if (paragraphEnd >= TextRangeHelpers.f(range)) {
                    end = TextRangeHelpers.f(range);
                }
                else {
                    end = paragraphEnd;
                }
                // Both clipped ends are converted with paragraphInfo.d and packed by i32.a into
                // the range used for the layout below.
                final long localRange = i32.a(paragraphInfo.d(start), paragraphInfo.d(end));
                // arrayIndex is a local cursor, so mesh.d still marks where this call's quads
                // begin when the shift loop below runs.
                int arrayIndex = mesh.d;
                final x22 textLayout = paragraph.d;
                final int startOffset = TextRangeHelpers.g(localRange);
                final int endOffset = TextRangeHelpers.f(localRange);
                final Layout layout = textLayout.f;
                final int length = layout.getText().length();
                if (startOffset < 0) {
                    ii0.a("startOffset must be > 0");
                }
                if (startOffset >= length) {
                    ii0.a("startOffset must be less than text length");
                }
                if (endOffset <= startOffset) {
                    ii0.a("endOffset must be greater than startOffset");
                }
                if (endOffset > length) {
                    ii0.a("endOffset must be smaller or equal to text length");
                }
                // Each character needs four floats; for example, three characters starting at
                // index 8 need an array of at least 20.
                if (vertices.length - arrayIndex < (endOffset - startOffset) * 4) {
                    ii0.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
                }
                final int firstLine = layout.getLineForOffset(startOffset);
                // Using endOffset − 1 takes the line of the last included character, so a range
                // ending exactly at a line break does not pull in the next line.
                final int lastLine = layout.getLineForOffset(endOffset - 1);
                final qf0 positions = new qf0(textLayout);
                if (firstLine <= lastLine) {
                    int line = firstLine;
                    while (true) {
                        final int lineStart = layout.getLineStart(line);
                        final int lineEnd = textLayout.f(line);
                        // Each line only covers characters inside both the line and the clipped
                        // range.
                        int charIndex = Math.max(startOffset, lineStart);
                        final int charEnd = Math.min(endOffset, lineEnd);
                        final float top = textLayout.g(line);
                        final float bottom = textLayout.e(line);
                        final boolean paragraphRtl = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT;
                        // Each character yields a quad of left, top, right, bottom.
                        while (charIndex < charEnd) {
                            final boolean rtlCharAt = layout.isRtlCharAt(charIndex);
                            float left;
                            float right;
                            // For characters whose direction is right-to-left, the position at
                            // charIndex is the right edge and the position at charIndex + 1 is the
                            // left. The last argument to positions.a is true exactly when the
                            // character's direction differs from the paragraph's direction.
                            if (paragraphRtl && !rtlCharAt) {
                                left = positions.a(charIndex, false, false, true);
                                right = positions.a(charIndex + 1, true, true, true);
                            }
                            else if (paragraphRtl && rtlCharAt) {
                                right = positions.a(charIndex, false, false, false);
                                left = positions.a(charIndex + 1, true, true, false);
                            }
                            else if (!paragraphRtl && rtlCharAt) {
                                right = positions.a(charIndex, false, false, true);
                                left = positions.a(charIndex + 1, true, true, true);
                            }
                            else {
                                left = positions.a(charIndex, false, false, false);
                                right = positions.a(charIndex + 1, true, true, false);
                            }
                            vertices[arrayIndex] = left;
                            vertices[arrayIndex + 1] = top;
                            vertices[arrayIndex + 2] = right;
                            vertices[arrayIndex + 3] = bottom;
                            arrayIndex += 4;
                            ++charIndex;
                        }
                        if (line == lastLine) {
                            break;
                        }
                        ++line;
                    }
                }
                // For example, mesh.d = 8 and e(localRange) = 3 give quadEnd = 20, so the quads
                // starting at indices 8, 12 and 16 are shifted.
                final int quadEnd = mesh.d + TextRangeHelpers.e(localRange) * 4;
                for (int index = mesh.d; index < quadEnd; index += 4) {
                    // Only the top and bottom values move; left and right stay as the layout
                    // measured them.
                    vertices[index + 1] += serializableFloat.value;
                    vertices[index + 3] += serializableFloat.value;
                }
                // Advancing mesh.d makes the next call append after these quads.
                mesh.d = quadEnd;
                // Adding paragraph.b() shifts the next call's quads below this one.
                serializableFloat.value += paragraph.b();
                return v72.a;
            }
        }
    }
}
