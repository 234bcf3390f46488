package com.cyvabex.app.Services.API.Models.HomePage;

import java.io.Serializable;
import java.util.List;

/**
 * One shoppable video of a VideoProductResponse: the video file, its title, whether it is shown
 * and the products the look is made of. A disabled video is left out of the pager.
 */
public class VideoProductItem implements Serializable {
    String title;
    String fileUrl;
    /** Absent in the JSON means shown. */
    boolean enabled = true;
    List<VideoProductProductWrapper> products;

    public String getTitle() {
        return title;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The look's products, in order; null when the JSON has none. */
    public List<VideoProductProductWrapper> getProducts() {
        return products;
    }
}
