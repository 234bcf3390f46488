/*
 * Drives the bag screen and the checkout it opens under Robolectric, then checks both the widgets
 * and the store server's JSON. Every test calls signInWithBag first, which fills the
 * SessionManager singleton and builds the order form. Only then does openBag start the bag through
 * the main screen's intent, keeping its controller in bagScreen so a test can pause and resume the
 * bag later. checkout and delivery then walk the checkout's first steps. serverLines and
 * AccountJobsTest.store() return the server's live JsonObjects, so reading them sees each change
 * and writing to them alters what later requests get.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyvabex.app.Bag.AddToBagActivity;
import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Bag.GiftSelectFragment;
import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Bag.PaypalPaymentActivity;
import com.cyvabex.app.Bag.ResumeActivity;
import com.cyvabex.app.Bag.ShippingDetailFragment;
import com.cyvabex.app.Bag.UpdateCartDialogFragment;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.paypalrt.SelectMSIPayPalRT;
import com.cyvabex.ck.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.ApiResponse;
import unnamed.BagItem;
import unnamed.BagItemViewHolder;
import unnamed.OrderItem;
import unnamed.OrderItemsRequest;
import unnamed.ProductSliderAdapter2;
import unnamed.ProductViewHolder;
import unnamed.SessionManager;
import unnamed.UserSession;

/**
 * The bag's jobs (BagActivity, opened from the main screen's bag button): the stock check that
 * opens the checkout (and a line above the stock left), removing a line, moving one to the
 * favourites, "complete your look"; and the checkout's rest as the bag opens it: back to the bag
 * from the unavailable-items notice, the gifts, PayPal with its monthly instalments, and the
 * "added to your bag" screen. Each test makes its own order form through the app's store service,
 * so the bags don't share lines.
 */
@RunWith(RobolectricTestRunner.class)
public class BagJobsTest extends AppTest {

    /**
     * Singleton session set up by signInWithBag; tests read its cart, bagCount, wishlist and
     * orderFormId while the screens update it.
     */
    private SessionManager session;

    /** Ana, signed in as the login reply leaves her, with a new order form holding one of each SKU. */
    private void signInWithBag(String... skus) throws Exception {
        // Robolectric's application context, which SessionManager uses to store and look up the
        // session.
        Context context = RuntimeEnvironment.getApplication();
        UserSession user = new Gson().fromJson("{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"profileId\":\"prf-1\",\"email\":\"ana.lopez@example.com\","
                + "\"firstName\":\"Ana\",\"lastName\":\"L\u00f3pez\",\"phone\":\"+525512345678\"}", UserSession.class);
        // Saves the user under the "userObject" key, then sets the in-memory singleton to the same
        // user, so screens that read either source see the same account.
        SessionManager.save(context, user, "userObject");
        session = SessionManager.getInstance(context);
        session.user = user;
        // Uses the app's own service with synchronous Retrofit calls, so the form exists before
        // any screen opens; a failed reply has a null body and the chained getOrderFormId throws,
        // failing the test at setup.
        session.orderFormId = AppConfig.getInstance().service.createOrderForm(session.apiKey, session.token, "examplestore",
                new JsonObject()).execute().body().getOrderFormId();
        ArrayList<OrderItem> items = new ArrayList<>();
        // One OrderItem per argument, in order, so a SKU passed twice is sent as two entries.
        for (String sku : skus) {
            items.add(new OrderItem(1, 0, sku, null));
        }
        OrderItemsRequest request = new OrderItemsRequest();
        request.setOrderItems(items);
        // The add reply is not checked; tests see the result through serverLines or the bag's own
        // list.
        AppConfig.getInstance().service.addOrderFormItems(session.apiKey, session.token, "examplestore", session.orderFormId, request).execute();
    }

    /** The bag screen last opened, to bring it back when the checkout over it closes. */
    private ActivityController<BagActivity> bagScreen;

    /** The bag as the main screen's bag button opens it, once its lines are listed. */
    private BagActivity openBag() throws Exception {
        // The main screen is only needed for its bag button: the started intent is taken from it
        // and replayed to build the real BagActivity.
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        main.cartButton.performClick();
        bagScreen = Robolectric.buildActivity(BagActivity.class, MainJobsTest.started(main, BagActivity.class)).setup();
        BagActivity bag = bagScreen.get();
        // The bag loads its lines asynchronously, so callers only get it back once the list has
        // been filled.
        waitFor(() -> !bag.items.isEmpty());
        return bag;
    }

    /** The first row of the bag's list, once it is drawn. */
    private static BagItemViewHolder row(BagActivity bag) throws Exception {
        // RecyclerView has no holder for a position until it has laid out that row, so the cast
        // below only runs once one exists.
        waitFor(() -> bag.itemsList.findViewHolderForAdapterPosition(0) != null);
        return (BagItemViewHolder) bag.itemsList.findViewHolderForAdapterPosition(0);
    }

    /** The order form's lines as the store server holds them. */
    private JsonArray serverLines() {
        // Path store → shell → orderForms → this session's id → items; it throws if the form was
        // never created, which is why signInWithBag must run first.
        return AccountJobsTest.store().getAsJsonObject("shell").getAsJsonObject("orderForms")
                .getAsJsonObject(session.orderFormId).getAsJsonArray("items");
    }

    /**
     * The bag's checkout button runs a stock check and passes the result to ResumeActivity as a
     * JSON "stock" extra.
     */
    @Test
    public void stockCheckOfAStockedBagOpensTheCheckoutWithTheStock() throws Exception {
        // A T-shirt found by the search: its stock is the catalogue's too.
        signInWithBag("300101");
        BagActivity bag = openBag();
        bag.checkoutButton.performClick();
        waitFor(() -> shadowOf(bag).peekNextStartedActivity() != null);
        Intent checkout = MainJobsTest.started(bag, ResumeActivity.class);
        ApiResponse stock = new Gson().fromJson(checkout.getStringExtra("stock"), ApiResponse.class);
        // The extra's first entry must be the bag's first line, with the 5 units the server
        // reports for that SKU.
        assertEquals(((BagItem) bag.items.get(0)).getSkuId(), stock.data.items.get(0).skuId);
        assertEquals(5, stock.data.items.get(0).quantity.intValue());
    }

    @Test
    public void aLineAboveTheStockLeftIsCutDownAndTheBagStays() throws Exception {
        // Two entries of the same coat SKU; the server allows fewer units than that, so the stock
        // check must cut the line down.
        signInWithBag("1001", "1001");
        // A live reference into the store's first product offer, so setting a property on it
        // changes the stock the server reports from then on.
        JsonObject offer = AccountJobsTest.store().getAsJsonObject("shell").getAsJsonArray("products").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("sellers").get(0).getAsJsonObject().getAsJsonObject("offer");
        // The finally block puts the offer back to 3 even if an assertion fails, since the store
        // state outlives this test and later tests read the same offer.
        try {
            BagActivity bag = openBag();
            // Meanwhile someone else bought all but one.
            offer.addProperty("availableQuantity", 1);
            bag.checkoutButton.performClick();
            // 149900 in cents is $1,499.00, one coat: the check cut the bag down to a single unit
            // and did not just report the shortage.
            waitFor(() -> session.cart.getTotal() == 149900L);
            assertEquals(1, serverLines().get(0).getAsJsonObject().get("quantity").getAsInt());
            assertEquals("No se pudo cargar la cantidad selecionada de Abrigo de lana Negro Talla:M", ShadowToast.getTextOfLatestToast());
            // No activity was started, so the checkout stays closed when stock was cut.
            assertNull(shadowOf(bag).getNextStartedActivity());
        } finally {
            offer.addProperty("availableQuantity", 3);
        }
    }

    /**
     * Tapping the bin on the only row removes that line on the server, and the bag then shows its
     * empty state.
     */
    @Test
    public void theRowsBinRemovesTheLineAndTheBagIsEmpty() throws Exception {
        signInWithBag("1001");
        BagActivity bag = openBag();
        row(bag).removeBagItem.performClick();
        waitFor(() -> bag.emptyBagContainer.getVisibility() == View.VISIBLE);
        assertEquals(0, serverLines().size());
    }

    @Test
    public void anUnavailableLineWithoutPriceIsRemovedWithItsBin() throws Exception {
        signInWithBag("1001");
        // Zeroing price and sellingPrice on the server's line marks the item unavailable before
        // the bag loads it.
        serverLines().get(0).getAsJsonObject().addProperty("price", 0);
        serverLines().get(0).getAsJsonObject().addProperty("sellingPrice", 0);
        BagActivity bag = openBag();
        // The bin must still be visible on a zero-price row, or the buyer would be unable to
        // remove it.
        assertTrue(row(bag).removeBagItem.isShown());
        row(bag).removeBagItem.performClick();
        waitFor(() -> bag.emptyBagContainer.getVisibility() == View.VISIBLE);
        assertEquals(0, serverLines().size());
    }

    @Test
    public void movingALineToTheFavouritesPutsItOnTheWishlistAndTakesItOutOfTheBag() throws Exception {
        signInWithBag("1001", "2001");
        BagActivity bag = openBag();
        // Waits until the session's wishlist has loaded before tapping, so the move does not race
        // that load.
        waitFor(() -> session.wishlist != null);
        row(bag).btnMoveToFav.performClick();
        waitFor(() -> serverLines().size() == 1 && bag.items.size() == 1);
        assertEquals("2001", serverLines().get(0).getAsJsonObject().get("id").getAsString());
        assertTrue(AccountJobsTest.store().getAsJsonObject("shell").getAsJsonArray("wishlists").get(0).getAsJsonObject()
                .getAsJsonArray("productIds").contains(new JsonPrimitive("100")));
    }

    @Test
    public void completeYourLookShowsTheCategorysProductsAndOneGoesToTheBag() throws Exception {
        signInWithBag("1001");
        BagActivity bag = openBag();
        // The adapter is set after the recommendations arrive; position 1 must be laid out because
        // the scarf sits there and the coat at 0.
        waitFor(() -> bag.completeYlList.getAdapter() != null && bag.completeYlList.findViewHolderForAdapterPosition(1) != null);
        ProductViewHolder scarf = (ProductViewHolder) bag.completeYlList.findViewHolderForAdapterPosition(1);
        assertEquals("Bufanda tejida", scarf.nameText.getText().toString());
        scarf.addToBagButton.performClick();
        ProductSliderAdapter2 slider = (ProductSliderAdapter2) bag.completeYlList.getAdapter();
        // Tapping a product's bag button loads that product into the adapter and shows its add
        // button; the wait is done only when both are ready for product 200.
        waitFor(() -> slider.addButton != null && "200".equals(slider.product.getProductId()));
        slider.addButton.performClick();
        // bagCount is a String, so the compare is against "2", not a number.
        waitFor(() -> "2".equals(session.bagCount));
        assertEquals("2001", serverLines().get(1).getAsJsonObject().get("id").getAsString());
        // The bag shows the scarf at once, in its list and its subtotal.
        assertEquals(2, bag.items.size());
        // The subtotal label updates without reopening the bag.
        assertEquals("$2,348.00", bag.subtotalLabel.getText().toString());
        // The coat's bag button opens its sizes too.
        ((ProductViewHolder) bag.completeYlList.findViewHolderForAdapterPosition(0)).addToBagButton.performClick();
        // The same slider is reused: tapping the coat swaps its product to 100.
        waitFor(() -> "100".equals(slider.product.getProductId()));
    }

    /** The checkout as the bag's checkout button opens it (after the stock check). */
    private static ResumeActivity checkout(BagActivity bag) throws Exception {
        // Same route as the buyer's: the stock check runs first, and the checkout is built from
        // the intent the bag really started, "stock" extra included.
        bag.checkoutButton.performClick();
        waitFor(() -> shadowOf(bag).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ResumeActivity.class, MainJobsTest.started(bag, ResumeActivity.class)).setup().get();
    }

    /**
     * The checkout shows one step at a time in resumeContainer; this returns whichever step is
     * current, or null before the first is added.
     */
    private static Fragment step(ResumeActivity checkout) {
        return checkout.getSupportFragmentManager().findFragmentById(R.id.resumeContainer);
    }

    /** Steps 1 and 2 as the buyer takes them: contact data confirmed, then the saved address; returns step 2. */
    private static DeliveryFragment delivery(ResumeActivity checkout) throws Exception {
        ShippingDetailFragment shipping = (ShippingDetailFragment) step(checkout);
        // Step 1 needs the order form loaded (cartId set) before its continue button does anything
        // useful.
        waitFor(() -> shipping.cartId != null);
        shipping.binding.firstButton.performClick();
        // Step 2 is ready only when it is current and its lastOrder has loaded, since its pay
        // button relies on that data.
        waitFor(() -> step(checkout) instanceof DeliveryFragment && ((DeliveryFragment) step(checkout)).lastOrder != null);
        return (DeliveryFragment) step(checkout);
    }

    @Test
    public void backToTheBagFromTheUnavailableItemsNoticeClosesTheCheckout() throws Exception {
        // One of the two SKUs leads the order system to show the unavailable-items notice when
        // step 2 continues.
        signInWithBag("1001", "201101");
        ResumeActivity checkout = checkout(openBag());
        DeliveryFragment delivery = delivery(checkout);
        delivery.binding.btnPay.performClick();
        // The notice is a child dialog of the delivery step, found by its "UPDATECARTDIALOG" tag.
        waitFor(() -> delivery.getChildFragmentManager().findFragmentByTag("UPDATECARTDIALOG") != null);
        UpdateCartDialogFragment notice = (UpdateCartDialogFragment) delivery.getChildFragmentManager().findFragmentByTag("UPDATECARTDIALOG");
        notice.binding.closeButton.performClick();
        assertTrue(checkout.isFinishing());
        // Back on the bag, it shows what the order form kept.
        bagScreen.pause().resume();
        waitFor(() -> bagScreen.get().items.size() == 1);
        assertEquals(1, serverLines().size());
    }

    @Test
    public void aGiftChosenAtTheShippingStepGoesToTheOrderForm() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = checkout(openBag());
        ShippingDetailFragment shipping = (ShippingDetailFragment) step(checkout);
        waitFor(() -> shipping.cartId != null);
        // The third button of step 1 opens the gift picker in place of the current step.
        shipping.binding.thirdButton.performClick();
        waitFor(() -> step(checkout) instanceof GiftSelectFragment);
        GiftSelectFragment gifts = (GiftSelectFragment) step(checkout);
        waitFor(() -> gifts.giftsList.findViewHolderForAdapterPosition(1) != null);
        // The title states the limit the server gives for this order: one gift.
        assertEquals("Puedes elegir hasta 1 obsequio(s)", gifts.titleText.getText().toString());
        gifts.giftsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        gifts.confirmButton.performClick();
        waitFor(() -> step(checkout) instanceof ShippingDetailFragment);
        JsonObject form = AccountJobsTest.store().getAsJsonObject("shell").getAsJsonObject("orderForms").getAsJsonObject(session.orderFormId);
        // Checks the whole order-form JSON as text for the chosen gift's id; on failure the
        // message is the form itself.
        assertTrue(form.toString(), form.toString().contains("9002"));
    }

    @Test
    public void payPalApprovalMakesAnAgreementAndTheChosenInstalmentsPayTheOrder() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = checkout(openBag());
        delivery(checkout).binding.btnPay.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        PaymentMethodFragment payment = (PaymentMethodFragment) step(checkout);
        payment.binding.walletOptionLayout.performClick();
        payment.binding.payButton.performClick();
        Intent request = shadowOf(checkout).getNextStartedActivityForResult().intent;
        PaypalPaymentActivity paypal = Robolectric.buildActivity(PaypalPaymentActivity.class, request).setup().get();
        assertEquals("$1,499.00", paypal.amountText.getText().toString());
        // An address with no domain is refused with an error on the field, and the screen stays
        // open.
        paypal.emailInput.setText("ana.paypal");
        paypal.approveButton.performClick();
        assertEquals("Ingresa el correo de tu cuenta PayPal", paypal.emailInput.getError().toString());
        paypal.emailInput.setText("ana.paypal@example.com");
        paypal.approveButton.performClick();
        waitFor(paypal::isFinishing);
        // Robolectric does not deliver results between separately built activities, so the PayPal
        // result is passed to the checkout by hand.
        shadowOf(checkout).receiveResult(request, shadowOf(paypal).getResultCode(), shadowOf(paypal).getResultIntent());
        // PayPal offers monthly instalments on the new agreement for this amount: the buyer takes 6.
        waitFor(() -> payment.getChildFragmentManager().findFragmentByTag("SelectMSIPayPalRT") != null);
        SelectMSIPayPalRT plans = (SelectMSIPayPalRT) payment.getChildFragmentManager().findFragmentByTag("SelectMSIPayPalRT");
        assertEquals(2, plans.optionsList.getChildCount());
        plans.optionsList.getChildAt(1).performClick();
        waitFor(checkout::isFinishing);
        // The order is placed: back on the bag, the bag closes too.
        bagScreen.pause().resume();
        // After an order is placed the resumed bag finishes itself as well.
        assertTrue(bagScreen.get().isFinishing());
        JsonObject order = AccountJobsTest.store().getAsJsonObject("checkout").getAsJsonArray("orders").get(0).getAsJsonObject();
        JsonObject paid = order.getAsJsonObject("paymentData").getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("PayPal", paid.get("paymentSystem").getAsString());
        assertEquals("B-2", paid.get("billingAgreement").getAsString());
        assertEquals(6, paid.get("installments").getAsInt());
        // The new agreement of her PayPal account is kept under her own account, with the one she had.
        JsonObject agreement = AccountJobsTest.store().getAsJsonObject("checkout").getAsJsonArray("billingAgreements").get(1).getAsJsonObject();
        assertEquals("ana.paypal@example.com", agreement.get("account").getAsString());
        // account holds the PayPal address typed in, email the signed-in user's address, so the
        // agreement is tied to her app account.
        assertEquals("ana.lopez@example.com", agreement.get("email").getAsString());
    }

    @Test
    public void afterAGiftCardPayPalApprovesAndSpreadsTheRest() throws Exception {
        signInWithBag("1001", "2001", "2001");
        ResumeActivity checkout = checkout(openBag());
        delivery(checkout).binding.btnPay.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        PaymentMethodFragment payment = (PaymentMethodFragment) step(checkout);
        // The gift card must be valid before PayPal is chosen, so the amount sent to PayPal is
        // what the card leaves to pay.
        payment.binding.giftCardInput.setText("REGALO-500");
        payment.binding.applyGiftCardButton.performClick();
        waitFor(() -> Boolean.TRUE.equals(payment.giftCardValid));
        payment.binding.walletOptionLayout.performClick();
        payment.binding.payButton.performClick();
        // The card pays $500.00 of $2,197.00: PayPal is asked for the rest.
        Intent request = shadowOf(checkout).getNextStartedActivityForResult().intent;
        PaypalPaymentActivity paypal = Robolectric.buildActivity(PaypalPaymentActivity.class, request).setup().get();
        // Two shirts and a coat: 349 + 349 + 1,499 = $2,197.00, less the $500.00 card, gives
        // $1,697.00.
        assertEquals("$1,697.00", paypal.amountText.getText().toString());
        // With her saved agreement, the plans are for the rest: 12 months start at $2,000.00, so 3 and 6.
        waitFor(() -> payment.binding.savedMethodsList.findViewHolderForAdapterPosition(0) != null);
        // Picking the saved agreement asks for plans without opening PayPal; $1,697.00 is below
        // the 12-month minimum, so only 3 and 6 are listed.
        payment.binding.savedMethodsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        payment.binding.payButton.performClick();
        waitFor(() -> payment.getChildFragmentManager().findFragmentByTag("SelectMSIPayPalRT") != null);
        assertEquals(2, ((SelectMSIPayPalRT) payment.getChildFragmentManager().findFragmentByTag("SelectMSIPayPalRT")).optionsList.getChildCount());
    }

    @Test
    public void addedToBagShowsTheBagsCountAndTotalAndOpensTheBag() throws Exception {
        signInWithBag("1001", "2001");
        // Built with no intent extras; it reads the count and subtotal from the session's bag.
        AddToBagActivity added = Robolectric.buildActivity(AddToBagActivity.class).setup().get();
        waitFor(() -> added.productCountView.getText().toString().endsWith("2"));
        // 1,499 + 349 = $1,848.00 for the two SKUs.
        assertEquals("SUBTOTAL PRODUCTOS: $1,848.00", added.subtotalView.getText().toString());
        added.goToBagButton.performClick();
        // The button starts BagActivity and finishes this screen, so back does not return to it.
        assertEquals(BagActivity.class.getName(), MainJobsTest.next(added));
        assertTrue(added.isFinishing());
    }
}
