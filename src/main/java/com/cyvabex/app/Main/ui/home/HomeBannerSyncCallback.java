/*
 * Rebuilds the locally stored home banners from the home-page API call. On success it submits a
 * ClearBannersRunnable and then one TaskRunnable per received banner to the shared database write
 * executor. Errors are reported through the shared dialog helper under the Home-Banner label, and
 * failures are dropped.
 */
package com.cyvabex.app.Main.ui.home;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import java.util.Iterator;
import java.util.List;

import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.ClearBannersRunnable;
import unnamed.HomeBannerResponse;
import unnamed.TaskRunnable;

public final class HomeBannerSyncCallback implements ApiCallback {
    public HomeBannerDao bannerDao;

    @Override
    public final void error(String str, String str2, Object obj, String str3) {
        BaseActivity.dialogHelper.trackError(str3, "Home-Banner");
    }

    @Override
    public final void failure(String str, String str2, String str3) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void success(String str, String str2, Object obj) {
        // Responses with any other tag are ignored.
        if (str2.equals("getHomePage")) {
            HomeBannerRoomDatabase.databaseWriteExecutor.execute(new ClearBannersRunnable(10, this));
            // The clear task is submitted before any per-banner task. The casts assume obj is an
            // Response whose body is a HomeBannerResponse holding a List of HomeBanner; any
            // other shape throws ClassCastException.
            Iterator<HomeBanner> it = ((List<HomeBanner>) ((HomeBannerResponse) ((Response) obj).body()).getData()).iterator();
            while (it.hasNext()) {
                HomeBannerRoomDatabase.databaseWriteExecutor.execute(new TaskRunnable(20, this, it.next()));
            }
        }
    }
}
