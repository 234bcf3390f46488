/*
 * The PayPal approval of a checkout payment, opened by the payment step (PaymentMethodFragment)
 * with the amount and the buyer's e-mail. PayPal's own pages are not part of this app: here the
 * buyer approves a billing agreement, which the store's PayPal service ("paypalrt", the stand-in
 * server in tests) creates for the e-mail; the screen answers RESULT_OK with the new agreement's
 * id ("billingAgreement"), which the payment then uses. Back or cancel answers RESULT_CANCELED.
 */
package com.cyvabex.app.Bag;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.BillingAgreementsResponse;
import unnamed.ErrorResponse;
import unnamed.InputValidator;
import unnamed.PaymentMethodItem;
import unnamed.SessionManager;
import unnamed.ToastHelper;

public class PaypalPaymentActivity extends BaseActivity implements ApiCallback {

    /** The request code the payment step's PayPal approval is known by. */
    public static final int STABILITY = 0;

    public EditText emailInput;
    public TextView amountText;
    public Button approveButton;
    public Button cancelButton;
    public ImageView backButton;
    public ProgressBar progress;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_paypal_payment;
    }

    @Override
    public final void initViews() {
        amountText = findViewById(R.id.tvPaypalAmount);
        emailInput = findViewById(R.id.edtPaypalEmail);
        approveButton = findViewById(R.id.btnPaypalApprove);
        cancelButton = findViewById(R.id.btnPaypalCancel);
        backButton = findViewById(R.id.ivPaypalBack);
        progress = findViewById(R.id.progress);
        float amount = getIntent().getFloatExtra("amount", 0f);
        amountText.setText(NumberFormat.getCurrencyInstance(Locale.US).format(amount));
        String email = getIntent().getStringExtra("email");
        if (email != null) {
            emailInput.setText(email);
        }
        approveButton.setOnClickListener(view -> approve());
        cancelButton.setOnClickListener(view -> onBackPressed());
        backButton.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Creates the billing agreement of the typed PayPal account for the buyer: it is kept under the
     * signed-in buyer's e-mail (the one the saved agreements are listed and deleted by); a guest's
     * is kept under the PayPal account itself.
     */
    public final void approve() {
        String email = emailInput.getText().toString().trim();
        if (!InputValidator.isValidEmail(email)) {
            emailInput.setError("Ingresa el correo de tu cuenta PayPal");
            return;
        }
        SessionManager session = SessionManager.getInstance(this);
        JsonObject body = new JsonObject();
        body.addProperty("account", email);
        body.addProperty("email", session.user != null && session.user.getEmail() != null ? session.user.getEmail() : email);
        appState.showProgress(this, progress);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.createPaypalBillingAgreement(SessionManager.getInstance(this).token, body),
                "mainAPI", "createBillingAgreement", this);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void success(String api, String method, Object response) {
        appState.hideProgress(this, progress);
        BillingAgreementsResponse reply = (BillingAgreementsResponse) ((Response) response).body();
        List<PaymentMethodItem> agreements = reply == null ? null : reply.getBillingAgreements();
        if (agreements == null || agreements.isEmpty()) {
            ToastHelper.make(R.style.mytoast_error, this, "PayPal no devolvi\u00f3 un acuerdo de pago.").show();
            return;
        }
        // The newest agreement is the last one of the list.
        Intent result = new Intent();
        result.putExtra("billingAgreement", agreements.get(agreements.size() - 1).getBillingAgreement());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void error(String api, String method, Object response, String errorBody) {
        appState.hideProgress(this, progress);
        ToastHelper.make(R.style.mytoast_error, this, ErrorResponse.messageOf(errorBody)).show();
    }

    @Override
    public void failure(String api, String method, String message) {
        appState.hideProgress(this, progress);
        ToastHelper.make(R.style.mytoast_error, this, "No hay conexi\u00f3n con PayPal, intenta de nuevo.").show();
    }
}
