package unnamed;

/**
 * The codes of an enum kept as ints: values(n) gives the codes 1 to n in order.
 */
public final class IntEnums {

    private IntEnums() {
    }

    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
