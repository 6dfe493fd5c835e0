package unnamed;

import java.security.SecureRandom;

public abstract class RandomSource {
    /**
     * One process-wide SecureRandom instance, shared by every caller.
     */
    public static final SecureRandom secureRandom = new SecureRandom();
}
