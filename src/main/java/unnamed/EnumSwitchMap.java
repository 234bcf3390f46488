package unnamed;

/**
 * Switch lookup table mapping the ordinals of {@link Mode} to case labels.
 */
public abstract class EnumSwitchMap {
    /**
     * Indexed by a Mode ordinal; each filled slot holds that ordinal plus one, so ordinal 4 reads
     * as label 5, and a slot still at 0 has no label.
     */
    public static final int[] $SwitchMap$unnamed$Mode;

    static {
        // One slot per Mode constant, each starting at 0 until it is assigned below.
        int[] is = new int[Mode.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // The last slot filled is ordinal 12, which gets label 13.
            is[12] = 13;
        } catch (NoSuchFieldError e) {}
        // The field is set only after the slots are filled, so readers see the finished table.
        $SwitchMap$unnamed$Mode = is;
    }
}
