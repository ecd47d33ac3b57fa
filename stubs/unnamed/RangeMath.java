/*
 * Stand-in for androidx's MathUtils (androidx is not served here): clamps a value into [min, max].
 */
package unnamed;

public final class RangeMath {
    private RangeMath() {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
