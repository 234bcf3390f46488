/*
 * Activity that reuses the newsletter layout to show popup banners in a ViewPager. initViews
 * requests the popup banners under the tag "getBannersHome". success() fills the list and sets a
 * variant-1 BannerPagerAdapter. The activity closes itself when the response is empty or the
 * request returns an error.
 */
package com.cyvabex.app.Main.ui.home;

import androidx.viewpager.widget.ViewPager;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ApiCallback;
import unnamed.ApiCallUtil;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.BannerData;
import unnamed.BannerItem;
import unnamed.BannerPagerAdapter;
import unnamed.BannerPagerListener;
import unnamed.EcommerceTracker;
import unnamed.VtexStoreService;

public class PopUpActivity extends BaseActivity implements ApiCallback, BannerPagerListener {

    public ViewPager viewPager;

    /**
     * Items are appended on each matching response and never cleared.
     */
    public final ArrayList banners = new ArrayList<>();

    public EcommerceTracker analyticsLogger;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_newsletter;
    }

    @Override
    public final void initViews() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // success() matches on the tag given here, so the two strings must stay equal.
        ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).getPopupBanner(analytics.apiKey, analytics.token, "lightsoft"), "mainAPI", "getBannersHome", this);
        analyticsLogger = new EcommerceTracker(this);
    }

    @Override
    public final void success(String requestId, String tag, Object object) {

        Response apiResponse = (Response) object;

        if (tag.equals("getBannersHome")) {
            BannerData banners = (BannerData) apiResponse.body();
            // Unlike the newsletter screen, an empty or null list closes the activity without
            // setting an adapter.
            if (banners.getBanners() != null && !banners.getBanners().isEmpty()) {
                Iterator<BannerItem> iterator = banners.getBanners().iterator();
                while (iterator.hasNext()) {
                    BannerItem bannerItem = iterator.next();
                    this.banners.add(bannerItem);
                }
                viewPager.setAdapter(new BannerPagerAdapter(this, this.banners, this, 1));
            } else {
                finish();
            }
        }
    }

    @Override
    public final void error(String requestId, String tag, Object object, String errorMessage) {
        // The error is tracked under "PopUp" before the activity closes.
        analyticsLogger.trackError(errorMessage, "PopUp");
        finish();
    }

    @Override
    public final void failure(String requestId, String tag, String message) {
        // Without an answer there is nothing to show.
        finish();
    }

    @Override
    public final void onOptInResult(Boolean accepted) {
        // A popup page offers only its close button, which answers false: the popup closes.
        finish();
    }
}
