/*
 * Activity that shows newsletter banners in a ViewPager and records the user's newsletter opt-in.
 * initViews wires the legal links and requests the banners. success() then fills the pager, or
 * goes straight to NavigationActivity when there are no banners. onOptInResult sets the opt-in
 * flags on the shared user. On a yes it sends an updateUser request and logs a lead event, and the
 * success of that request opens NavigationActivity. On a no it navigates at once. Each onResume
 * logs a screen view tagged with the login state.
 */
package com.cyvabex.app.Main.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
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
import unnamed.JsonRequestBody;
import unnamed.LegalLinkClickListener;
import unnamed.SessionManager;
import unnamed.UserSession;
import unnamed.VtexStoreService;
import unnamed.InputValidator;

public class NewsletterActivity extends BaseActivity implements ApiCallback, BannerPagerListener {

    public ViewPager viewPager;
    public TextView termsText;
    public TextView privacyText;

    /**
     * Banner items from responses are appended here and never cleared, so a repeated response adds
     * duplicates.
     */
    public final ArrayList banners = new ArrayList();

    public EcommerceTracker analyticsLogger;

    /**
     * Passed as the screen name in trackScreenView, not as a preference key.
     */
    public final String termsApprovalKey = "terms_and_conditions_approval";

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_newsletter;
    }

    @Override
    public final void initViews() {
        analyticsLogger = new EcommerceTracker(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        termsText = (TextView) findViewById(R.id.txtTerms);
        privacyText = (TextView) findViewById(R.id.txtPrivacy);

        // Both links share one listener class, and the second argument (0 or 1) tells the two
        // apart.
        termsText.setOnClickListener(new LegalLinkClickListener(this, 0));
        privacyText.setOnClickListener(new LegalLinkClickListener(this, 1));

        // The tag "getBannersNewsletter" given here is the one success() switches on.
        ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).getNewsletterBanner(analytics.apiKey, analytics.token, "lightsoft"), "mainAPI", "getBannersNewsletter", this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Login state means only that SessionManager holds a user.
        boolean loggedIn = SessionManager.getInstance(this).user != null;
        EcommerceTracker ecommerceTracker = analyticsLogger;
        String key = termsApprovalKey;
        if (loggedIn) {
            ecommerceTracker.trackScreenView(key, "logged");
        } else {
            ecommerceTracker.trackScreenView(key, "not logged");
        }
    }

    @Override
    public final void success(String requestId, String tag, Object object) {
        Response apiResponse = (Response) object;

        if (tag.equals("getBannersNewsletter")) {
            BannerData banners = (BannerData) apiResponse.body();
            // A null or empty list opens NavigationActivity, but control still falls through and
            // sets an adapter on the empty list.
            if (banners.getBanners() != null && !banners.getBanners().isEmpty()) {
                Iterator<BannerItem> it = banners.getBanners().iterator();
                while (it.hasNext()) {
                    this.banners.add(it.next());
                }
            } else {
                appState.getClass();
                InputValidator.openActivity(this, NavigationActivity.class);
            }
            // Adapter variant 0 is used here. PopUpActivity passes 1.
            viewPager.setAdapter(new BannerPagerAdapter(this, this.banners, this, 0));
        } else if (tag.equals("updateUser")) {

            // The updateUser response ends the opt-in flow. Its body is not read.
            appState.getClass();
            InputValidator.openActivity(this, NavigationActivity.class);
        }
    }

    @Override
    public final void error(String requestId, String tag, Object object, String errorMessage) {
        // Errors are only tracked, so the user stays on this screen. failure() does nothing.
        analyticsLogger.trackError(errorMessage, "Newsletter");
    }

    @Override
    public final void failure(String tag, String errorMessage, String localizedMessage) {

    }

    @Override
    public final void onOptInResult(Boolean loggedIn) {
        // The parameter named loggedIn carries the opt-in choice. Both flags are set to it, so a
        // decline writes false to the user before navigating.
        analytics.user.setNewsletterOptIn(loggedIn);
        analytics.user.setMarketingOptIn(loggedIn);

        if (loggedIn) {
            UserSession user = analytics.user;

            SharedPreferences sharedPreferences = getSharedPreferences("savetimes", Context.MODE_PRIVATE);

            // The timestamp comes from the "savetimes" preferences under "timesTamp". It is an
            // empty string if it was never saved.
            user.setTimestamp(sharedPreferences.getString("timesTamp", ""));

            appState.getClass();
            // The stored value is parsed with a pattern that has a 12-hour time and milliseconds,
            // and it is rewritten to keep only the "yyyy-MM-dd" date part.
            user.setOptInDate(InputValidator.formatDate(analytics.user.getTimestamp(), "yyyy-MM-dd hh:mm:ss:SSS", "yyyy-MM-dd"));
            // The whole UserSession is serialised with Gson and becomes the updateUser request
            // body.
            String userState = new com.google.gson.Gson().toJson(user);

            ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).updateUserSecurity(analytics.apiKey, analytics.token, "vtex", new JsonRequestBody(userState)), "mainAPI", "updateUser", NewsletterActivity.this);

            // This local variable hides the inherited analytics field for the rest of the block.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(analyticsLogger.context);
            Bundle firebaseAnalytics = new Bundle();
            firebaseAnalytics.putString("content_group", "Newsletter");
            firebaseAnalytics.putString("currency", "MXN");
            firebaseAnalytics.putString("value", "-10%");
            firebaseAnalytics.putString("popup", "false");
            firebaseAnalytics.putString("newsletter", "true");
            firebaseAnalytics.putString("discount", "10");
            // The lead event is sent with fixed values for group, currency, value and discount,
            // whatever the banner shows.
            analytics.logEvent("generate_lead", firebaseAnalytics);

        } else {
            // A decline sends no update request and navigates at once.
            appState.getClass();
            InputValidator.openActivity(this, NavigationActivity.class);
        }
    }
}
