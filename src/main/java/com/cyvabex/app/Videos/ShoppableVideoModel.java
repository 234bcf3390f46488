/*
 * Builds the display data for one shoppable video card from one of three sources: explicit values,
 * an API video item or a banner item. The data is the video URL, title, thumbnail URLs, a
 * piece-count label and three price strings. Apart from setProducts, fields are only set inside
 * the constructors. The API-item constructor uses fixed price and discount strings, while the
 * banner constructor derives them from the first product's first seller offer. Thumbnails come
 * from the first image of each product's first item, and a banner falls back to its variants and
 * its own product when no product image is found.
 */
package com.cyvabex.app.Videos;

import com.cyvabex.app.Services.API.Models.HomePage.VideoProductItem;
import com.cyvabex.app.Services.API.Models.HomePage.VideoProductProductWrapper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.BagItem;
import unnamed.BannerItem;
import unnamed.CommercialOffer;
import unnamed.ProductImage;
import unnamed.ProductModel;
import unnamed.Seller;

public class ShoppableVideoModel {
    private String videoUrl;
    private List<String> thumbnailUrls;
    private String piecesText;
    /**
     * Only the VideoProductItem constructor sets this; cards built the other two ways leave it
     * null.
     */
    private VideoProductItem apiItem;
    /**
     * Stays null after the explicit-value constructor until setProducts is called. The banner
     * constructor stores the banner's own list reference, so it may be null there too.
     */
    private List<ProductModel> products;

    // Campos del diseño
    private String discount;        // "20%"
    /**
     * Empty rather than null after the API-item and banner constructors; the explicit-value
     * constructor stores whatever it is given.
     */
    private String title;
    private String originalPrice;   // "$1,189.00"
    private String discountedPrice; // "$760.96"

    // Getters necesarios
    public VideoProductItem getApiItem() { return apiItem; }
    public String getDiscount() { return discount; }
    public String getDiscountedPrice() { return discountedPrice; }
    public String getOriginalPrice() { return originalPrice; }
    public String getPiecesText() { return piecesText; }
    public List<ProductModel> getProducts() { return products; }
    /**
     * Replaces the list reference; thumbnailUrls and piecesText are not recomputed from the new
     * list.
     */
    public void setProducts(List<ProductModel> products) { this.products = products; }
    public List<String> getThumbnailUrls() { return thumbnailUrls; }
    public String getTitle() { return title; }
    public String getVideoUrl() { return videoUrl; }
    // Constructor
    public ShoppableVideoModel(String videoUrl, String discount, String title,
                               String originalPrice, String discountedPrice,
                               List<String> thumbnailUrls, String piecesText) {
        // Values are stored exactly as passed, with no null checks; products and apiItem are left
        // null.
        this.videoUrl = videoUrl;
        this.discount = discount;
        this.title = title;
        this.originalPrice = originalPrice;
        this.discountedPrice = discountedPrice;
        this.thumbnailUrls = thumbnailUrls;
        this.piecesText = piecesText;
    }

    public ShoppableVideoModel(VideoProductItem apiItem) {
        this.apiItem = apiItem;
        // Unlike the title, the URL is not null-checked and can be null.
        this.videoUrl = apiItem.getFileUrl();
        this.title = apiItem.getTitle() != null ? apiItem.getTitle() : "";
        // These three strings are fixed literals and do not depend on the API item's products.
        this.discount = "20%";
        this.originalPrice = "$1,189.00";
        this.discountedPrice = "$760.96";

        this.products = new ArrayList<>();
        this.thumbnailUrls = new ArrayList<>();

        // Extraer todos los productos y sus imágenes
        if (apiItem.getProducts() != null) {
            // A wrapper whose product ID is null adds nothing to products or thumbnails.
            for (VideoProductProductWrapper wrapper : apiItem.getProducts()) {
                ProductModel product = wrapper.getProductID();
                if (product != null) {
                    this.products.add(product);

                    // Extraer imagen del producto
                    if (product.getItems() != null && !product.getItems().isEmpty()) {
                        // Only the first item's first image is taken. A product without one is
                        // still added to products, so thumbnailUrls can be shorter than products.
                        BagItem item = product.getItems().get(0);
                        if (item.getImages() != null && !item.getImages().isEmpty()) {
                            ProductImage image = item.getImages().get(0);
                            if (image.getUrl() != null) {
                                this.thumbnailUrls.add(image.getUrl());
                            }
                        }
                    }
                }
            }
        }

        // Configurar las piezas
        int pieces = apiItem.getProducts() != null ? apiItem.getProducts().size() : 0;
        // The count is the wrapper list size, including wrappers with a null product, so it can
        // exceed products.size(). The label is "N piezas" for every N, including 0 and 1.
        this.piecesText = pieces + " piezas";
    }


    /**
     * The title is chosen in this order: first product name, first product title, banner title,
     * banner subtitle, empty. Prices and discount stay empty unless the first product has a seller
     * offer.
     */
    public ShoppableVideoModel(BannerItem bannerItem) {
        this.videoUrl = bannerItem.getVideoUrl() != null ? bannerItem.getVideoUrl() : "";
        this.discount = "";
        this.originalPrice = "";
        this.discountedPrice = "";

        // IMPORTANTE: Agregar todos los productos del banner
        this.products = bannerItem.getProducts();

        this.thumbnailUrls = new ArrayList<>();

        // Usar el nombre del producto que se envía desde la API
        if (bannerItem.getProducts() != null && !bannerItem.getProducts().isEmpty()) {
            // Obtener el nombre del primer producto para mostrarlo
            ProductModel firstProduct = bannerItem.getProducts().get(0);
            // With a null first product the title stays null here and is filled by the fallback
            // further down.
            if (firstProduct != null) {
                // Intentar obtener el nombre del producto de diferentes campos
                if (firstProduct.getProductName() != null && !firstProduct.getProductName().isEmpty()) {
                    // Empty strings are treated like null, so an empty name falls through to the
                    // product title.
                    this.title = firstProduct.getProductName();
                } else if (firstProduct.getProductTitle() != null && !firstProduct.getProductTitle().isEmpty()) {
                    this.title = firstProduct.getProductTitle();
                }
            }
            // Recolectar todas las imágenes de todos los productos
            for (ProductModel product : bannerItem.getProducts()) {
                // Null products and products without items are skipped, and each product adds at
                // most one thumbnail.
                if (product != null && product.getItems() != null && !product.getItems().isEmpty()) {
                    BagItem item = product.getItems().get(0);
                    if (item.getImages() != null && !item.getImages().isEmpty()) {
                        ProductImage image = item.getImages().get(0);
                        if (image != null && image.getUrl() != null) {
                            thumbnailUrls.add(image.getUrl());
                        }
                    }
                }
            }

            // Obtener precios del primer item del primer producto
            if (firstProduct != null && firstProduct.getItems() != null && !firstProduct.getItems().isEmpty()) {
                // Prices come only from the first seller of the first item of the first product;
                // other products do not affect them.
                BagItem item = firstProduct.getItems().get(0);
                if (item.getSellers() != null && !item.getSellers().isEmpty()) {
                    Seller priceInfo = item.getSellers().get(0);
                    if (priceInfo != null && priceInfo.getOffer() != null) {
                        CommercialOffer priceValue = priceInfo.getOffer();

                        // Solo mostrar precios si están disponibles
                        NumberFormat formatter = new DecimalFormat("#,##0.00");

                        // basePrice is the offer price, or 0.0 when it is null. The reference
                        // price is the list price, else the price without discount, else basePrice
                        // itself, which then means no discount is shown.
                        double basePrice = priceValue.getPrice() != null ? priceValue.getPrice().doubleValue() : 0.0;
                        double currentPrice = priceValue.getListPrice() != null ? priceValue.getListPrice().doubleValue() :
                                (priceValue.getPriceWithoutDiscount() != null ? priceValue.getPriceWithoutDiscount().doubleValue() : basePrice);

                        // Example: list 1189.00 and price 760.96 give "$1,189.00", "$760.96" and
                        // (428.04 / 1189) * 100 = 36.0, shown as "36%".
                        if (currentPrice > basePrice) {
                            // Hay descuento
                            this.originalPrice = "$" + formatter.format(currentPrice);
                            this.discountedPrice = "$" + formatter.format(basePrice);

                            // Calcular descuento
                            double discountPercent = ((currentPrice - basePrice) / currentPrice) * 100;
                            // Math.round rounds halves upward, so 12.5 becomes "13%".
                            this.discount = Math.round(discountPercent) + "%";
                        } else {
                            // Sin descuento, solo mostrar precio
                            this.originalPrice = "";
                            // When the reference price equals or is below the offer price, only
                            // the offer price is shown, for example 500 giving "$500.00".
                            this.discountedPrice = "$" + formatter.format(basePrice);
                            this.discount = "";
                        }
                    }
                }
            }
        }

        // Si no hay nombre de producto, usar fallback
        if (this.title == null || this.title.isEmpty()) {
            // Only a null title triggers the subtitle fallback; an empty banner title is kept as
            // is.
            if (bannerItem.getTitle() != null) {
                this.title = bannerItem.getTitle();
            } else if (bannerItem.getSubtitle() != null) {
                this.title = bannerItem.getSubtitle();
            } else {
                this.title = "";
            }
        }

        // Si no hay imágenes de productos, usar las del banner
        if (thumbnailUrls.isEmpty()) {
            // Unlike the product loop, every variant and every item of the banner's product can
            // add a thumbnail, variants first.
            if (bannerItem.getVariants() != null) {
                for (BagItem item : bannerItem.getVariants()) {
                    if (item.getImages() != null && !item.getImages().isEmpty()) {
                        ProductImage image = item.getImages().get(0);
                        if (image.getUrl() != null) {
                            thumbnailUrls.add(image.getUrl());
                        }
                    }
                }
            }

            if (bannerItem.getProduct() != null && bannerItem.getProduct().getItems() != null) {
                for (BagItem item : bannerItem.getProduct().getItems()) {
                    if (item.getImages() != null && !item.getImages().isEmpty()) {
                        ProductImage image = item.getImages().get(0);
                        if (image.getUrl() != null) {
                            thumbnailUrls.add(image.getUrl());
                        }
                    }
                }
            }
        }
        // Número de piezas: productos o, si no hay, imágenes
        int pieces = bannerItem.getProducts() != null && !bannerItem.getProducts().isEmpty() ?
                bannerItem.getProducts().size() : thumbnailUrls.size();
        // The count is the number of products, or the number of thumbnails when there are none.
        // For example, no products and three variant images give "3 piezas", and one product gives
        // "1 pieza".
        this.piecesText = pieces + " " + (pieces == 1 ? "pieza" : "piezas");
    }
}
