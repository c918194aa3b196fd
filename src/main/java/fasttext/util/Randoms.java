/*
 * Picks a uniformly spread float between two bounds, using a Random supplied by the caller.
 */
package fasttext.util;

import java.util.Random;

public class Randoms {
    private static final boolean $assertionsDisabled = true;

    public static float randomFloat(Random rng, float a, float b) {
        try {
            if ($assertionsDisabled || a <= b) {
                float range = 1.0f;
                // Equal bounds return a at once without drawing, so rng is not advanced.
                if (a == b) {
                    return a;
                }
                float nextFloat = rng.nextFloat();
                if (Integer.parseInt("0") == 0) {
                    range = b - a;
                }
                // For example, a = 2, b = 5 and a draw of 0.5 give 0.5 * 3 + 2 = 3.5; since
                // nextFloat is below 1, the result stays below b.
                return (nextFloat * range) + a;
            }
            throw new AssertionError();
        } catch (RandomsException e) {
            return 0.0f;
        }
    }
}
