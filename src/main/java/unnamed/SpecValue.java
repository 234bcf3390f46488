package unnamed;

import java.io.Serializable;

/**
 * One value of a product's variation field (SkuSpecification.getValues()), such as a colour or a
 * size; the product screens pick the SKU by it.
 */
public class SpecValue implements Serializable {
    String name;
    String value;

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
