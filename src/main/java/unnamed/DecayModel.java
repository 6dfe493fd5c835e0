/*
 * Derives a DecaySample for a given level from peak and rate. decayTime computes t = ln(|level| ×
 * 0.35 / (peak × rate)). sample sets the amplitude to exp(k/(k−1) × t) × peak × rate and the
 * duration to exp(t/(k−1)) × 1000 ms, with k = Constants.DECAY_EXPONENT.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DecayModel {
    public float peak;
    public float rate;

    public final DecaySample sample(float level) {
        double t = this.decayTime(level);
        double k = Constants.DECAY_EXPONENT;
        double km1 = k - 1.0;
        double pr = this.peak * this.rate;
        float amp = (float) (Math.exp(k / km1 * t) * pr);
        long durMs = (long) (Math.exp(t / km1) * 1000.0);

        DecaySample s = new DecaySample();
        s.level = level;
        s.amplitude = amp;
        s.duration = durMs;
        VarHandle.storeStoreFence();
        return s;
    }

    public final double decayTime(float level) {
        float[] values = Buffers.values;
        float peakRate = peak * rate;
        return Math.log((double) (Math.abs(level) * 0.35f) / peakRate);
    }
}
