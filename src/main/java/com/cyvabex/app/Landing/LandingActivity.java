/*
 * Runs the pre-home landing screen. initViews binds the views, records a screen view tagged with
 * the login state, gives each of four tappable views a ClickListener, and requests the push token.
 * Each onResume records the screen view again and asks the store service for the banner. The
 * result comes back through the ApiCallback methods. On success, the first banner's media, title,
 * subtitle and footer text fill the screen, and the response body is kept in mediaData.
 */
package com.cyvabex.app.Landing;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.BannerData;
import unnamed.ClickListener;
import unnamed.CompletionListener;
import unnamed.EcommerceTracker;
import unnamed.SessionManager;
import unnamed.UserSession;
import unnamed.VideoPreparedListener;
import unnamed.VtexStoreService;

import retrofit2.Response;

public class LandingActivity extends BaseActivity implements ApiCallback {
    public Button primaryButton;
    public Button secondaryButton;
    public TextView invitedButton;
    public ImageView imageView;
    public VideoView videoView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView footerView;
    /**
     * Holds the body of the latest successful banner response. It is replaced on every success,
     * which means on every resume whose request succeeds.
     */
    public BannerData mediaData;
    /**
     * The same screen name is passed to every trackScreenView call, so both lifecycle points
     * report under one screen.
     */
    public final String screenName = "pre_home";
    public EcommerceTracker analytics2;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_landing;
    }

    @Override
    public final void initViews(){
        primaryButton = findViewById(R.id.button_1);
        secondaryButton = findViewById(R.id.button_2);
        invitedButton = findViewById(R.id.button_invited);
        imageView = findViewById(R.id.image);
        videoView = findViewById(R.id.video);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        footerView = findViewById(R.id.footer);
        // The prepared listener is registered once, before any path is set, so it is already in
        // place when success later loads a video.
        videoView.setOnPreparedListener(new VideoPreparedListener(0));
        analytics2 = new EcommerceTracker(this);

        //screen view tracker
        UserSession userSession = SessionManager.getInstance(this).user;
        // Login state is judged only by whether SessionManager holds user data: null reports "not
        // logged". onResume repeats the same check.
        if (userSession != null) {
            analytics2.trackScreenView(screenName, "logged");
        } else {
            analytics2.trackScreenView(screenName, "not logged");
        }

        //init listeners
        primaryButton.setOnClickListener(new ClickListener(this, 0));
        secondaryButton.setOnClickListener(new ClickListener(this, 1));
        invitedButton.setOnClickListener(new ClickListener(this, 2));
        footerView.setOnClickListener(new ClickListener(this, 3));

        //request the push token
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Task<String> tokenTask = messaging.getToken();
        tokenTask.addOnCompleteListener(new CompletionListener(16));
    }

    @Override
    public final void onResume() {
        // The banner is requested on every resume rather than once in initViews, so returning to
        // this screen fetches the media again.
        super.onResume();
        //screen view tracker
        UserSession userSession = SessionManager.getInstance(this).user;
        if (userSession != null) {
            analytics2.trackScreenView(screenName, "logged");
        } else {
            analytics2.trackScreenView(screenName, "not logged");
        }

        //get media to display
        ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).getAuthenticateBanner(
                analytics.apiKey,
                analytics.token,
                "lightsoft"
        ), "mainAPI", "getBannersAuth", this);
    }

    @Override
    public final void failure(String api, String method, String error) {
    }

    @Override
    public final void error(String api, String method, Object obj,  String error) {
        // The error text is reported to analytics under this screen's fixed section label, and
        // nothing is shown to the user.
        analytics2.trackError(error, "Inicio-App");
    }

    @Override
    public final void success(String api, String method, Object obj) {
        // The cast assumes obj is a Response carrying BannerData. The banner request is the
        // only one this class enqueues with itself as the callback.
        Response<BannerData> banner = (Response<BannerData>) obj;
        mediaData = banner.body();
        if (mediaData == null || mediaData.getBanners() == null || mediaData.getBanners().isEmpty()) {
            return;
        }
        // Only the first banner is used. A file type of exactly "video" shows the VideoView, hides
        // the image and plays the URL. Any other value, such as "image", takes the image branch.
        if(mediaData.getBanners().get(0).getFileType().equals("video")){
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(mediaData.getBanners().get(0).getUrl());
            videoView.start();
        }else{
            // The image branch loads the same first-banner URL into imageView through Glide, with
            // a cross-fade.
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(mediaData.getBanners().get(0).getUrl())
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }

        subtitleView.setText(mediaData.getBanners().get(0).getSubtitle());
        titleView.setText(mediaData.getBanners().get(0).getTitle());
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the footer's existing paint flags, and repeating it
        // on later successes leaves the underline set.
        footerView.setPaintFlags(footerView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        footerView.setText(mediaData.getBanners().get(0).getFooterText());
    }

}
