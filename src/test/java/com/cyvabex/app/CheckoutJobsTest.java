/*
 * Exercises the checkout steps (contact data and coupon, delivery by saved address, postal code or
 * pickup store, the order system's stock notice, and payment) under Robolectric. Each test calls
 * signInWithBag first: it resets the shared session and posts an order form with one line per SKU
 * straight to the local store server over HTTP. It then opens ResumeActivity one of two ways:
 * openCheckout builds it with a bare intent, and checkoutFromTheBag goes through the bag's stock
 * check as the app does. toDelivery and toPayment push a checkout forward by tapping each step's
 * continue button, and step returns the fragment currently shown. Assertions read the session's
 * cart, the widgets and the store JSON, including the last order placed.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Bag.DeliveryFragment;
import com.cyvabex.app.Bag.PaymentMethodFragment;
import com.cyvabex.app.Bag.ResumeActivity;
import com.cyvabex.app.Bag.ShippingDetailFragment;
import com.cyvabex.app.Bag.StorePickupFragment;
import com.cyvabex.app.Bag.UpdateCartDialogFragment;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.SessionManager;
import unnamed.UserSession;

/**
 * The checkout (ResumeActivity, as the bag opens it): contact data and coupon, delivery to a saved
 * address, a new one by postal code, the order form's stock check, and payment. Each test fills
 * its own bag on the store server, so the order forms don't share state.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest extends AppTest {

    /**
     * Base URL of the local store server; signInWithBag adds the checkout paths to it and posts
     * directly, not through the app's service.
     */
    private static final String STORE = "http://localhost:8089/v1/cyvabexmx/examplestore/";

    /**
     * Same singleton the screens use, reset per test by signInWithBag.
     */
    private SessionManager session;

    /** Ana, signed in as the login reply leaves her, with a bag of the given SKUs. */
    private void signInWithBag(String... skus) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserSession user = new Gson().fromJson("{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"profileId\":\"prf-1\","
                + "\"email\":\"ana.lopez@example.com\",\"firstName\":\"Ana\",\"lastName\":\"L\u00f3pez Ram\u00edrez\","
                + "\"phone\":\"+525512345678\"}", UserSession.class);
        SessionManager.save(context, user, "userObject");
        session = SessionManager.getInstance(context);
        session.user = user;
        // The session outlives each test within the process, so a cart left by an earlier test is
        // dropped here.
        session.cart = null;
        // As a new start of the app would: an order placed by an earlier test asked the bag to close.
        session.closeRequested = false;
        // An empty JSON body creates a new order form; its id is read from the reply.
        String id = post(STORE + "checkout/orderform", "{}").get("orderFormId").getAsString();
        JsonArray items = new JsonArray();
        for (String sku : skus) {
            JsonObject item = new JsonObject();
            item.addProperty("id", sku);
            item.addProperty("quantity", 1);
            // Every line is one unit from seller "1".
            item.addProperty("seller", "1");
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("orderItems", items);
        post(STORE + "checkout/orderform/" + id + "/items", body.toString());
        // Set only after the items are on the server, so a screen reading the session always finds
        // a filled form.
        session.orderFormId = id;
    }

    /**
     * Sends a JSON POST and parses the reply body; HttpURLConnection throws on an error status
     * when the body is read, and a reply that is not a JSON object fails in getAsJsonObject.
     */
    private static JsonObject post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * A bare intent has no "stock" extra, so this checkout starts without the bag's stock check.
     */
    private static ResumeActivity openCheckout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeActivity.class);
        return Robolectric.buildActivity(ResumeActivity.class, intent).setup().get();
    }

    /** The checkout as the bag's checkout button opens it: after the bag's stock check, with the stock it passes. */
    private static ResumeActivity checkoutFromTheBag() throws Exception {
        NavigationActivity main = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        main.cartButton.performClick();
        BagActivity bag = Robolectric.buildActivity(BagActivity.class, MainJobsTest.started(main, BagActivity.class)).setup().get();
        waitFor(() -> !bag.items.isEmpty());
        bag.checkoutButton.performClick();
        // Waits for the bag's stock check to finish and start the checkout before building it from
        // that intent.
        waitFor(() -> Shadows.shadowOf(bag).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ResumeActivity.class, MainJobsTest.started(bag, ResumeActivity.class)).setup().get();
    }

    /** The last order the store server placed. */
    private static JsonObject placedOrder() {
        // Orders are appended, so the last element is the newest; with no orders, get(-1) throws.
        JsonArray orders = store().getAsJsonObject("checkout").getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** Step 2 done with the saved address: the payment step, once it is open. */
    private static PaymentMethodFragment toPayment(ResumeActivity checkout) throws Exception {
        DeliveryFragment delivery = toDelivery(checkout);
        // The delivery step's pay button needs lastOrder loaded, so the tap waits for it.
        waitFor(() -> delivery.lastOrder != null);
        delivery.binding.btnPay.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        return (PaymentMethodFragment) step(checkout);
    }

    /**
     * Returns the fragment in resumeContainer, the single slot the checkout's steps replace in
     * turn.
     */
    private static Fragment step(ResumeActivity checkout) {
        return checkout.getSupportFragmentManager().findFragmentById(R.id.resumeContainer);
    }

    /** Step 1 filled in from the session and continued, as the buyer does. */
    private static DeliveryFragment toDelivery(ResumeActivity checkout) throws Exception {
        ShippingDetailFragment shipping = (ShippingDetailFragment) step(checkout);
        // Callers of toDelivery wait for lastOrder themselves, since some of them also wait on
        // other data.
        waitFor(() -> shipping.cartId != null);
        shipping.binding.firstButton.performClick();
        waitFor(() -> step(checkout) instanceof DeliveryFragment);
        return (DeliveryFragment) step(checkout);
    }

    private static String latestToast() {
        // The toast's view is cast to TextView, so this only works for toasts whose view is a
        // plain TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void contactDataGoesToTheOrderFormAndOpensDelivery() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = openCheckout();
        ShippingDetailFragment shipping = (ShippingDetailFragment) step(checkout);
        waitFor(() -> shipping.cartId != null);
        // The field shows the session's phone "+525512345678" as "5512345678", without its first
        // three characters.
        assertEquals("5512345678", shipping.binding.fourthInputField.getText().toString());
        shipping.binding.firstButton.performClick();
        waitFor(() -> step(checkout) instanceof DeliveryFragment);
        // The email from the session reaches the order form's client profile held in the
        // checkout's view model.
        assertEquals("ana.lopez@example.com", checkout.viewModel.cart.getValue().getClientProfile().getEmail());
    }

    @Test
    public void couponTakesItsPercentOffAndAWrongOneIsToldAndCleared() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = openCheckout();
        ShippingDetailFragment shipping = (ShippingDetailFragment) step(checkout);
        waitFor(() -> shipping.cartId != null);
        shipping.binding.couponInput.setText("NOEXISTE");
        shipping.binding.applyCouponButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("El cup\u00f3n NOEXISTE no es v\u00e1lido", latestToast());
        // A rejected coupon empties the field after the toast.
        assertEquals("", shipping.binding.couponInput.getText().toString());

        shipping.binding.couponInput.setText("abrigo10");
        shipping.binding.applyCouponButton.performClick();
        // The code typed as "abrigo10" is shown as "ABRIGO10" once applied.
        waitFor(() -> "ABRIGO10".equals(shipping.binding.appliedCouponText.getText().toString()));
        // Ten percent off the $1,499.00 coat: 1,499.00 × 0.9 = $1,349.10; removing it restores the
        // full price.
        assertEquals("$1,349.10", shipping.binding.totalText.getText().toString());
        shipping.binding.removeCouponButton.performClick();
        waitFor(() -> "$1,499.00".equals(shipping.binding.totalText.getText().toString()));
    }

    @Test
    public void savedAddressIsSentWithHomeDeliveryAndOpensPayment() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = openCheckout();
        DeliveryFragment delivery = toDelivery(checkout);
        waitFor(() -> delivery.lastOrder != null);
        // The saved address with id "1" is preselected when the step loads.
        assertEquals("1", delivery.addressDelivery.getAddressId());
        delivery.binding.btnPay.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        // After continuing, the cart's shipping data holds the saved address's postal code and the
        // regular SLA.
        assertEquals("06600", session.cart.getShippingData().getAddress().getPostalCode());
        assertEquals("Env\u00edo Regular", session.cart.getShippingData().getLogisticsInfo().get(0).getSelectedSla());
    }

    @Test
    public void homeDeliveryOffersTheAddresssOptionsAndTheChosenOneIsCharged() throws Exception {
        // A T-shirt found by the search: the stores hold it too.
        signInWithBag("300101");
        ResumeActivity checkout = checkoutFromTheBag();
        DeliveryFragment delivery = toDelivery(checkout);
        waitFor(() -> delivery.lastOrder != null);
        waitForReplies();
        // The two home-delivery fees offered for the address: $99.00 regular and $199.00 express.
        assertEquals("$99.00", delivery.binding.textView26.getText().toString());
        assertEquals("$199.00", delivery.binding.textView28.getText().toString());
        // Next-day delivery, after the regular one by mistake.
        delivery.binding.cvDeliveryStandar.performClick();
        waitForReplies();
        delivery.binding.cvDeliveryExpress.performClick();
        // The T-shirt plus the $199.00 express fee gives $448.00, and the payment step shows the
        // same total.
        waitFor(() -> "$448.00".equals(delivery.binding.totalText.getText().toString()));
        delivery.binding.btnPay.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        assertEquals("Env\u00edo Express", session.cart.getShippingData().getLogisticsInfo().get(0).getSelectedSla());
        assertEquals("$448.00", ((PaymentMethodFragment) step(checkout)).binding.totalText.getText().toString());
    }

    @Test
    public void newAddressByPostalCodeIsSentAndAnUnknownCodeIsRefused() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = openCheckout();
        DeliveryFragment delivery = toDelivery(checkout);
        waitFor(() -> delivery.lastOrder != null);
        delivery.binding.clAddAddress.performClick();
        // An unknown postal code is refused with a toast and fills nothing.
        delivery.binding.edtCP.setText("99999");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("C\u00f3digo postal inv\u00e1lido", latestToast());

        delivery.binding.edtCP.setText("44100");
        // A known code fills userCpHint and the read-only locality line from the code's data.
        waitFor(() -> !delivery.userCpHint.isEmpty());
        assertEquals("Centro, Guadalajara, JAL, M\u00e9xico", delivery.binding.edtAddress.getText().toString());
        delivery.binding.edtStreet.setText("Av. Vallarta");
        delivery.binding.edtNExt.setText("1500");
        delivery.binding.edtNameRecive.setText("Ana L\u00f3pez");
        delivery.binding.btnPay.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        // The new address, not the saved one, ends up on the cart.
        assertEquals("44100", session.cart.getShippingData().getAddress().getPostalCode());
        assertEquals("Av. Vallarta", session.cart.getShippingData().getAddress().getStreet());
    }

    @Test
    public void itemsTheOrderSystemLacksAreShownAndContinuingGoesToPayment() throws Exception {
        // The denim jacket is in no store's stock; the linen shirt is.
        signInWithBag("3001", "201101");
        ResumeActivity checkout = openCheckout();
        DeliveryFragment delivery = toDelivery(checkout);
        waitFor(() -> delivery.lastOrder != null);
        delivery.binding.btnPay.performClick();
        // One of the two lines has no stock anywhere, so continuing shows the notice instead of
        // opening payment.
        waitFor(() -> delivery.getChildFragmentManager().findFragmentByTag("UPDATECARTDIALOG") != null);
        UpdateCartDialogFragment dialog = (UpdateCartDialogFragment) delivery.getChildFragmentManager().findFragmentByTag("UPDATECARTDIALOG");
        assertEquals(1, dialog.items.size());
        // The step's order keeps only the linen shirt, the line still available.
        assertEquals("Camisa de lino Blanco Talla:M", ((unnamed.BagItem) delivery.order.getItems().get(0)).getName());
        // The notice's action button continues with what is left, and the cart then has one line.
        dialog.binding.actionButton.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        assertEquals(1, session.cart.getItems().size());
    }

    @Test
    public void aPickupStoreChosenFromTheListIsSentAsThePickup() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = openCheckout();
        DeliveryFragment delivery = toDelivery(checkout);
        // The pickup stores list must be loaded before the store option and its finder are tapped.
        waitFor(() -> delivery.lastOrder != null && delivery.pickupPointsResponse != null);
        delivery.binding.cvDeliveryStore.performClick();
        delivery.binding.btnFindStore.performClick();
        waitFor(() -> step(checkout) instanceof StorePickupFragment);
        StorePickupFragment pickup = (StorePickupFragment) step(checkout);
        RecyclerView stores = (RecyclerView) pickup.binding.rvPickup;
        waitFor(() -> stores.findViewHolderForAdapterPosition(1) != null);
        // The second store in the list is chosen; picking a row returns to the delivery step.
        stores.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> step(checkout) instanceof DeliveryFragment);
        DeliveryFragment back = (DeliveryFragment) step(checkout);
        assertEquals("pickup-in-point", back.selectedDeliveryOption.getDeliveryChannel());
        assertEquals("Tienda Guadalajara Centro", back.binding.tvDeliveryDateStore2.getText().toString());
        back.binding.btnPay.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        // The pickup store's code is part of the selected SLA name, here T002 for the second row.
        assertEquals("Env\u00edo Regular SFS Pickup (T002)", session.cart.getShippingData().getLogisticsInfo().get(0).getSelectedSla());
    }

    @Test
    public void aStoreChosenInTheCheckoutTheBagOpensGoesToTheOrderFormWithItsPickup() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = checkoutFromTheBag();
        DeliveryFragment delivery = toDelivery(checkout);
        waitFor(() -> delivery.lastOrder != null);
        waitForReplies();
        delivery.binding.cvDeliveryStore.performClick();
        // Guadalajara first, by mistake, then Reforma.
        for (int store : new int[]{1, 0}) {
            ((DeliveryFragment) step(checkout)).binding.btnFindStore.performClick();
            waitFor(() -> step(checkout) instanceof StorePickupFragment);
            RecyclerView stores = (RecyclerView) ((StorePickupFragment) step(checkout)).binding.rvPickup;
            waitFor(() -> stores.findViewHolderForAdapterPosition(store) != null);
            stores.findViewHolderForAdapterPosition(store).itemView.performClick();
            waitFor(() -> step(checkout) instanceof DeliveryFragment);
            waitForReplies();
        }
        DeliveryFragment back = (DeliveryFragment) step(checkout);
        assertEquals("Tienda Reforma", back.binding.tvDeliveryDateStore2.getText().toString());
        back.binding.btnPay.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        // T001, the first row, replaced the earlier T002 choice.
        assertEquals("Env\u00edo Regular SFS Pickup (T001)", session.cart.getShippingData().getLogisticsInfo().get(0).getSelectedSla());
        // The server's order form marks the address as a pickup address, not just the session's
        // copy.
        assertEquals("pickup-in-point", store().getAsJsonObject("shell").getAsJsonObject("orderForms").getAsJsonObject(session.orderFormId)
                .getAsJsonObject("shippingData").getAsJsonObject("address").get("addressType").getAsString());
        // The session's cart address number is checked too, after the pickup store replaced the
        // saved address.
        assertEquals("250", session.cart.getShippingData().getAddress().getNumber());
    }

    @Test
    public void aNewAddressWhoseCodeHasTwoColoniesAsksForOneThenGoesToTheOrderForm() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = checkoutFromTheBag();
        DeliveryFragment delivery = toDelivery(checkout);
        waitFor(() -> delivery.lastOrder != null);
        waitForReplies();
        delivery.binding.clAddAddress.performClick();
        delivery.binding.edtCP.setText("64000");
        // This postal code has two colonies, so the list must show both before a choice can be
        // made.
        waitFor(() -> delivery.binding.listColonias.getAdapter() != null && delivery.binding.listColonias.getAdapter().getItemCount() == 2);
        waitForReplies();
        delivery.binding.edtStreet.setText("Av. Constituci\u00f3n");
        delivery.binding.edtNExt.setText("455");
        delivery.binding.edtNameRecive.setText("Ana L\u00f3pez");
        // No colony picked: the form says so and nothing goes.
        delivery.binding.btnPay.performClick();
        waitForReplies();
        assertEquals("Colonia inv\u00e1lida, por favor ingresa un c\u00f3digo postal v\u00e1lido y selecciona otra colonia", delivery.binding.edtCP.getError().toString());
        assertTrue(step(checkout) instanceof DeliveryFragment);

        RecyclerView colonies = delivery.binding.listColonias;
        waitFor(() -> colonies.findViewHolderForAdapterPosition(1) != null);
        // Choosing the second colony lets the same address go through, with that colony as its
        // neighborhood.
        colonies.findViewHolderForAdapterPosition(1).itemView.performClick();
        delivery.binding.btnPay.performClick();
        waitFor(() -> step(checkout) instanceof PaymentMethodFragment);
        assertEquals("64000", session.cart.getShippingData().getAddress().getPostalCode());
        assertEquals("Obispado", session.cart.getShippingData().getAddress().getNeighborhood());
        assertEquals("455", session.cart.getShippingData().getAddress().getNumber());
    }

    @Test
    public void paymentListsTheSavedAgreementDeletesItAndACardPlacesTheOrder() throws Exception {
        signInWithBag("2001");
        ResumeActivity checkout = openCheckout();
        PaymentMethodFragment payment = toPayment(checkout);
        // The account starts with one saved PayPal agreement, listed on the payment step.
        waitFor(() -> payment.billingAgreements.size() == 1);
        // The $349.00 shirt plus the $99.00 regular fee gives $448.00.
        assertEquals("$448.00", payment.binding.totalText.getText().toString());

        // Paying with no method chosen only shows a toast; no order is placed.
        payment.binding.payButton.performClick();
        assertEquals("Selecciona un m\u00e9todo de pago para continuar.", latestToast());

        RecyclerView saved = payment.binding.savedMethodsList;
        waitFor(() -> saved.findViewHolderForAdapterPosition(0) != null);
        saved.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the saved row selects its agreement id before the row redraws as selected.
        assertEquals("B-1", payment.billingAgreement);
        waitFor(() -> saved.findViewHolderForAdapterPosition(0) != null && saved.findViewHolderForAdapterPosition(0).itemView.isSelected());
        // Deleting the selected agreement empties the list and clears the selection.
        saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDeleteSaved).performClick();
        waitFor(() -> payment.billingAgreements.isEmpty() && payment.selectedPayment == null);

        // Kept before paying, since placing the order sets the session's orderFormId to null.
        String orderFormId = session.orderFormId;
        payment.binding.cardOptionLayout.performClick();
        payment.binding.payButton.performClick();
        waitFor(checkout::isFinishing);
        assertNull(session.orderFormId);
        assertEquals(orderFormId, placedOrder().get("orderFormId").getAsString());
        // The thank-you toast names the order id the server gave the placed order.
        assertEquals("\u00a1Gracias! Tu pedido " + placedOrder().get("orderId").getAsString() + " fue recibido.", latestToast());
        Bundle purchase = AnalyticsEvents.last.get("purchase");
        // The purchase analytics event reports the $448.00 total and the $99.00 shipping.
        assertEquals(448.0, purchase.getDouble("value"), 0.001);
        assertEquals(99.0, purchase.getDouble("shipping"), 0.001);
    }

    @Test
    public void aGiftCardPaysPartOfTheOrderAndTheChosenOptionTheRest() throws Exception {
        signInWithBag("1001");
        ResumeActivity checkout = openCheckout();
        PaymentMethodFragment payment = toPayment(checkout);
        payment.binding.cardOptionLayout.performClick();
        // The code has letter O's where zeros belong, so the server refuses it.
        payment.binding.giftCardInput.setText("REGALO-5OO");
        payment.binding.applyGiftCardButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Verifica la informaci\u00f3n ingresada.", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After a refused code the apply button stays disabled while the dialog is up.
        assertTrue(!payment.binding.applyGiftCardButton.isEnabled());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        payment.binding.giftCardInput.setText("REGALO-500");
        payment.binding.applyGiftCardButton.performClick();
        waitFor(() -> Boolean.TRUE.equals(payment.giftCardValid));
        payment.binding.payButton.performClick();
        waitFor(checkout::isFinishing);
        JsonArray paid = placedOrder().getAsJsonObject("paymentData").getAsJsonArray("payments");
        assertEquals("Tarjeta de regalo", paid.get(0).getAsJsonObject().get("paymentSystem").getAsString());
        // Values are in cents: 50000 is the $500.00 card and 99900 the $999.00 left for the card
        // option, together the $1,499.00 coat.
        assertEquals(50000, paid.get(0).getAsJsonObject().get("value").getAsLong());
        assertEquals("Tarjeta", paid.get(1).getAsJsonObject().get("paymentSystem").getAsString());
        assertEquals(99900, paid.get(1).getAsJsonObject().get("value").getAsLong());
    }

}
