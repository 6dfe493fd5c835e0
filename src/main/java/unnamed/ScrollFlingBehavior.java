/*
 * Responds to scroll callbacks for a vertical scroller. f0 cancels with CancellationException when
 * source 2 reports nonzero consumption on the first axis. l consumes part of a velocity when
 * source is 1 and measureResult.c.g() is away from zero. l0 returns consumed passed through
 * ColorSampleResult.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScrollFlingBehavior implements y41 {
    public cx scrollState;

    @Override
    public final long f0(long available, long consumed, int source) {
        if (source == 2) {
            ScrollAxis axis = ScrollAxis.Vertical;
            // The first axis is packed as a float in the high 32 bits of the long.
            float delta = Float.intBitsToFloat((int) (consumed >> 32));
            if (delta != 0.0f) {
                throw new CancellationException("Scroll cancelled");
            }
        }
        return 0L;
    }

    @Override
    public final long l(long velocity, int source) {
        ScrollAxis axis = ScrollAxis.Vertical;
        ga1 scrollState = this.scrollState;
        aa1 measureResult = scrollState.d;
        if (source == 1 && Math.abs(measureResult.c.g()) > 1.0E-6) {
            int velocityBits = (int) (velocity >> 32);
            if (Math.abs(Float.intBitsToFloat(velocityBits)) > 0.0f) {
                ScrollConfig scrollConfig = scrollState.k();
                float scrolledDistance = measureResult.c.g() * scrollState.m();
                // For example, g 0.5, m 100 and b+c 40 give scrolledDistance 50 and snapDistance
                // 10. Since g is positive, the swap below yields the pair 10, 50.
                float snapDistance = (scrollConfig.b + scrollConfig.c) * -Math.signum(measureResult.c.g()) + scrolledDistance;
                // Order the bounds so the lower one comes first
                if (measureResult.c.g() > 0.0f) {
                    float previousDistance = scrolledDistance;
                    scrolledDistance = snapDistance;
                    snapDistance = previousDistance;
                }
                float targetPixels = -MathUtils.q(Float.intBitsToFloat(velocityBits), scrolledDistance, snapDistance);
                // scrollState.k.e receives the negated q result, and its return value is negated
                // again to give the consumed amount.
                float consumedPixels = -scrollState.k.e(targetPixels);
                ScrollAxis axis2 = ScrollAxis.Vertical;
                float crossAxisValue = Float.intBitsToFloat((int) (velocity & 0xFFFFFFFFL));
                long consumedBits = Float.floatToRawIntBits(consumedPixels);
                // Consumed amount goes into the high 32 bits, the other axis into the low 32 bits
                return Float.floatToRawIntBits(crossAxisValue) & 0xFFFFFFFFL | consumedBits << 32;
            }
        }
        return 0L;
    }

    @Override
    public final Object l0(long velocity, long consumed, Completion completion) {
        ScrollAxis axis = ScrollAxis.Vertical;
        ScrollAxis axis2 = ScrollAxis.Vertical;
        return ColorSampleResult.a(ColorSampleResult.b(consumed, 0.0f, 0.0f, 1));
    }
}
