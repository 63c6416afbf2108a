/*
 * Static helpers only. For example, scaleAndAdd(7, 3, 2, 1) is 21 / 2 + 1, which gives 11.
 */
package app.common;

/**
 * Integer arithmetic helpers.
 */
public final class MathHelper {
    private MathHelper() {
    }

    /**
     * a * b / divisor + addend, the division truncating.
     */
    public static int scaleAndAdd(int a, int b, int divisor, int addend) {
        return a * b / divisor + addend;
    }
}
