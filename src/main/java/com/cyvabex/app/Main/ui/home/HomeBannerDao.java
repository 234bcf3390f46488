package com.cyvabex.app.Main.ui.home;

import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import unnamed.lf7;

/**
 * Data access object for home banners.
 */
public interface HomeBannerDao {
    /**
     * Stores one home banner.
     */
    void insert(final HomeBanner homebanner);

    /**
     * Removes every stored banner.
     */
    void deleteAll();

    lf7 getAll();

    lf7 getBannerByName(final String name);
}
