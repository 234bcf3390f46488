/*
 * Room DAO for home banners: insert one, delete all, and observe all rows or one banner by name as
 * LiveData.
 */
package com.cyvabex.app.Main.ui.home;

import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import androidx.lifecycle.LiveData;

/**
 * Data access object for home banners.
 */
public interface HomeBannerDao {
    void insert(final HomeBanner homebanner);

    void deleteAll();

    LiveData getAll();

    LiveData getBannerByName(final String name);
}
