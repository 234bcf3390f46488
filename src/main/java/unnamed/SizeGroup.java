package unnamed;

import java.util.List;

/**
 * The sizes a product comes in (ProductModel.getSizeGroups()), as plain labels such as "M" or
 * "26": the store finder lists them for the customer to pick the one to look for.
 */
public final class SizeGroup {

    public final String name;
    public final List<String> sizes;

    public SizeGroup(String name, List<String> sizes) {
        this.name = name;
        this.sizes = sizes;
    }

    public final List<String> getSizes() {
        return sizes;
    }
}
