/*
 * Any kind but 0 checks the rating first and then the text, stopping at the first gap; it then
 * builds a JSON body from the activity's product, the rating, the trimmed text and the session
 * user, shows the progress bar and enqueues the request with the session's key and token.
 */
package unnamed;

import android.view.View;

import com.google.gson.JsonObject;
import com.cyvabex.app.Main.ui.perfil.orders.ReviewProductActivity;
import com.cyvabex.ck.R;

/**
 * The review screen's buttons: 0 closes it; 1 sends the review ("addReview") once a rating is
 * chosen and a text written (a missing one is pointed out instead). The reply comes back to the
 * activity, which closes on success.
 */
public final class ReviewClickListener implements View.OnClickListener {

    public final ReviewProductActivity activity;
    public final int kind;

    public ReviewClickListener(ReviewProductActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // A null state and the activity's default code both mean no rating was picked, so the
        // toast shows and nothing is sent.
        if (activity.state == null || activity.state == ReviewProductActivity.defaultCode) {
            ToastHelper.make(R.style.mytoast_error, activity, activity.getString(R.string.review_rating_required)).show();
            return;
        }
        // A null text counts as empty, and trimming means a review of only spaces, such as "   ",
        // is rejected too.
        String text = activity.reviewInput.getText() == null ? "" : activity.reviewInput.getText().toString().trim();
        if (text.isEmpty()) {
            activity.reviewInput.setError(activity.getString(R.string.textinput_error_required_value));
            activity.reviewInput.requestFocus();
            return;
        }
        SessionManager session = SessionManager.getInstance();
        JsonObject body = new JsonObject();
        if (activity.product != null) {
            body.addProperty("productId", activity.product.getProductId());
        }
        body.addProperty("rating", activity.state);
        body.addProperty("review", text);
        // With no signed-in user the reviewer name and e-mail are left out, just as productId is
        // when there is no product.
        if (session.user != null) {
            body.addProperty("reviewerName", session.user.getFirstName());
            body.addProperty("email", session.user.getEmail());
        }
        InputValidator.showProgress(activity, activity.progressBar5);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.addReview(session.apiKey, session.token, "vtex", body), "mainAPI", "addReview", activity);
    }
}
