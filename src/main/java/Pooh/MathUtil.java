package Pooh;

import java.util.Random;

public final class MathUtil {
    private static final Random random = new Random();

    // 0 to n - 1
    public static int random(int n) {
        // The unsigned shift clears the sign bit, so the remainder is never negative; n must be
        // above 0.
        return (random.nextInt() >>> 1) % n;
    }

    public static int abs(int n) {
        return n < 0 ? -n : n;
    }
}
