package unnamed;

import java.io.Serializable;

/**
 * A picture of a product variant (BagItem.getImages()); the first one is the main picture.
 */
public class ProductImage implements Serializable {
    String url;

    public final String getUrl() {
        return this.url;
    }
}
