/*
 * Keeps one process-wide list of banner items that any caller can reach through getInstance. Only
 * getInstance is synchronized. The list is stored and returned by reference, and null input
 * becomes an empty list, so the getter never returns null.
 */
package com.cyvabex.app.Videos;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerItem;

/**
 * Holder singleton para mantener las referencias de los BannerItems.
 */
public class VideoDataHolder {
    private static VideoDataHolder instance;
    private List<BannerItem> bannerItems = new ArrayList<>();

    public static synchronized VideoDataHolder getInstance() {
        if (instance == null) {
            instance = new VideoDataHolder();
        }
        return instance;
    }

    public void setBannerItems(List<BannerItem> items) {
        this.bannerItems = items != null ? items : new ArrayList<>();
    }

    public List<BannerItem> getBannerItems() {
        return bannerItems;
    }
}
