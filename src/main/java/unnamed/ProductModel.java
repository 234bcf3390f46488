/*
 * Holds one product read from JSON through Gson, whose SerializedName annotations accept several
 * spellings and casings of each key. Most getters return the stored field as it is, which may be
 * null. getColors creates its list when it is missing, and the first call to getItems copies a
 * shared first tag onto variant items that have no tags. getSizeGroups goes through getItems, so
 * it also triggers that one-time fill before it collects variant sizes.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProductModel implements Serializable {
    /**
     * Gson matches the value key or any alternate, so "categoryId", "categoryID" and "CategoryId"
     * all fill this field. The same pattern covers the fields below.
     */
    @SerializedName(value = "categoryId", alternate = {"categoryID", "CategoryId"})
    private String categoryId;
    @SerializedName(value = "categoriesIds", alternate = {"categoriesIDS", "CategoriesIds"})
    private List<String> categoryIds;
    @SerializedName(value = "productReference", alternate = {"ProductReference"})
    private String productReference;
    @SerializedName(value = "productTitle", alternate = {"ProductTitle"})
    private String productTitle;
    @SerializedName(value = "metaTagDescription", alternate = {"MetaTagDescription"})
    private String metaTagDescription;
    @SerializedName(value = "releaseDate", alternate = {"ReleaseDate"})
    private String releaseDate;
    @SerializedName(value = "clusterHighlights", alternate = {"ClusterHighlights"})
    private Map<String, String> clusterHighlights;
    @SerializedName(value = "productClusters", alternate = {"ProductClusters"})
    private Map<String, String> productClusters;
    @SerializedName(value = "searchableClusters", alternate = {"SearchableClusters"})
    private ClusterIndex searchableClusters;
    @SerializedName(value = "categories", alternate = {"Categories"})
    private List<String> categories;
    @SerializedName(value = "isLike", alternate = {"IsLike"})
    private Boolean isLike;
    @SerializedName(value = "link", alternate = {"Link"})
    private String link;
    @SerializedName(value = "linkText", alternate = {"LinkText"})
    private String linkText;
    @SerializedName(value = "productName", alternate = {"ProductName"})
    private String productName;
    @SerializedName(value = "brandId", alternate = {"brandID", "BrandId"})
    private long brandId;
    @SerializedName(value = "brand", alternate = {"Brand"})
    private String brand;
    @SerializedName(value = "brandImageUrl", alternate = {"brandImageURL", "BrandImageUrl"})
    private String brandImageUrl;
    @SerializedName(value = "description", alternate = {"Description"})
    private String description;
    @SerializedName(value = "productId", alternate = {"productID", "ProductId"})
    private String productId;
    @SerializedName(value = "items", alternate = {"Items"})
    private List<BagItem> items;
    @SerializedName(value = "skuSpecifications", alternate = {"SkuSpecifications"})
    private List<SkuSpecification> skuSpecifications;
    @SerializedName(value = "Color", alternate = {"color", "Colors"})
    private List<String> colors;
    @SerializedName(value = "Tipo", alternate = {"Tipo de Producto", "tipo"})
    private List<String> types;
    @SerializedName(value = "Linea", alternate = {"linea"})
    private List<String> lines;
    @SerializedName(value = "Contenido Neto", alternate = {"contenidoNeto"})
    private List<String> netContents;
    @SerializedName(value = "Caracter\u00edsticas", alternate = {"caracteristicas"})
    private List<String> features;
    @SerializedName(value = "Uso", alternate = {"uso"})
    private List<String> uses;
    /**
     * Starts as an empty list, like genders. The other lists stay null when their key is missing.
     */
    @SerializedName(value = "G\u00e9nero", alternate = {"Gnero", "Genero"})
    private List<String> genres = new ArrayList();
    @SerializedName(value = "Gender", alternate = {"gender"})
    private List<String> genders = new ArrayList();
    @SerializedName(value = "Flag", alternate = {"flag", "Flags"})
    private List<String> flags;

    /* Set once items without tags have been given the shared tag */
    public transient boolean itemsFilled = false;

    public final String getBrand() {
        return this.brand;
    }

    public final long getBrandId() {
        return this.brandId;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final List<String> getCategoryIds() {
        return this.categoryIds;
    }

    public final Map getClusterHighlights() {
        return this.clusterHighlights;
    }

    /**
     * Creates and stores an empty list on first use, so the result is never null and additions to
     * it are kept.
     */
    public final List<String> getColors() {
        if (this.colors == null) {
            this.colors = new ArrayList();
        }
        return this.colors;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List<String> getFlags() {
        return this.flags;
    }

    public final List getGenres() {
        return this.genres;
    }

    /**
     * Starts as an empty list, like genres.
     */
    public final List<String> getGenders() {
        return this.genders;
    }

    /**
     * The product's page on the store's web site, which the product screen shares.
     */
    public final String getLink() {
        return this.link;
    }

    /**
     * Looks only at each item's first tag and compares tags ignoring case. For example, tags
     * ["Shoes"], [] and ["shoes"] agree, so the middle item gets ["Shoes"]. If the third item had
     * ["Bags"], nothing would be filled. Expects getTags to return a non-null list.
     */
    public final List<BagItem> getItems() {
        if (!this.itemsFilled) {
            // The flag is set before the scan, so the fill runs at most once per instance. Because
            // the flag is transient, a Java-deserialized copy starts at false and fills again.
            this.itemsFilled = true;
            String sharedCategory = null;
            boolean emptyCategory = false;
            boolean categoriesMismatch = false;

            if (this.items != null) {
                for (BagItem i : this.items) {
                    // Null items are skipped here and in the fill loop below.
                    if (i == null) continue;

                    List<String> categoriesList = i.getTags();

                    if (categoriesList.isEmpty()) {
                        emptyCategory = true;
                        continue;
                    }

                    // Only the first tag counts. The first tagged item fixes the shared value, and
                    // any later differing tag sets the mismatch.
                    String currentCategory = categoriesList.get(0);
                    if (sharedCategory == null) {
                        sharedCategory = currentCategory;
                    } else if (!sharedCategory.equalsIgnoreCase(currentCategory)) {
                        categoriesMismatch = true;
                    }
                }
                // Items without tags inherit the tag only when all tagged items agree on it
                if (emptyCategory && sharedCategory != null && !categoriesMismatch) {
                    for (BagItem item : this.items) {
                        if (item != null && item.getTags().isEmpty()) {
                            // Each item gets its own mutable list, so editing one item's tags
                            // leaves the others unchanged.
                            List<String> categoryList = new ArrayList<>(Collections.singletonList(sharedCategory));
                            item.setTags(categoryList);
                        }
                    }
                }
            }
        }

        // Returns the stored list itself, which is null if the JSON had no items.
        return this.items;
    }

    /**
     * The sizes the product comes in, from its variants (each variant's first size, or the size
     * in a "Talla: M" name), in one group, without repeats and in variant order. Null when no
     * variant has a size, as for bags or perfumes.
     */
    public final List<SizeGroup> getSizeGroups() {
        List<String> sizes = new ArrayList<>();
        // getItems is called first so the tag fill has run. The loop then reads the same list
        // through the field.
        if (getItems() != null) {
            for (BagItem item : this.items) {
                if (item == null) continue;
                String size = null;
                if (item.getSizes() != null && !item.getSizes().isEmpty()) {
                    size = item.getSizes().get(0).trim();
                } else if (item.getName() != null && item.getName().toLowerCase().contains("talla:")) {
                    // Removes every "talla:" in any case and then trims, so "Talla: M" gives "M".
                    size = item.getName().replaceAll("(?i)talla:", "").trim();
                }
                // The duplicate check is exact and case-sensitive, so "M" and "m" are both kept,
                // while a second "M" is dropped.
                if (size != null && !size.isEmpty() && !sizes.contains(size)) {
                    sizes.add(size);
                }
            }
        }
        if (sizes.isEmpty()) {
            // Returns null rather than an empty list, so callers must check for null.
            return null;
        }
        List<SizeGroup> groups = new ArrayList<>();
        groups.add(new SizeGroup("Talla", sizes));
        return groups;
    }

    public final Boolean getIsLike() {
        return this.isLike;
    }

    public final List getLines() {
        return this.lines;
    }

    public final String getLinkText() {
        return this.linkText;
    }

    public final Map getProductClusters() {
        return this.productClusters;
    }

    /** The product's id, the same as getProductId (the favourite toggles send it). */
    public final String getId() {
        return getProductId();
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getProductTitle() {
        return this.productTitle;
    }

    public final List<SkuSpecification> getSkuSpecifications() {
        return this.skuSpecifications;
    }

    public final List<String> getTypes() {
        return this.types;
    }

    public final void setIsLike(Boolean bool) {
        this.isLike = bool;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }
}
