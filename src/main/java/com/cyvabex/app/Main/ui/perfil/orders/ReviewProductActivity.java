/*
 * Shows a screen where the user rates and reviews the product held in analytics.currentProduct.
 * initViews binds the product name, a larger product image, a text field, five star images and the
 * close and save buttons, and gives each button a listener that receives this activity and an
 * index. The activity is its own ApiCallback, so every outcome of a request comes back here. All
 * three outcomes hide progressBar5; success also closes the screen, and error also reports the
 * message through the EcommerceTracker under the label "Calificar Producto".
 */
package com.cyvabex.app.Main.ui.perfil.orders;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import unnamed.ApiCallback;
import unnamed.BagItem;
import unnamed.EcommerceTracker;
import unnamed.FingerprintClickListener;
import com.bumptech.glide.RequestBuilder;
import unnamed.ProgressDrawable;
import unnamed.ReviewClickListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.Types;

public class ReviewProductActivity extends BaseActivity implements ApiCallback {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_review_product;
    }

    public static final int defaultCode = 0x0;
    public ImageView productImage, fingerprintOne, fingerprintTwo, fingerprintThree, fingerprintFour, fingerprintFive, closeButton;
    /**
     * state starts at defaultCode, which is zero, and initViews sets it back there, so a freshly
     * built screen always begins from that value.
     */
    public Integer state = defaultCode;
    public Button saveButton;

    public EcommerceTracker dialogHelper2;
    public BagItem product;
    public TextView productName;
    public TextInputEditText reviewInput;
    public ProgressBar progressBar5;


    @Override
    public void initViews() {
        productImage = findViewById(R.id.product_image);
        productName = findViewById(R.id.product_name);
        reviewInput = findViewById(R.id.textinput_1_edittext);
        saveButton = findViewById(R.id.btnSave);
        fingerprintOne = findViewById(R.id.huella_uno_bottom);
        fingerprintTwo = findViewById(R.id.huella_dos_bottom);
        fingerprintThree = findViewById(R.id.huella_tres_bottom);
        fingerprintFour = findViewById(R.id.huella_cuatro_bottom);
        fingerprintFive = findViewById(R.id.huella_cinco_bottom);
        closeButton = findViewById(R.id.button_close);

        progressBar5 = findViewById(R.id.progress);
        // The bar's indeterminate animation is replaced by a ProgressDrawable built with argument
        // 2, the same setup the other screens use.
        ProgressDrawable progressDrawable5 = new ProgressDrawable(2);
        progressBar5.setIndeterminateDrawable(progressDrawable5);
        // product comes from the shared analytics object; when it is null the name and image steps
        // are skipped and those views keep their layout defaults.
        product = analytics.currentProduct;
        dialogHelper2 = new EcommerceTracker(this);

        if (product != null) {
            productName.setText(product.getName());
            String imageUrl = product.getImageUrl();
            // swap the thumbnail size in the URL for a larger one
            if (product.getImageUrl().contains("-55-55")) {
                // Every occurrence of the pattern is replaced, so a URL ending in "x-55-55.jpg"
                // becomes "x-230-300.jpg"; URLs without the pattern are loaded unchanged.
                imageUrl = product.getImageUrl().replace("-55-55", "-230-300");
            }
            ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(imageUrl)
                    .centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(productImage);
        }

        // Close and save share one listener class and are told apart only by the index 0 or 1.
        closeButton.setOnClickListener(new ReviewClickListener(this, 0));
        saveButton.setOnClickListener(new ReviewClickListener(this, 1));
        // Each star gets the same listener class, with its own position 0 to 4 as the index.
        fingerprintOne.setOnClickListener(new FingerprintClickListener(this, 0));
        fingerprintTwo.setOnClickListener(new FingerprintClickListener(this, 1));
        fingerprintThree.setOnClickListener(new FingerprintClickListener(this, 2));
        fingerprintFour.setOnClickListener(new FingerprintClickListener(this, 3));
        fingerprintFive.setOnClickListener(new FingerprintClickListener(this, 4));

        // All five stars start with the same star drawable; the first four are set through
        // Types.applyDrawable and the fifth directly from resources.
        Types.applyDrawable(this, R.drawable.star, null, fingerprintOne);
        Types.applyDrawable(this, R.drawable.star, null, fingerprintTwo);
        Types.applyDrawable(this, R.drawable.star, null, fingerprintThree);
        Types.applyDrawable(this, R.drawable.star, null, fingerprintFour);
        fingerprintFive.setImageDrawable(getResources().getDrawable(R.drawable.star, null));

        state = defaultCode;

    }

    @Override
    public void success(@NonNull String unsePlace, @NonNull String response, @NonNull Object data) {
        appState.hideProgress(this, progressBar5);
        // finish runs only on success, so after a failure or an error the form stays open with
        // whatever the user typed.
        finish();
    }

    @Override
    public void failure(@NonNull String unsePlace, @NonNull String response, @NonNull String message) {
        appState.hideProgress(this, progressBar5);
    }

    @Override
    public void error(@NonNull String unsePlace, @NonNull String response, @NonNull Object data, @NonNull String message) {
        appState.hideProgress(this, progressBar5);
        dialogHelper2.trackError(message, "Calificar Producto");
    }
}
