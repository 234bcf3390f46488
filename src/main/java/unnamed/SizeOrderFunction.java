package unnamed;

import java.util.List;
import java.util.function.ToIntFunction;

/**
 * The sort key of a size label. kind 1: its place in the given order of letter sizes, compared in
 * upper case, so "m" sorts as "M"; a size not in the order comes first (-1).
 */
public final class SizeOrderFunction implements ToIntFunction<String> {

    public final int kind;
    public final List order;

    public SizeOrderFunction(int kind, List order) {
        this.kind = kind;
        this.order = order;
    }

    @Override
    public int applyAsInt(String size) {
        return order.indexOf(size.toUpperCase());
    }
}
