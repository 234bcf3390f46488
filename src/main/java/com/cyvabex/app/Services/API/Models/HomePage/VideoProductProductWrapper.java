package com.cyvabex.app.Services.API.Models.HomePage;

import java.io.Serializable;

import unnamed.ProductModel;

/**
 * An entry of a video's product list: the catalogue product itself, under "productID" (the
 * reference the video was saved with, filled in with the whole product).
 */
public class VideoProductProductWrapper implements Serializable {
    ProductModel productID;

    /** The product, or null when the entry's reference was not filled in. */
    public ProductModel getProductID() {
        return productID;
    }
}
