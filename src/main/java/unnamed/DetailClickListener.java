package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Products.ReviewListActivity;
import com.cyvabex.ck.R;
import com.google.gson.JsonObject;

/**
 * The product screen's own buttons (ProductDetailClickListener has the size guide, unfold,
 * favourites tab and store stock ones). kind picks the button: 0 the review count, 1 the gift
 * dialog's continue, 2 back, 3 the bag, 4 the drawer, 5 the favourite heart, 6 add to bag and 7
 * share.
 */
public final class DetailClickListener implements View.OnClickListener {

    public final ProductDetailActivity activity;
    public final int kind;

    public DetailClickListener(ProductDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ProductDetailActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The review list gets the average and count this screen already shows.
                if (activity.product == null) {
                    return;
                }
                Intent intent = new Intent(activity, ReviewListActivity.class);
                intent.putExtra("productId", activity.product.getProductId());
                intent.putExtra("averageRating", activity.averageRating.floatValue());
                intent.putExtra("numberOfRatings", activity.ratingsCount.intValue());
                activity.startActivity(intent);
                return;
            }
            case 1:
                continueGiftDialog(activity);
                return;
            case 2:
                activity.onBackPressed();
                return;
            case 3:
                activity.startActivity(new Intent(activity, BagActivity.class));
                return;
            case 4: {
                // The drawer button leads back to the main shell, reusing it if it is open.
                Intent intent = new Intent(activity, NavigationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                return;
            }
            case 5:
                toggleFavorite(activity);
                return;
            case 6:
                addToBag(activity);
                return;
            default:
                share(activity);
        }
    }

    /**
     * A bag needs an order form: without one it is created first ("createOrder"), and its reply
     * calls addToCart; with one, addToCart runs now. The progress stays up until the reply.
     */
    private static void addToBag(ProductDetailActivity activity) {
        if (activity.product == null) {
            return;
        }
        SessionManager session = BaseActivity.analytics;
        BaseActivity.appState.showProgress(activity, activity.progressBar);
        if (TextUtils.isEmpty(session.orderFormId)) {
            VtexStoreService service = (VtexStoreService) AppConfig.getInstance().service;
            ApiCallUtil.enqueue(service.createOrderForm(session.apiKey, session.token, "cyvabex", new JsonObject()),
                    "mainAPI", "createOrder", activity);
            return;
        }
        activity.addToCart();
    }

    /**
     * A guest is sent to sign in. A signed-in user without a wishlist gets one made
     * ("createWishlist", whose reply loads it); otherwise the product is added to or taken off
     * the wishlist here and the new list is sent ("updateWishlist").
     */
    private static void toggleFavorite(ProductDetailActivity activity) {
        SessionManager session = BaseActivity.analytics;
        if (session.user == null) {
            activity.startActivity(new Intent(activity, GuestLoginActivity.class));
            return;
        }
        if (activity.product == null) {
            return;
        }
        if (session.wishlist == null) {
            VtexStoreService service = (VtexStoreService) AppConfig.getInstance().service;
            ApiCallUtil.enqueue(service.createWishlist(session.apiKey, session.token, "cyvabex",
                    new WishlistRequest(session.user.getId())), "mainAPI", "createWishlist", activity);
            return;
        }
        boolean favorite = !session.wishlist.isFavorite(activity.product.getProductId());
        activity.favoriteButton.setSelected(favorite);
        if (favorite) {
            session.wishlist.addFavorite(activity.product, activity);
        } else {
            session.wishlist.removeFavorite(activity.product.getProductId(), activity);
        }
    }

    /**
     * "No" needs nothing more. "Yes" needs every recipient field: name, alias, a valid e-mail typed
     * twice, a message and a date; the first empty or wrong one is marked and the dialog stays.
     * Neither box checked shows the "choose one" text. The data then rides with the item in
     * addSelectedItemToOrder.
     */
    private static void continueGiftDialog(ProductDetailActivity activity) {
        GiftCardDialogBinding binding = activity.giftDialogBinding;
        boolean present = ((CheckBox) binding.yesCheckBox).isChecked();
        boolean notPresent = ((CheckBox) binding.noCheckBox).isChecked();
        if (!present && !notPresent) {
            ((TextView) binding.forceSelectText).setVisibility(View.VISIBLE);
            return;
        }
        SessionManager session = BaseActivity.analytics;
        session.giftCardData = null;
        if (present) {
            String name = text(binding.nameInput);
            String alias = text(binding.aliasInput);
            String email = text(binding.emailInput);
            String confirmEmail = text(binding.confirmEmailInput);
            String message = text(binding.messageInput);
            String date = text(binding.dateInput);
            String required = activity.getString(R.string.gift_required_field);
            if (name.isEmpty()) {
                binding.nameInput.setError(required);
                return;
            }
            if (alias.isEmpty()) {
                binding.aliasInput.setError(required);
                return;
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.emailInput.setError(activity.getString(R.string.gift_invalid_email));
                return;
            }
            if (!email.equalsIgnoreCase(confirmEmail)) {
                binding.confirmEmailInput.setError(activity.getString(R.string.gift_emails_differ));
                return;
            }
            if (message.isEmpty()) {
                binding.messageInput.setError(required);
                return;
            }
            if (date.isEmpty()) {
                binding.dateInput.setError(required);
                return;
            }
            // Sent as the item's attachment, in the shape an order form line reads back
            // (BagItem.GiftAttachment: the card's data under "content").
            JsonObject content = new JsonObject();
            content.addProperty("recipientName", name);
            content.addProperty("recipientEmail", email);
            content.addProperty("senderName", alias);
            content.addProperty("senderEmail", session.user != null ? session.user.getEmail() : "");
            content.addProperty("message", message);
            content.addProperty("sendDate", date);
            JsonObject attachment = new JsonObject();
            attachment.addProperty("name", "Gift Card");
            attachment.add("content", content);
            session.giftCardData = attachment;
        }
        activity.giftDialog.dismiss();
        activity.addSelectedItemToOrder();
    }

    private static String text(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /**
     * Shares the product's name and its page on the store's web site as plain text.
     */
    private static void share(ProductDetailActivity activity) {
        ProductModel product = activity.product;
        if (product == null) {
            return;
        }
        String text = product.getProductName() + (product.getLink() != null ? "\n" + product.getLink() : "");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, product.getProductName());
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_product)));
    }
}
