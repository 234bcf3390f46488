package com.cyvabex.app.Services.API.Models.HomePage;

import java.io.Serializable;
import java.util.List;

/**
 * A list of shoppable videos as JSON, handed to ShoppableVideoActivity as the
 * "video_response_json" extra: the videos under "items", each with its products.
 */
public class VideoProductResponse implements Serializable {
    List<VideoProductItem> items;

    /** The videos; null when the JSON has no items key. */
    public List<VideoProductItem> getItems() {
        return items;
    }
}
