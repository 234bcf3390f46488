package unnamed;

/**
 * How much of a carousel item is masked when it is shown at maskedSize: 0 when it has its full
 * size, towards 1 as it shrinks; margins are the item's margins, which the mask never covers.
 */
public final class MaskMath {

    private MaskMath() {
    }

    public static float maskPercentage(float maskedSize, float itemSize, float margins) {
        return 1f - (maskedSize - margins) / (itemSize - margins);
    }
}
