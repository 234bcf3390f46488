package unnamed;

import java.util.List;

/**
 * Outlined enum helpers R8 left behind. An enum that R8 turned into plain ints keeps each
 * constant as its ordinal plus one (0 stands for null); toIndex gives back the ordinal, the index
 * a switch over the constants uses. OrderDetailFragment's invoice states are such ints: 1 not
 * invoiced yet, 2 in process, 3 generated. elementFromEnd is the outlined read of a list's n-th
 * element from its end (1: the last), that the carousel's KeylineState makes.
 */
public final class DescriptorUtils {

    private DescriptorUtils() {
    }

    public static int toIndex(int value) {
        return value - 1;
    }

    public static Object elementFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
