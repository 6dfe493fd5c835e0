/*
 * Provides numeric curves selected by an integer kind: invoke maps a double through a transfer
 * curve, and transform maps animation progress through an easing. The static helpers each build a
 * message and throw a specific exception, which keeps each throw site to a single call.
 */
package unnamed;

import java.util.NoSuchElementException;

import androidx.compose.animation.core.Easing;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * kind selects the behaviour of invoke (a colour-space transfer curve) and transform (an
 * easing). isEnabled always returns false, and cancel does nothing.
 */
public final class CurveFunctions implements DoubleFunction, Easing {
    /**
     * Chosen once at construction; each method switches on it and falls back to its default case
     * for unknown values.
     */
    public final int kind;

    public boolean isEnabled() {
        return false;
    }

    public void cancel() {
    }

    @Override
    public double invoke(double value) {
        switch (kind) {
            case 3: {
                // Works on the magnitude and restores the sign at the end, so the curve is
                // odd-symmetric: f(-x) = -f(x).
                double abs = value < 0.0 ? -value : value;
                // Power branch at or above the threshold, linear branch below it; for example
                // 0.002 is below it and maps to 0.002 / 0.0774 ≈ 0.0258.
                double shaped = abs >= 0.0031308049535603718
                        ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : abs / 0.07739938080495357;
                return Math.copySign(shaped, value);
            }
            case 4: {
                // The algebraic inverse of kind 3, whose power and linear branches this one
                // undoes; for example -0.5 becomes -(0.9479 × 0.5 + 0.0521)^2.4 ≈ -0.214.
                double abs = value < 0.0 ? -value : value;
                double shaped = abs >= 0.04045
                        ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                        : abs * 0.07739938080495357;
                return Math.copySign(shaped, value);
            }
            // Cases 5 to 8 hand on to the BT.2020 HLG and PQ transfer functions of ColorSpaces. Any
            // other kind passes the value through unchanged.
            case 5: {
                float[] table = ColorSpaces.INSTANCE.getBt2020Primaries$ui_graphics();
                return ColorSpaces.INSTANCE.transferHlgOetf$ui_graphics(ColorSpaces.INSTANCE.getBt2020HlgTransferParameters$ui_graphics(), value);
            }
            case 6: {
                float[] table = ColorSpaces.INSTANCE.getBt2020Primaries$ui_graphics();
                return ColorSpaces.INSTANCE.transferHlgEotf$ui_graphics(ColorSpaces.INSTANCE.getBt2020HlgTransferParameters$ui_graphics(), value);
            }
            case 7: {
                float[] table = ColorSpaces.INSTANCE.getBt2020Primaries$ui_graphics();
                return ColorSpaces.INSTANCE.transferSt2048Oetf$ui_graphics(ColorSpaces.INSTANCE.getBt2020PqTransferParameters$ui_graphics(), value);
            }
            case 8: {
                float[] table = ColorSpaces.INSTANCE.getBt2020Primaries$ui_graphics();
                return ColorSpaces.INSTANCE.transferSt2048Eotf$ui_graphics(ColorSpaces.INSTANCE.getBt2020PqTransferParameters$ui_graphics(), value);
            }
            default: {
                return value;
            }
        }
    }

    @Override
    public float transform(float progress) {
        switch (kind) {
            // Identity easing for kind 13.
            case 13: {
                return progress;
            }
            default: {
                // Every other kind follows sin(πp/2), which starts at 0 and ends at 1 with a flat
                // finish; progress 0.5 gives about 0.707.
                return (float) Math.sin((float) (Math.PI * progress / 2.0));
            }
        }
    }

    public CurveFunctions(int kind) {
        this.kind = kind;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgument(Object value) {
        // The message comes from value.toString(), so a null value throws NullPointerException
        // instead.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateWith(Object value, String prefix) {
        Object tag = value;
        // The message is the prefix followed by the string form of value.
        throw new IllegalStateException(new StringBuilder(prefix).append(tag).toString().toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentPair(String prefix, Object left, Object right) {
        String message = new StringBuilder(prefix).append(left).append(right).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwRuntimeCause(String prefix, Object value, Throwable cause) {
        // Keeps the given cause chained under a message of prefix plus value.
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    /**
     * Appends the value to the caller's builder, so that builder is changed before the throw.
     */
    public static void throwIndexOutOfBoundsBuilder(StringBuilder builder, int value) {
        builder.append(value);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Appends both values to the caller's builder in order, then throws with its full text.
     */
    public static void throwIllegalArgumentBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalStateAfter(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwUnsupportedOperationDefault() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
