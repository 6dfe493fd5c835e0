package unnamed;

import java.security.SecureRandom;
import java.util.Random;

public abstract class RandomSource {
    /**
     * One process-wide SecureRandom instance, shared by every caller.
     */
    public static final SecureRandom secureRandom = new SecureRandom();

    /** The Random that backs this source (ThreadLocalRandom.current() on newer platforms). */
    public abstract Random currentRandom();
}
