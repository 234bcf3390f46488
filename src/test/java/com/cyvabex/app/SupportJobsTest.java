/*
 * Robolectric tests of the profile tab's support screens: contact tickets, orders and invoices,
 * reviews, coupons and stores. Each test opens the shell with a signed-in user and calls
 * PerfilFragment.updateProfile with an entry constant. It then follows the screens' own buttons
 * through the nav host. The activity field ties current() and await() to that shell, so they only
 * work once the shell is open. Results are checked on screen and in the store data read through
 * store(). There the app's requests leave tickets, reviews and order changes.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.perfil.PerfilFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactActionProductFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFormSendFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactOrderDetailFragmentPrivate;
import com.cyvabex.app.Main.ui.perfil.contact.ContactProductFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactReturnProductFragment;
import com.cyvabex.app.Main.ui.perfil.contact.ContactReturnProductListFragment;
import com.cyvabex.app.Main.ui.perfil.orders.BillingActivity;
import com.cyvabex.app.Main.ui.perfil.orders.DatosFiscalesDialogFragment;
import com.cyvabex.app.Main.ui.perfil.orders.OrderDetailFragment;
import com.cyvabex.app.Main.ui.perfil.orders.OrdersFragment;
import com.cyvabex.app.Main.ui.perfil.orders.ReviewProductActivity;
import com.cyvabex.app.Main.ui.perfil.ruleta.RuletaCuponesFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresDetailFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;
import com.cyvabex.ck.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import unnamed.IncDatosFiscalesBinding;
import unnamed.SessionManager;
import unnamed.UserSession;

/** The profile's support screens: contact forms sent as tickets, orders and invoices, reviews, the coupon roulette and the store locator. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest extends AppTest {

    /**
     * Set by openFromPerfil or by the guest test; current() and await() read its nav host.
     */
    private NavigationActivity activity;

    /** Signs Ana in, starts the main shell and opens the perfil entry of the value given. */
    private Fragment openFromPerfil(int entry) throws Exception {
        // Opens the profile tab for the user described by this JSON.
        activity = perfilTab("{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"email\":\"ana.lopez@example.com\","
                + "\"firstName\":\"Ana\",\"lastName\":\"López\",\"phone\":\"+525512345678\"}");
        ((PerfilFragment) current()).updateProfile(entry);
        // Commits the navigation that updateProfile queued, so current() returns the new screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return current();
    }

    /** The fragment the nav host shows. */
    private Fragment current() {
        return shown(activity);
    }

    /** Waits for the nav host to show a screen of the class given. */
    private <T extends Fragment> T await(Class<T> screen) throws InterruptedException {
        // Polls the nav host until it shows that class, then returns it cast to that type.
        waitFor(() -> screen.isInstance(current()));
        return screen.cast(current());
    }

    /** Picks an entry of a dropdown, as its popup list does. */
    private static void pick(AutoCompleteTextView dropdown, int position) {
        // Calls the dropdown's item listener directly, with a null parent and view and an id equal
        // to the position. It needs a listener already set on the dropdown.
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /** The row at a position of a list, laid out on a phone-sized screen. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Exact 1080x1920 specs give the list a phone-sized size, so the rows at the top are
        // bound; a position outside that area returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static JsonArray tickets() throws ReflectiveOperationException {
        // Tickets are kept under "zendesk"."tickets" in the store data; the tests take the last
        // entry as the newest.
        return store().getAsJsonObject("zendesk").getAsJsonArray("tickets");
    }

    /**
     * The public contact form sends a ticket with the chosen topic and message.
     */
    @Test
    public void thePublicContactFormFilesATicket() throws Exception {
        ContactFragment hub = (ContactFragment) openFromPerfil(PerfilFragment.CONTACT);
        hub.firstButton.performClick();
        ContactFormFragment form = await(ContactFormFragment.class);
        // The topic list comes from a request, so the dropdown is not picked from until it is
        // filled.
        waitFor(() -> !form.topics.isEmpty());
        // Topic 2 is "Promociones", as the ticket's subject checked below shows.
        pick(form.topicInput, 2);
        form.messageInput.setText("¿Cuándo llega la nueva colección?");
        // btnEditBag is the form's send button.
        form.getView().findViewById(R.id.btnEditBag).performClick();
        ContactFormSendFragment sent = await(ContactFormSendFragment.class);
        JsonObject ticket = tickets().get(tickets().size() - 1).getAsJsonObject();
        assertEquals("Promociones", ticket.get("subject").getAsString());
        // The confirmation text quotes the new ticket's id with a space before it and a period
        // after it.
        assertTrue(sent.messageText.getText().toString().contains(" " + ticket.get("id").getAsString() + "."));
        assertEquals("¿Cuándo llega la nueva colección?", ticket.getAsJsonObject("comment").get("body").getAsString());
    }

    /**
     * A guest who chooses contact is sent to sign in and stays on the profile tab.
     */
    @Test
    public void aGuestIsAskedToSignInForContact() throws Exception {
        // Clearing the in-memory user makes the shell start as a guest.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).user = null;
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The "hb-hero" fragment marks the home tab as built before the tab is switched.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("hb-hero") != null);
        activity.bottomNavigationView.setSelectedItemId(R.id.navigation_perfil);
        waitFor(() -> current() instanceof PerfilFragment);
        ((PerfilFragment) current()).updateProfile(PerfilFragment.CONTACT);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Other for-result starts are passed over until one targets GuestLoginActivity, or the
        // queue ends with null.
        while (asked != null && (asked.intent.getComponent() == null
                || !asked.intent.getComponent().getClassName().equals(GuestLoginActivity.class.getName()))) {
            asked = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertTrue(asked != null && current() instanceof PerfilFragment);
    }

    /**
     * The signed-in contact chain runs order, topic, then invoice data, and ends with a "Factura"
     * ticket.
     */
    @Test
    public void theOrderContactChainFilesAnInvoiceTicket() throws Exception {
        ContactFragment hub = (ContactFragment) openFromPerfil(PerfilFragment.CONTACT);
        hub.secondButton.performClick();
        ContactFormFragmentPrivate form = await(ContactFormFragmentPrivate.class);
        waitFor(() -> !form.orders.isEmpty());
        int listed = form.orders.size();
        pick(form.orderInput, 0);
        form.getView().findViewById(R.id.btnEditBag).performClick();
        await(ContactOrderDetailFragmentPrivate.class);
        // Back at the form, which asks again, each order is listed once.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(ContactFormFragmentPrivate.class);
        waitFor(() -> form.orderInput.getAdapter() != null);
        assertEquals(listed, form.orders.size());
        // The dropdown's adapter shows each order once too.
        assertEquals(listed, form.orderInput.getAdapter().getCount());
        pick(form.orderInput, 0);
        form.getView().findViewById(R.id.btnEditBag).performClick();
        ContactOrderDetailFragmentPrivate topic = await(ContactOrderDetailFragmentPrivate.class);
        // Topic 1, picked next, needs at least two topics loaded.
        waitFor(() -> topic.topics.size() > 1);
        pick(topic.orderAutoComplete, 1);
        topic.getView().findViewById(R.id.btnEditBag).performClick();
        ContactMessageFragmentPrivate message = await(ContactMessageFragmentPrivate.class);
        // Topic 1 of the order is "Factura".
        assertEquals("Factura", message.selectedTopic);
        waitFor(() -> message.selectedOrder != null && !message.cfdiTopicNames.isEmpty());
        // CFDI use 1 is the one sent as "G03 Gastos en general".
        pick(message.cfdiAutoComplete, 1);
        message.rfcInput.setText("LOPA800101AB1");
        message.messageInput.setText("Necesito la factura de este pedido");
        message.getView().findViewById(R.id.btnEditBag).performClick();
        await(ContactFormSendFragment.class);
        String sent = tickets().get(tickets().size() - 1).toString();
        // The ticket's JSON is the failure message, so a failed check shows what was sent.
        assertTrue(sent, sent.contains("LOPA800101AB1") && sent.contains("G03 Gastos en general") && sent.contains("\"subject\":\"Factura\""));
    }

    @Test
    public void theOrdersListOpensAnOrdersDetail() throws Exception {
        // The order tabs each show their own orders, and a row opens that order's detail.
        OrdersFragment orders = (OrdersFragment) openFromPerfil(PerfilFragment.ORDERS);
        waitFor(() -> !orders.allOrders.isEmpty());
        // The "in progress" tab lists the pending order only; the other tabs the completed and the cancelled one.
        assertEquals(1, orders.allOrders.size());
        orders.tabRight.performClick();
        assertEquals("1391010155555-01", orders.allOrders.get(0).getOrderId());
        orders.tabCenter.performClick();
        assertEquals("1398220198765-01", orders.allOrders.get(0).getOrderId());
        // Back on the first tab, its list shows the single pending order.
        orders.tabLeft.performClick();
        assertEquals(1, orders.ordersList.getAdapter().getItemCount());
        row(orders.ordersList, 0).itemView.performClick();
        OrderDetailFragment detail = await(OrderDetailFragment.class);
        waitFor(() -> detail.loadedOrder != null);
        assertEquals("1402110512345-01", detail.loadedOrder.getOrderId());
        // The pending order has two items.
        assertEquals(2, detail.itemsList.getAdapter().getItemCount());
    }

    /**
     * An item of a bought order is reviewed, and the review is saved with its rating.
     */
    @Test
    public void aBoughtProductIsReviewedFromTheOrdersDetail() throws Exception {
        OrdersFragment orders = (OrdersFragment) openFromPerfil(PerfilFragment.ORDERS);
        waitFor(() -> !orders.allOrders.isEmpty());
        row(orders.ordersList, 0).itemView.performClick();
        OrderDetailFragment detail = await(OrderDetailFragment.class);
        waitFor(() -> detail.loadedOrder != null);
        // Row 1 of the order's items starts ReviewProductActivity for that product.
        row(detail.itemsList, 1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewProductActivity.class.getName(), intent.getComponent().getClassName());
        ReviewProductActivity review = Robolectric.buildActivity(ReviewProductActivity.class, intent).setup().get();
        assertEquals("Playera básica", review.productName.getText().toString());
        // New reviews are expected at the end of the list, so the count before saving is the index
        // of the new one.
        int before = store().getAsJsonArray("reviews").size();
        // The fourth fingerprint button sets a rating of 4.
        review.fingerprintFour.performClick();
        review.reviewInput.setText("Buena tela");
        review.saveButton.performClick();
        // Saving finishes the activity once the store has answered.
        waitFor(review::isFinishing);
        JsonObject saved = store().getAsJsonArray("reviews").get(before).getAsJsonObject();
        assertEquals(4, saved.get("rating").getAsInt());
        assertEquals("502", saved.get("productId").getAsString());
    }

    /**
     * The product-return screens. No screen of the app opens the first of them, so the test opens
     * its destination in the graph once the order's detail has asked for help with that order
     * (which hands the order to the contact screens); the screens then follow their own buttons.
     */
    @Test
    public void theReturnScreensListTheProductsOfTheOrderAskedAbout() throws Exception {
        OrdersFragment orders = (OrdersFragment) openFromPerfil(PerfilFragment.ORDERS);
        waitFor(() -> !orders.allOrders.isEmpty());
        row(orders.ordersList, 0).itemView.performClick();
        // The detail's action button hands this order to the contact screens.
        await(OrderDetailFragment.class).btnAction.performClick();
        await(ContactFormFragmentPrivate.class);
        // Navigates straight to the product-return destination by its id.
        activity.navController.navigate(R.id.contactProductFragment);
        ContactProductFragment product = await(ContactProductFragment.class);
        // The order's two products are listed.
        assertEquals(2, product.productRecycler.getAdapter().getItemCount());
        row(product.productRecycler, 0).itemView.performClick();
        // btnSendReturn starts the return, and the next screen's button goes on to the list.
        await(ContactActionProductFragment.class).getView().findViewById(R.id.btnSendReturn).performClick();
        await(ContactReturnProductFragment.class).getView().findViewById(R.id.btnEditBag).performClick();
        ContactReturnProductListFragment list = await(ContactReturnProductListFragment.class);
        assertEquals("Chamarra de mezclilla", ((TextView) row(list.productRecycler, 0).itemView.findViewById(R.id.product_name)).getText().toString());
    }

    /** The pending order's invoice button, then its fiscal-data dialog once the SAT catalogues are in. */
    private DatosFiscalesDialogFragment invoiceDialog(OrdersFragment orders) throws Exception {
        // The pending order is row 0, and its holder's primary button opens the fiscal-data dialog
        // in the orders' child manager.
        waitFor(() -> !orders.allOrders.isEmpty());
        ((unnamed.OrderHolder) row(orders.ordersList, 0)).primaryButton.performClick();
        waitFor(() -> orders.getChildFragmentManager().findFragmentByTag("DATOSFISCALESDIALOG") != null);
        DatosFiscalesDialogFragment dialog = (DatosFiscalesDialogFragment) orders.getChildFragmentManager().findFragmentByTag("DATOSFISCALESDIALOG");
        // The dialog's presenter loads the regimes and states; the dropdowns are used only once
        // both lists are in.
        waitFor(() -> dialog.presenter != null && !dialog.presenter.regimen.isEmpty() && !dialog.presenter.estados.isEmpty());
        IncDatosFiscalesBinding form = dialog.presenter.binding;
        form.editNombre.setText("Ana López Ramírez");
        form.editEmail.setText("ana.lopez@example.com");
        form.editCodigoPostal.setText("06000");
        // Regime 1 and CFDI use 1 are picked; the RFC is left for the caller, so each test decides
        // whether it is valid.
        pick(form.dropdownRegimenFiscal, 1);
        pick(form.dropdownUsoCfdi, 1);
        return dialog;
    }

    @Test
    public void anOrderIsInvoicedWithTheCustomersFiscalData() throws Exception {
        OrdersFragment orders = (OrdersFragment) openFromPerfil(PerfilFragment.ORDERS);
        DatosFiscalesDialogFragment dialog = invoiceDialog(orders);
        // A well-formed RFC, so the invoice request is sent.
        dialog.presenter.binding.editRfc.setText("LOPA800101AB1");
        dialog.binding.btnGuardar.performClick();
        // After saving, a "FACTURAENPROCESODIALOG" notice appears in the orders' child manager.
        waitFor(() -> orders.getChildFragmentManager().findFragmentByTag("FACTURAENPROCESODIALOG") != null);
        Fragment notice = orders.getChildFragmentManager().findFragmentByTag("FACTURAENPROCESODIALOG");
        // The notice names the invoiced order.
        assertTrue(((TextView) notice.getView().findViewById(R.id.txtFacturaProcesoDescription)).getText().toString().contains("1402110512345-01"));
        notice.getView().findViewById(R.id.btnAceptarFacturaProceso).performClick();
        // Accepting the notice clears the selected order.
        waitFor(() -> orders.selectedOrder == null);
        JsonObject order = store().getAsJsonArray("orders").get(0).getAsJsonObject();
        // The store marks the order's invoice "in-process" and keeps its fiscal data.
        assertEquals("in-process", order.get("invoice").getAsString());
        assertEquals("LOPA800101AB1", order.getAsJsonObject("fiscalData").get("rfc").getAsString());
        // Regime pick 1 is sent as code "605".
        assertEquals("605", order.getAsJsonObject("fiscalData").get("regime").getAsString());
    }

    @Test
    public void anRfcOfTheWrongFormIsPointedOutAndNothingIsSent() throws Exception {
        OrdersFragment orders = (OrdersFragment) openFromPerfil(PerfilFragment.ORDERS);
        DatosFiscalesDialogFragment dialog = invoiceDialog(orders);
        String before = store().getAsJsonArray("orders").get(0).toString();
        // This RFC starts with digits, so it does not have the form the dialog accepts.
        dialog.presenter.binding.editRfc.setText("1234567890ABC");
        dialog.binding.btnGuardar.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextInputLayout rfc = dialog.getView().findViewById(R.id.editRfcLayout);
        // The field shows the individual-RFC error.
        assertEquals(activity.getString(R.string.txt_error_rfc_fisica), String.valueOf(rfc.getError()));
        // The order's JSON is compared as a string, so any change sent to the store would fail
        // here.
        assertEquals(before, store().getAsJsonArray("orders").get(0).toString());
    }

    /**
     * The roulette's buttons filter the three coupons into current and expired ones.
     */
    @Test
    public void theCouponRouletteFiltersCurrentAndExpiredCoupons() throws Exception {
        RuletaCuponesFragment coupons = (RuletaCuponesFragment) openFromPerfil(PerfilFragment.MY_COUPONS);
        // All three coupons are loaded before the filters are used.
        waitFor(() -> coupons.allCoupons.size() == 3);
        assertEquals(3, coupons.visibleCoupons.size());
        coupons.vigentesButton.performClick();
        // Two coupons are current.
        assertEquals(2, coupons.visibleCoupons.size());
        coupons.vencidosButton.performClick();
        assertEquals(1, coupons.visibleCoupons.size());
        // One coupon is expired: "2x1 en playeras".
        assertEquals("2x1 en playeras", coupons.visibleCoupons.get(0).title);
        coupons.todosButton.performClick();
        // The all button shows all three again in the list.
        assertEquals(3, coupons.couponsList.getAdapter().getItemCount());
    }

    /**
     * The store locator on a device that refuses the location: both of its permission requests
     * (on creation and on resume) are answered, each loading every store; they show in name order.
     */
    private StoresFragment storesWithoutLocation() throws Exception {
        StoresFragment stores = (StoresFragment) openFromPerfil(PerfilFragment.STORES);
        // Both loads are answered, so neither lands on a later search.
        waitForReplies();
        // Without a location, all three stores are listed.
        waitFor(() -> stores.nearList.getAdapter() != null && stores.nearList.getAdapter().getItemCount() == 3);
        return stores;
    }

    /**
     * Searching by city finds only the store there.
     */
    @Test
    public void theStoreLocatorSearchesTheStores() throws Exception {
        StoresFragment stores = storesWithoutLocation();
        AutoCompleteTextView search = stores.getView().findViewById(R.id.tilSearchStore);
        search.setText("Zapopan");
        // The search action from the keyboard starts the store search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> stores.searchList.getAdapter() != null && stores.searchList.getAdapter().getItemCount() == 1);
        // "Zapopan" matches a single store.
        assertEquals("Tienda andares", ((unnamed.StoreHolder) row(stores.searchList, 0)).nameView.getText().toString());
    }

    /**
     * With a known position, the near list orders the stores by distance from it.
     */
    @Test
    public void nearMeListsTheStoresByTheirDistanceFromTheDevice() throws Exception {
        // The device stands by the Centro store.
        deviceAt(19.4340, -99.1390);
        StoresFragment stores = (StoresFragment) openFromPerfil(PerfilFragment.STORES);
        waitForReplies();
        // A non-null location shows that the location reply, not the no-permission path, filled
        // the list.
        waitFor(() -> stores.location != null && stores.nearList.getAdapter() != null && stores.nearList.getAdapter().getItemCount() == 3);
        String[] nearest = {"TIENDA CENTRO", "TIENDA POLANCO", "TIENDA ANDARES"};
        for (int i = 0; i < 3; i++) {
            // Names are compared in upper case, so the test does not depend on the case the list
            // shows them in.
            assertEquals(nearest[i], ((unnamed.StoreHolder) row(stores.nearList, i)).nameView.getText().toString().toUpperCase());
        }
    }

    /**
     * The first store in name order opens a detail with its address, hours, phone and WhatsApp.
     */
    @Test
    public void aStoresDetailShowsItsAddressHoursAndPhone() throws Exception {
        StoresFragment stores = storesWithoutLocation();
        row(stores.nearList, 0).itemView.performClick();
        StoresDetailFragment detail = await(StoresDetailFragment.class);
        // Andares comes first in name order.
        assertEquals("TIENDA ANDARES", detail.nameText.getText().toString());
        assertEquals("Blvd. Puerta de Hierro 4965 C.P.45116", detail.addressText.getText().toString());
        assertEquals("Lun a Dom 11:00 - 21:00", detail.scheduleText.getText().toString());
        assertEquals("33 4444 5555", detail.phoneText.getText().toString());
        // The WhatsApp line is visible for this store.
        assertEquals(View.VISIBLE, detail.whatsAppText.getVisibility());
    }

    @Test
    public void theBillingPortalLoadsInItsWebView() {
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        // Creating the billing activity loads the invoicing portal's search page into its WebView,
        // which is checked by the shadow's last loaded URL.
        assertEquals("https://invoicing.example/customers/store/search.htm", shadowOf(billing.binding.webView).getLastLoadedUrl());
    }
}
