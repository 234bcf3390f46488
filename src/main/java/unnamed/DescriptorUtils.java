package unnamed;

/**
 * Outlined enum helpers R8 left behind. An enum that R8 turned into plain ints keeps each
 * constant as its ordinal plus one (0 stands for null); toIndex gives back the ordinal, the index
 * a switch over the constants uses. OrderDetailFragment's invoice states are such ints: 1 not
 * invoiced yet, 2 in process, 3 generated.
 */
public final class DescriptorUtils {

    private DescriptorUtils() {
    }

    public static int toIndex(int value) {
        return value - 1;
    }
}
