/*
 * Lazily computes and caches temperature data for the input color. buildHueSamples makes one color
 * per whole hue using the input's c and d. sortSamples and computeScores each work on those
 * samples plus the input. first and last are the two ends of the sorted list, and relativeScore
 * places a color between their scores. Each cache is filled on first use, and no method here
 * resets it, so changing input afterwards leaves earlier results in place. Equality and hashing
 * look only at input.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TemperatureCache {
    public ArrayList<ye0> hueSamples;
    public ye0 input;
    public ye0 anchorColor;
    public HashMap<ye0, Double> scoreByColor;
    public ArrayList<ye0> sortedSamples;

    public final ye0 first() {
        return sortSamples().get(0);
    }

    public final List<ye0> buildHueSamples() {
        ArrayList<ye0> cached = this.hueSamples;
        if (cached != null) {
            return cached;
        }
        ArrayList hues = new ArrayList();

        // The bound is inclusive, so 361 hues from 0 to 360 are generated.
        for(double hue = 0.0; hue <= 360.0; hue += 1.0) {
            ye0 color = this.input;
            hues.add(gz.w(hue, color.c, color.d));
        }

        Iterable groups = CollectionUtils2.F(hues);
        ArrayList<ye0> samples = new ArrayList<>();

        for(Iterable group : (Iterable<Iterable>) groups) {
            ListExt.i0(group, samples);
        }

        this.hueSamples = samples;
        return samples;
    }

    public final List<ye0> sortSamples() {
        ArrayList<ye0> cached = this.sortedSamples;
        if (cached != null) {
            return cached;
        }
        // The input color is added to the samples, so first and last can be the input itself.
        ArrayList<ye0> samples = new ArrayList<>(this.buildHueSamples());
        samples.add(this.input);
        gp1 comparator = new gp1(2);
        comparator.b = this;
        // Orders the store to comparator.b before the sort hands the comparator on.
        VarHandle.storeStoreFence();
        ListUtil.h0(samples, comparator);
        this.sortedSamples = samples;
        return samples;
    }

    public final double relativeScore(ye0 color) {
        double lastScore = this.computeScores().get(this.last());
        double temperatureRange = lastScore - this.computeScores().get(this.first());
        double colorTemperature = this.computeScores().get(color) - this.computeScores().get(this.first());
        // Computes (score(color) − score(first)) / (score(last) − score(first)); for example, ends
        // of −1 and 1 and a color score of 0 give 0.5. Equal ends also give 0.5 rather than
        // dividing by zero. The color must be the input or a hue sample, because any other key
        // makes get return null, and unboxing that null throws.
        return temperatureRange == 0.0 ? 0.5 : colorTemperature / temperatureRange;
    }

    public final ye0 last() {
        return sortSamples().get(sortSamples().size() - 1);
    }

    public final Map<ye0, Double> computeScores() {
        HashMap<ye0, Double> cached = this.scoreByColor;
        if (cached != null) {
            return cached;
        }
        ArrayList<ye0> samples = new ArrayList<>(this.buildHueSamples());
        samples.add(this.input);
        HashMap<ye0, Double> scores = new HashMap<>();

        // Convert each color to CIELAB and score it from its hue angle and chroma.
        for (ye0 color : samples) {
            int argb = color.a;
            double red = ComposeAndStdlibHelpers.r(argb >> 16 & 0xff);
            double green = ComposeAndStdlibHelpers.r(argb >> 8 & 0xff);
            double blue = ComposeAndStdlibHelpers.r(argb & 0xff);
            double[][] matrix = ComposeAndStdlibHelpers.d;
            double[] row0 = matrix[0];
            // x, y and z are the matrix rows applied to the three channel values; each is then
            // divided by its matching whitePoint entry before ComposeAndStdlibHelpers.o is
            // applied.
            double x = row0[0] * red + row0[1] * green + row0[2] * blue;
            double[] row1 = matrix[1];
            double y = row1[0] * red + row1[1] * green + row1[2] * blue;
            double[] row2 = matrix[2];
            double z = row2[0] * red + row2[1] * green + row2[2] * blue;
            double[] whitePoint = ComposeAndStdlibHelpers.e;
            double fx = ComposeAndStdlibHelpers.o(x / whitePoint[0]);
            double fy = ComposeAndStdlibHelpers.o(y / whitePoint[1]);
            double[] lab = {116.0 * fy - 16.0, (fx - fy) * 500.0, (fy - ComposeAndStdlibHelpers.o(z / whitePoint[2])) * 200.0};
            // atan2 gives radians, so multiplying by 180/π gives degrees; a negative result is
            // then moved into 0 to 360.
            double hue = Math.atan2(lab[2], lab[1]) * 57.29577951308232 % 360.0;
            if (hue < 0.0) {
                hue += 360.0;
            }

            double chroma = Math.pow(Math.hypot(lab[1], lab[2]), 1.07) * 0.02;
            double shiftedHue = (hue - 50.0) % 360.0;
            if (shiftedHue < 0.0) {
                shiftedHue += 360.0;
            }
            // The score is cos(hue − 50°) × chroma − 0.5, so a gray with a = b = 0 scores −0.5,
            // and a hue of exactly 50° scores chroma − 0.5.
            scores.put(color, Math.cos(shiftedHue * 0.017453292519943295) * chroma + -0.5);
        }

        this.scoreByColor = scores;
        return scores;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TemperatureCache)) {
                return false;
            } else {
                return this.input.equals(((TemperatureCache)o).input);
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.input.a;
    }

    public String toString() {
        return "TemperatureCache(input=" + this.input + ")";
    }
}
