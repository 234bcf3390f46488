/*
 * Shows a product's approved reviews plus its average rating as a row of five footprint icons.
 * initViews reads the product id and average rating from the intent, binds the views, gives the
 * list a FragmentHolder over reviews and queues the review request. It then draws the rating right
 * away, without waiting for the reply. When success arrives later, it replaces the list contents
 * with the approved reviews only. Errors are sent to the tracker, and failures are ignored.
 */
package com.cyvabex.app.Products;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.EcommerceTracker;
import unnamed.FragmentHolder;
import unnamed.SessionManager;
import unnamed.StringUtil;
import unnamed.VtexStoreService;
import unnamed.ClickDispatcher;
import unnamed.ReviewItemListener;
import unnamed.Review;
import unnamed.ReviewPage;
import unnamed.ReviewsRequest;

public class ReviewListActivity extends BaseActivity implements ReviewItemListener, ApiCallback {

    public RecyclerView reviewList;
    /**
     * The list handed to the adapter; success clears and refills this same object, then notifies.
     */
    public final ArrayList reviews = new ArrayList();
    public FragmentHolder adapter;
    public TextView headerTitle;
    public TextView ratingText;
    /**
     * Boxed Float, set only from the intent, and used both for the shown text and to choose how
     * many footprints are filled.
     */
    public Float averageRating;
    public ImageView closeButton;
    /**
     * Together with the next four fields, one icon per rating step, filled or grey left to right.
     */
    public ImageView footprintOne;
    public ImageView footprintTwo;
    public ImageView footprintThree;
    public ImageView footprintFour;
    public ImageView footprintFive;
    public String productId;
    public EcommerceTracker tracker;

    @Override
    public final int getLayoutResId() {
        return com.cyvabex.ck.R.layout.activity_review_list;
    }

    @Override
    public final void initViews() {
        Intent intent= getIntent();
        tracker = new EcommerceTracker(this);
        //Recuberamos datos
        // The average is 0 unless an extra gives one.
        this.averageRating = 0f;
        if (intent.getExtras() != null) {
            this.productId = intent.getStringExtra("productId");
            intent.getIntExtra("numberOfRatings",0);
            // Falls back to 0 when the extra is absent.
            this.averageRating = intent.getFloatExtra("averageRating",0);
        }

        //Views
        headerTitle = this.findViewById(R.id.header_title);
        closeButton = this.findViewById(R.id.button_close);
        ratingText = this.findViewById(R.id.text_rating);
        footprintOne = this.findViewById(R.id.huella_uno_bottom);
        footprintTwo = this.findViewById(R.id.huella_dos_bottom);
        footprintThree = this.findViewById(R.id.huella_tres_bottom);
        footprintFour = this.findViewById(R.id.huella_cuatro_bottom);
        footprintFive = this.findViewById(R.id.huella_cinco_bottom);
        ratingText = this.findViewById(R.id.text_rating);

        headerTitle.setText("RESEÑAS");
        closeButton.setOnClickListener(new ClickDispatcher(28,this));

        //Reseñas

        reviewList = this.findViewById(R.id.list);
        reviewList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FragmentHolder(reviews,this,this);
        reviewList.setAdapter(adapter);
        VtexStoreService storeService = (VtexStoreService) AppConfig.getInstance().service;
        SessionManager session = BaseActivity.analytics;
        // success does not check the method tag, so any successful reply is handled as a
        // ReviewPage.
        ApiCallUtil.enqueue(storeService.getReviewsByProduct(session.apiKey, session.token, "examplestore", new ReviewsRequest(productId)), "mainAPI", "getReviewsByProduct", this);

        // String concatenation uses Float's own text form with no rounding; for example, 4.0 shows
        // as "4.0".
        ratingText.setText(""+averageRating);
        // Filled footprints up to the rounded-up average, grey for the rest
        if(averageRating<=1){
            // Every branch fills the first footprint, so a rating of 0 still shows one filled
            // icon. For example, 2.5 is above 2 and not above 3, so it takes the third branch:
            // three filled and two grey.
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintOne);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintTwo);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintThree);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintFour);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintFive);
        }else if(averageRating>1&&averageRating<=2){
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintOne);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintTwo);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintThree);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintFour);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintFive);
        }else if(averageRating>2&&averageRating<=3){
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintOne);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintTwo);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintThree);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintFour);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintFive);
        }else if(averageRating>3&&averageRating<=4){
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintOne);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintTwo);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintThree);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintFour);
            StringUtil.setDrawable(this, R.drawable.ic_huella_gris,  null, footprintFive);
        }else{
            // Any value above 4 lands here, and so does NaN, since every comparison with NaN is
            // false; both show five filled footprints.
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintOne);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintTwo);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintThree);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintFour);
            StringUtil.setDrawable(this, R.drawable.ic_huella,  null, footprintFive);
        }
        ratingText.setText(""+averageRating);
    }

    @Override
    public final void error(String service, String method, Object error, String message) {
        // Errors only go to the tracker; no message is shown to the user.
        tracker.trackError(message, "Reseñas");
    }

    /**
     * Failures are ignored, and the list keeps whatever it showed before.
     */
    @Override
    public final void failure(String service, String method, String message) {

    }

    @Override
    public final void success(String service, String method, Object respuesta) {
        Response apiResponse = (Response) respuesta;
        ReviewPage reviewsList = (ReviewPage) apiResponse.body();

        // A null or empty page leaves the current reviews unchanged.
        if(reviewsList != null && !reviewsList.getReviews().isEmpty()) {
            ArrayList<Review> approvedList = new ArrayList<Review>();
            for(Review review:(List<Review>) reviewsList.getReviews()){
                // The match is exact and case-sensitive. For example, statuses approved, pending,
                // approved keep the first and third reviews, in their original order.
                if(review.getStatus().equals("approved")){
                    approvedList.add(review);
                }
            }
            // Clearing before adding makes each successful reply replace the shown reviews rather
            // than append to them.
            reviews.clear();
            reviews.addAll(approvedList);
            adapter.notifyDataSetChanged();
        }
    }
}
