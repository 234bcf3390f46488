package unnamed;

import java.io.Serializable;

/**
 * A picture of a product variant (BagItem.getImages()); the first one is the main picture.
 */
public class ProductImage implements Serializable {
    String url;
    /**
     * What the picture shows, such as "main"; "swatch" marks the colour sample, which the product
     * pictures leave out. Null for a picture without a label.
     */
    String label;

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getLabel() {
        return this.label;
    }
}
