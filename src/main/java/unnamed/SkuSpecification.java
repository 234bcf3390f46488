package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One variation field of a product (ProductModel.getSkuSpecifications()), such as COLOR or TALLA,
 * with the values its SKUs take. The product cards build the color swatches and size chips from
 * it. Serializable because ProductModel is.
 */
public class SkuSpecification implements Serializable {
    SkuSpecification.Field field;
    List<SpecValue> values;

    public final SkuSpecification.Field getField() {
        return this.field;
    }

    public final List<SpecValue> getValues() {
        return this.values;
    }

    /**
     * The field's name, compared case-insensitively with "COLOR", "TALLA ROPA" and the like, and
     * whether the cards show it.
     */
    public static class Field implements Serializable {
        String name;
        @SerializedName("isActive")
        boolean visible;

        public final String getName() {
            return this.name;
        }

        public final boolean isVisible() {
            return this.visible;
        }
    }
}
