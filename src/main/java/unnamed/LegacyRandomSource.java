/*
 * Supplies a Random per thread, created on first use in each thread.
 */
package unnamed;

import java.util.Random;

/**
 * The {@link RandomSource} {@link PlatformSelector} picks below API 34: one java.util.Random per
 * thread.
 */
public final class LegacyRandomSource extends RandomSource {
    private final ThreadLocal<Random> random = ThreadLocal.withInitial(Random::new);

    @Override
    public final Random currentRandom() {
        // Each thread gets its own instance, so threads never contend on one generator.
        return random.get();
    }
}
