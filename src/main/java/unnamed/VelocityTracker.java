/*
 * Estimates a one-dimensional velocity from timestamped positions held in a 20-slot ring buffer.
 * addSample overwrites the oldest slot and leaves index on the newest sample. calculateVelocity
 * walks backwards from there and gathers recent samples as positions against negative ages. It
 * then fits them with a least-squares polynomial or an impulse model and clamps the result; its
 * position, time and coefficient arrays are reused on every call.
 */
package unnamed;

public final class VelocityTracker {
    public final float[] coefficients;
    public final boolean differential;
    public final FitMode fitType;
    public int index;
    public final int minSamples;
    public final float[] positions;
    public final VelocitySample[] samples;
    public final float[] times;

    public VelocityTracker() {
        this(false, FitMode.Lsq2);
    }

    public VelocityTracker(boolean differential, FitMode fitType) {
        this.differential = differential;
        this.fitType = fitType;
        // Differential axes accept only the impulse fit; combining them with Lsq2 throws.
        if (differential && fitType.equals(FitMode.Lsq2)) {
            CurveFunctions.throwIllegalState("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        int ordinal = fitType.ordinal();
        int minSamples;
        // Ordinal 0 (the polynomial fit) needs at least three samples and ordinal 1 (impulse)
        // needs two; any other mode throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                CurveFunctions.throwUnsupportedOperationDefault();
                throw null;
            }
            minSamples = 2;
        } else {
            minSamples = 3;
        }
        this.minSamples = minSamples;
        this.samples = new VelocitySample[20];
        this.positions = new float[20];
        this.times = new float[20];
        this.coefficients = new float[3];
    }

    /**
     * The argument is ignored; this constructor only selects a differential impulse tracker.
     */
    public VelocityTracker(int differentialMarker) {
        this(true, FitMode.Impulse);
    }

    public final void addSample(long timeMillis, float dataPoint) {
        int previousIndex = this.index;
        VelocitySample[] samples = this.samples;
        // The index advances before the write, so it always ends on the newest sample and the
        // first sample lands in slot 1. Existing sample objects are reused rather than
        // reallocated.
        int nextIndex = (previousIndex + 1) % samples.length;
        this.index = nextIndex;
        VelocitySample sample = samples[nextIndex];
        if (sample == null) {
            VelocitySample created = new VelocitySample();
            created.timeMillis = timeMillis;
            created.dataPoint = dataPoint;
            samples[nextIndex] = created;
        } else {
            sample.timeMillis = timeMillis;
            sample.dataPoint = dataPoint;
        }
    }

    public final float calculateVelocity(float maximumVelocity) {
        // The test is negated so that NaN is rejected along with zero and negative values.
        if (!(maximumVelocity > 0.0f)) {
            Checks.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int sampleIndex = this.index;
        VelocitySample[] samples = this.samples;
        VelocitySample newestSample = samples[sampleIndex];
        float velocity;
        // Before any sample is added, index 0 points at an empty slot, so the velocity is zero.
        if (newestSample != null) {
            int sampleCount = 0;
            VelocitySample previousSample = newestSample;
            FitMode fitType;
            float[] positions;
            float[] times;
            boolean differential;
            do {
                VelocitySample sample = samples[sampleIndex];
                differential = this.differential;
                fitType = this.fitType;
                positions = this.positions;
                times = this.times;
                if (sample == null) {
                    break;
                }
                long newestTime = newestSample.timeMillis;
                long sampleTime = sample.timeMillis;
                float age = newestTime - sampleTime;
                float gap = Math.abs(sampleTime - previousSample.timeMillis);
                // For impulse fits on non-differential axes the gap stays measured from the newest
                // sample, so the 40 ms limit acts on age; other modes compare consecutive samples.
                previousSample = fitType != FitMode.Lsq2 && !differential ? newestSample : sample;
                // Stop at samples that are too old or follow too long a pause
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                positions[sampleCount] = sample.dataPoint;
                // Ages are stored negated, so the newest sample sits at time 0 and older ones at
                // negative millisecond offsets. The index steps back and wraps from 0 to 19.
                times[sampleCount] = -age;
                sampleIndex = (sampleIndex == 0 ? 20 : sampleIndex) - 1;
            } while (++sampleCount < 20);
            // Too few usable samples give a velocity of zero.
            if (sampleCount >= this.minSamples) {
                int ordinal = fitType.ordinal();
                float rawVelocity;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        CurveFunctions.throwUnsupportedOperationDefault();
                        return 0.0f;
                    }
                    // Impulse strategy: accumulate kinetic energy between consecutive samples
                    int last = sampleCount - 1;
                    float currentTime = times[last];
                    int current = last;
                    float work = 0.0f;
                    while (current > 0) {
                        int previous = current - 1;
                        float previousTime = times[previous];
                        if (currentTime != previousTime) {
                            float currentVelocity = (differential ? -positions[previous] : positions[current] - positions[previous]) / (currentTime - previousTime);
                            float velocityDelta = currentVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                            work += Math.abs(currentVelocity) * velocityDelta;
                            if (current == last) {
                                work *= 0.5f;
                            }
                        }
                        current--;
                        currentTime = previousTime;
                    }
                    rawVelocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                } else {
                    rawVelocity = 0.0f;
                    try {
                        float[] coefficients = this.coefficients;
                        // Coefficient 1 of the fit is read as units per millisecond; an
                        // IllegalArgumentException from the fit leaves the velocity at zero.
                        LeastSquares.polyFit(times, positions, sampleCount, coefficients);
                        rawVelocity = coefficients[1];
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                // Times are in milliseconds, so multiplying by 1000 gives units per second.
                velocity = rawVelocity * 1000.0f;
            } else {
                velocity = 0.0f;
            }
        } else {
            velocity = 0.0f;
        }
        // NaN and zero collapse to zero; otherwise the sign is kept and the magnitude is capped at
        // maximumVelocity.
        if (velocity == 0.0f || Float.isNaN(velocity)) {
            velocity = 0.0f;
        } else if (velocity > 0.0f) {
            if (velocity > maximumVelocity) {
                velocity = maximumVelocity;
            }
        } else {
            float minimumVelocity = -maximumVelocity;
            if (velocity < minimumVelocity) {
                velocity = minimumVelocity;
            }
        }
        return velocity;
    }
}
