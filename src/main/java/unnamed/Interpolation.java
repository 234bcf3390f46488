package unnamed;

/**
 * The interpolations of the Material carousel's keylines: lerp goes from a to b as t goes from 0
 * to 1, mapRange maps value from [inStart, inEnd] onto [outStart, outEnd] (held at the ends), and
 * lerpIndex rounds the way between two indexes.
 */
public final class Interpolation {

    private Interpolation() {
    }

    public static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }

    public static float mapRange(float outStart, float outEnd, float inStart, float inEnd, float value) {
        if (value <= inStart) {
            return outStart;
        }
        if (value >= inEnd) {
            return outEnd;
        }
        return lerp(outStart, outEnd, (value - inStart) / (inEnd - inStart));
    }

    public static int lerpIndex(int start, float t, int end) {
        return start + Math.round(t * (end - start));
    }
}
