package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a banner list: BannerData.getBanners() (landing, newsletter and popup screens) and
 * the home components' HomeBanner.getItems() both hold these. An entry shows media (image, GIF or
 * video), texts and sometimes the products it promotes. It is Serializable because the shoppable
 * video screen receives a list of them as an Intent extra. Any key may be absent, and its getter
 * then returns null.
 */
public class BannerItem implements Serializable {
    String id;
    String type;
    String fileType;
    String title;
    String subtitle;
    String footerText;
    String url;
    String imageUrl;
    String videoUrl;
    /**
     * Brand name sent with the select_item analytics event.
     */
    public String brand;
    ProductModel product;
    List<ProductModel> products;
    List<BannerItem.BannerButton> items;
    List<BagItem> variants;
    /**
     * The texts of a "sliderText" block (SliderTextFragment shows them one at a time): the HTML
     * text, its colours and how many seconds it stays before the next one.
     */
    String text;
    String backgroundColor;
    String textColor;
    int duration;

    public final String getId() {
        return this.id;
    }

    /**
     * The entry type; the horizontal slider shows only entries whose type it supports.
     */
    public final String getType() {
        return this.type;
    }

    /**
     * "video" when the landing media at getUrl() is a video; anything else is shown as an image.
     */
    public final String getFileType() {
        return this.fileType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getFooterText() {
        return this.footerText;
    }

    /**
     * The entry's URL: the landing screen plays or shows it, and search results match it against
     * the current query.
     */
    public final String getUrl() {
        return this.url;
    }

    /**
     * The banner media: an image, a ".gif" or a ".mp4" (sliders then show a frame one second in).
     */
    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * A YouTube or ".mp4" link for video banners.
     */
    public final String getVideoUrl() {
        return this.videoUrl;
    }

    /**
     * The single product of a product slider entry.
     */
    public final ProductModel getProduct() {
        return this.product;
    }

    /**
     * The products a banner or video promotes. May be null; the stored list is returned.
     */
    public final List<ProductModel> getProducts() {
        return this.products;
    }

    /**
     * The buttons of a "carouselWithButtons" entry; the first two are shown.
     */
    public final List<BannerItem.BannerButton> getItems() {
        return this.items;
    }

    /**
     * The product variants (SKUs) of the entry, in the same order as the product's items.
     */
    public final List<BagItem> getVariants() {
        return this.variants;
    }

    /**
     * HTML text of a text slide.
     */
    public final String getText() {
        return this.text;
    }

    /**
     * Background colour of a text slide, with or without the leading "#"; may be null.
     */
    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Text colour of a text slide, in the same form as getBackgroundColor().
     */
    public final String getTextColor() {
        return this.textColor;
    }

    /**
     * Seconds a text slide stays before the next one; 0 when the key is absent.
     */
    public final int getDuration() {
        return this.duration;
    }

    /**
     * A button under a carousel entry; only its label is read.
     */
    public static class BannerButton implements Serializable {
        String text;

        public final String getText() {
            return this.text;
        }
    }
}
