package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item (SKU) in two replies: a line of the order form (Cart.getItems(), gift groups) and a
 * variant of a catalogue product (ProductModel.getItems()). Each reply fills only its own keys,
 * so most getters may return null. The bag, checkout, product and analytics code read it, and it
 * is Serializable because products holding it travel in Intents. Amounts of order-form lines are
 * in hundredths of the currency unit. The selection, return and stock fields are set by the
 * screens, not read from the server.
 */
public class BagItem implements Serializable {
    /**
     * The SKU id: "id" in the order form, "itemId" in the catalogue.
     */
    @SerializedName(value = "id", alternate = {"itemId"})
    String id;
    @SerializedName(value = "refId", alternate = {"skuId"})
    String skuId;
    String productId;
    /** The code a return line is reported under. */
    String code;
    /**
     * For catalogue variants this is the size label, such as "Talla: M"; for order-form lines it
     * is the product name, possibly followed by " Talla:M".
     */
    String name;
    /**
     * A catalogue variant's full name: the product name with the variant's colour and size.
     */
    String nameComplete;
    String description;
    String imageUrl;
    List<ProductImage> images;
    List<Seller> sellers;
    @SerializedName(value = "Color", alternate = {"color", "colors"})
    List<String> colors;
    @SerializedName(value = "Talla", alternate = {"talla", "sizes"})
    List<String> sizes;
    List<String> variations;
    List<String> categories;
    List<String> tags = new ArrayList<>();
    BagItem.CategoryInfo category;
    Long price;
    @SerializedName("sellingPrice")
    Long salePrice;
    Integer quantity;
    Integer requestedQuantity;
    Integer maxQuantity;
    String availability;
    @SerializedName("isGift")
    boolean free;
    boolean promo;
    /**
     * Starts true, so a variant whose reply lacks the key is treated as enabled.
     */
    @SerializedName("isActive")
    boolean enabled = true;
    Boolean unavailable;
    List<BagItem.GiftAttachment> attachments;
    Boolean selected;
    int returnQuantity;
    String returnReason = "";

    public final String getId() {
        return this.id;
    }

    /**
     * The reference code the stock service uses for this SKU.
     */
    public final String getSkuId() {
        return this.skuId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getNameComplete() {
        return this.nameComplete;
    }

    /**
     * Thumbnail of an order-form line; its URL carries a "-55-55" size that callers may replace.
     */
    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Images of a catalogue variant; the first one is the main picture.
     */
    public final List<ProductImage> getImages() {
        return this.images;
    }

    /**
     * Sellers of a catalogue variant with their commercial offer; only the first one is read.
     */
    public final List<Seller> getSellers() {
        return this.sellers;
    }

    /**
     * Colour names; the first one is the variant's colour.
     */
    public final List<String> getColors() {
        return this.colors;
    }

    /**
     * Size values; the first one is the variant's size.
     */
    public final List<String> getSizes() {
        return this.sizes;
    }

    public final List<String> getVariations() {
        return this.variations;
    }

    /**
     * Category paths of the line, sent when asking for complete-the-look products.
     */
    public final List<String> getCategories() {
        return this.categories;
    }

    /**
     * Never null unless set to null: ProductModel gives untagged variants the shared tag.
     */
    public final List<String> getTags() {
        return this.tags;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    public final BagItem.CategoryInfo getCategory() {
        return this.category;
    }

    /**
     * Unit price in hundredths: 49900 is 499.00.
     */
    public final Long getPrice() {
        return this.price;
    }

    /**
     * Selling price in hundredths; a value other than getPrice() means a discount.
     */
    public final Long getSalePrice() {
        return this.salePrice;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public final Integer getRequestedQuantity() {
        return this.requestedQuantity;
    }

    public final void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    /**
     * "withoutStock" marks a line that must be removed from the bag.
     */
    public final String getAvailability() {
        return this.availability;
    }

    /**
     * True for a free line, such as a chosen gift.
     */
    public final boolean isFree() {
        return this.free;
    }

    public final boolean isPromo() {
        return this.promo;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setUnavailable(Boolean unavailable) {
        this.unavailable = unavailable;
    }

    /**
     * Gift card data of the line; the first entry holds the recipient and sender.
     */
    public final List<BagItem.GiftAttachment> getAttachments() {
        return this.attachments;
    }

    /**
     * Whether the line is ticked on the contact or return form; null until set.
     */
    public final Boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public final int getReturnQuantity() {
        return this.returnQuantity;
    }

    /** Set by the contact form when the user picks how many units to return. */
    public final void setReturnQuantity(int returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    /**
     * Starts empty; the return form then writes its first reason here.
     */
    public final String getReturnReason() {
        return this.returnReason;
    }

    public final void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    /**
     * The line's category for analytics: its name, with the department as fallback.
     */
    public static class CategoryInfo implements Serializable {
        String name;
        String department;

        public final String getName() {
            return this.name;
        }

        public final String getDepartment() {
            return this.department;
        }
    }

    /**
     * An attachment of a gift card line; content holds the card's message data.
     */
    public static class GiftAttachment implements Serializable {
        BagItem.GiftContent content;

        public final BagItem.GiftContent getContent() {
            return this.content;
        }
    }

    public static class GiftContent implements Serializable {
        String recipientName;
        String recipientEmail;
        String senderName;
        String senderEmail;
        String message;

        public final String getRecipientName() {
            return this.recipientName;
        }

        public final String getRecipientEmail() {
            return this.recipientEmail;
        }

        public final String getSenderName() {
            return this.senderName;
        }

        public final String getSenderEmail() {
            return this.senderEmail;
        }

        public final String getMessage() {
            return this.message;
        }
    }
}
