package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A product cluster the store highlights on its product cards (SessionManager.highlights): a
 * product belongs to it when its id is a key of the product's cluster maps
 * (ProductModel.getProductClusters() / getClusterHighlights()). A cluster with a style is drawn as
 * a frame ("marco"), a text label ("texto") or a badge chip; one without a style is listed as a
 * plain tag with its name. The store's promotions (SessionManager.promotions) travel in the same
 * catalogue as Promotion, and the product cards check a product against their rules.
 */
public class ProductCluster implements Serializable {
    long id;
    String name;
    /** How the cluster is drawn; null for a plain tag. */
    ProductCluster.Style style;

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final ProductCluster.Style getStyle() {
        return this.style;
    }

    /**
     * type is "marco", "texto" or a badge kind; format says whether value is a "hex" colour or an
     * "image" URL; opacity is two hex digits spliced after the '#' of a hex value ("#FF0000" with
     * "80" gives "#80FF0000"); text is the label shown, name the colour name of an image style
     * (such as "Multicolor").
     */
    public static class Style implements Serializable {
        String type;
        String text;
        String value;
        String opacity;
        String format;
        String name;

        public final String getType() {
            return this.type;
        }

        public final String getText() {
            return this.text;
        }

        public final String getValue() {
            return this.value;
        }

        public final String getOpacity() {
            return this.opacity;
        }

        public final String getFormat() {
            return this.format;
        }

        public final String getName() {
            return this.name;
        }
    }

    /**
     * A promotion of the store: active and visible between startDate and endDate ("yyyy-MM-dd
     * HH:mm:ss"), it applies to products by collection, brand, category, SKU (skus and extraSkus)
     * or product id. Each *Inclusive flag says whether its list names the products included (true)
     * or excluded (false). A cumulative promotion combines with others; of the non-cumulative ones
     * only the first that applies counts.
     */
    public static class Promotion implements Serializable {
        String name;
        boolean active;
        boolean visible;
        boolean cumulative;
        String startDate;
        String endDate;
        List<ProductCluster.Reference> collections;
        List<ProductCluster.Reference> brands;
        List<ProductCluster.Reference> categories;
        List<ProductCluster.Reference> skus;
        List<ProductCluster.Reference> extraSkus;
        List<ProductCluster.Reference> products;
        boolean brandInclusive = true;
        boolean categoryInclusive = true;
        boolean productInclusive = true;
        boolean skuInclusive = true;

        public final String getName() {
            return this.name;
        }

        public final boolean isActive() {
            return this.active;
        }

        public final boolean isVisible() {
            return this.visible;
        }

        public final boolean isCumulative() {
            return this.cumulative;
        }

        public final String getStartDate() {
            return this.startDate;
        }

        public final String getEndDate() {
            return this.endDate;
        }

        public final List<ProductCluster.Reference> getCollections() {
            return this.collections;
        }

        public final List<ProductCluster.Reference> getBrands() {
            return this.brands;
        }

        public final List<ProductCluster.Reference> getCategories() {
            return this.categories;
        }

        public final List<ProductCluster.Reference> getSkus() {
            return this.skus;
        }

        public final List<ProductCluster.Reference> getExtraSkus() {
            return this.extraSkus;
        }

        public final List<ProductCluster.Reference> getProducts() {
            return this.products;
        }

        public final boolean isBrandInclusive() {
            return this.brandInclusive;
        }

        public final boolean isCategoryInclusive() {
            return this.categoryInclusive;
        }

        public final boolean isProductInclusive() {
            return this.productInclusive;
        }

        public final boolean isSkuInclusive() {
            return this.skuInclusive;
        }
    }

    /**
     * One entry of a promotion's lists: the id of a collection, brand, category, SKU or product,
     * as text.
     */
    public static class Reference implements Serializable {
        String id;

        public final String getId() {
            return this.id;
        }
    }
}
