/*
 * Exercises the profile tab and the account screens it opens. Each test signs an account in,
 * starts the main NavigationActivity on the perfil tab and follows the fragments its nav host
 * shows. openPerfil stores the activity in a field that current(), and so every screen lookup,
 * reads, so it must run first in each test. Screens are reached either by calling
 * PerfilFragment.updateProfile with a menu constant or by tapping the row through tapRow. After a
 * save, the tests read the result back from the JSON data that AccountJobsTest.store() and
 * account() expose, not from the screen alone.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.app.Main.ui.perfil.AddressesFragment;
import com.cyvabex.app.Main.ui.perfil.EditAddressFragment;
import com.cyvabex.app.Main.ui.perfil.GiftCardsFragment;
import com.cyvabex.app.Main.ui.perfil.PaymentMethodsFragment;
import com.cyvabex.app.Main.ui.perfil.SettingsFragment;
import com.cyvabex.app.Main.ui.perfil.StyleQuestionnaireFragment;
import com.cyvabex.app.Main.ui.perfil.UpdatePasswordStepOne;
import com.cyvabex.app.Main.ui.perfil.UpdatePasswordStepTwo;
import com.cyvabex.app.ui.cancelaccount.CancelAccountFragment;
import com.cyvabex.app.ui.thanksmessage.ThanksFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowToast;
import unnamed.AddressRecord;
import unnamed.BuyerProfile;
import unnamed.SwipeCallback;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.perfil.CouponsFragment;
import com.cyvabex.app.Main.ui.perfil.DetailCouponFragment;
import com.cyvabex.app.Main.ui.perfil.EditProfileFragment;
import com.cyvabex.app.Main.ui.perfil.HtmlTextFragment;
import com.cyvabex.app.Main.ui.perfil.PerfilFragment;
import com.cyvabex.ck.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Coupon;
import unnamed.SessionManager;
import unnamed.UserSession;

/** The profile tab and its account screens, reached as the app does: the perfil tab, then its rows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTest {

    /** The account of data/account.json's first user, as the login reply gives it. */
    private static final String ANA = "{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"profileId\":\"prf-1\",\"email\":\"ana.lopez@example.com\","
            + "\"firstName\":\"Ana\",\"lastName\":\"López Ramírez\",\"phone\":\"+525512345678\",\"stateCode\":\"CDMX\"}";

    /**
     * Set by openPerfil(String) and read by current(); until openPerfil runs it is null.
     */
    private NavigationActivity activity;

    /** Signs Ana in, starts the main shell and opens the perfil tab. */
    private PerfilFragment openPerfil() throws Exception {
        // Uses the default account, whose data the address, payment and password tests rely on.
        return openPerfil(ANA);
    }

    /** As openPerfil(), for the account given as the login reply gives it. */
    private PerfilFragment openPerfil(String account) throws Exception {
        // The cast holds only while perfilTab leaves the perfil tab shown; any other fragment
        // would throw ClassCastException.
        activity = perfilTab(account);
        return (PerfilFragment) current();
    }

    /** Opens the menu entry's screen and waits for it. */
    private <T extends Fragment> T open(int entry, Class<T> screen) throws Exception {
        // Always signs in the default account; tests for another account call openPerfil(String)
        // and updateProfile themselves.
        openPerfil().updateProfile(entry);
        waitFor(() -> screen.isInstance(current()));
        // The cast cannot fail here, because the wait ended only once isInstance held.
        return screen.cast(current());
    }

    /** Taps the view of the fragment's own layout. */
    private static void click(Fragment fragment, int id) {
        // Looks the id up in the fragment's own view rather than the activity, so an id such as
        // btnEditBag resolves inside that screen. requireView throws IllegalStateException when
        // the fragment has no view.
        fragment.requireView().findViewById(id).performClick();
    }

    /** The stand-in's saved address of Ana with the street, or null. */
    private static JsonObject address(String street) {
        // Returns the first address in the store whose street matches exactly. The null result
        // lets a test assert that a deleted address is gone.
        for (JsonElement element : AccountJobsTest.store().getAsJsonArray("addresses")) {
            if (element.getAsJsonObject().get("street").getAsString().equals(street)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row of the shown address list with the street (-1 when it is not shown). */
    private static int row(AddressesFragment list, String street) {
        // A linear search over list.addresses. Callers pass the index straight to
        // findViewHolderForAdapterPosition, or test it against 0.
        for (int i = 0; i < list.addresses.size(); i++) {
            if (street.equals(((AddressRecord) list.addresses.get(i)).getStreet())) {
                return i;
            }
        }
        return -1;
    }

    /** The fragment the nav host shows. */
    private Fragment current() {
        // Whatever the nav host of the stored activity shows at this moment, so each call may
        // return a different screen.
        return shown(activity);
    }

    @Test
    public void theLegalPageShowsTheStoresTextInTheWebView() throws Exception {
        PerfilFragment perfil = openPerfil();
        // Opens the legal page by calling updateProfile directly rather than tapping its row.
        perfil.updateProfile(PerfilFragment.LEGAL);
        waitFor(() -> current() instanceof HtmlTextFragment);
        HtmlTextFragment page = (HtmlTextFragment) current();
        // The page's HTML arrives asynchronously, so its text is checked only once the web view
        // has loaded data.
        waitFor(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("Aviso legal"));
    }

    @Test
    public void couponsListsTheStoresPromotionsAndOpensOne() throws Exception {
        PerfilFragment perfil = openPerfil();
        perfil.updateProfile(PerfilFragment.COUPONS);
        waitFor(() -> current() instanceof CouponsFragment);
        CouponsFragment coupons = (CouponsFragment) current();
        // The coupon list fills when the store's reply arrives; its first entry must be ABRIGO10.
        waitFor(() -> !coupons.coupons.isEmpty());
        Coupon first = (Coupon) coupons.coupons.get(0);
        assertEquals("ABRIGO10", first.code);
        // Calling the selection callback directly, as a row tap does, must navigate to
        // DetailCouponFragment.
        coupons.onCouponSelected(first);
        waitFor(() -> current() instanceof DetailCouponFragment);
    }

    @Test
    public void editProfileSavesTheNewNameAtTheStoreAndAnEmptyNameIsRefused() throws Exception {
        openPerfil().updateProfile(PerfilFragment.EDIT_PROFILE);
        waitFor(() -> current() instanceof EditProfileFragment);
        EditProfileFragment edit = (EditProfileFragment) current();
        // Waiting until both name and state are filled ensures the form's loads are done before it
        // is edited.
        waitFor(() -> "Ana".equals(edit.nameInput.getText().toString()) && edit.stateInput.getText().length() > 0);
        edit.nameInput.setText("");
        // This save button is looked up on the whole activity. With an empty name the form stays
        // and the name layout shows an error.
        activity.findViewById(R.id.btnEditBag).performClick();
        assertNotNull(edit.nameLayout.getError());
        edit.nameInput.setText("Anita");
        // A valid name saves and returns to perfil, after which the stored account's
        // user.firstName holds the new name.
        activity.findViewById(R.id.btnEditBag).performClick();
        waitFor(() -> current() instanceof PerfilFragment);
        assertEquals("Anita", AccountJobsTest.account("ana.lopez@example.com").getAsJsonObject("user").get("firstName").getAsString());
    }

    @Test
    public void editProfileOfAnAccountWithoutPhonesLeavesThePhoneEmpty() throws Exception {
        // The second account, whose JSON carries no phone fields.
        openPerfil("{\"id\":\"acc-2\",\"userId\":\"usr-2\",\"email\":\"luis.perez@example.com\",\"firstName\":\"Luis\",\"lastName\":\"P\u00e9rez\"}")
                .updateProfile(PerfilFragment.EDIT_PROFILE);
        waitFor(() -> current() instanceof EditProfileFragment);
        EditProfileFragment edit = (EditProfileFragment) current();
        // The store keeps neither phone nor cell phone for Luis (the missing cell phone threw).
        waitFor(() -> "Luis".equals(edit.nameInput.getText().toString()));
        // waitForReplies lets the remaining loads finish, so the empty phone is the final state
        // and not a field not yet filled.
        waitForReplies();
        assertEquals("", edit.phoneInput.getText().toString());
    }

    @Test
    public void addressesAddsOneWithThePlaceOfItsPostalCode() throws Exception {
        AddressesFragment list = open(PerfilFragment.ADDRESSES, AddressesFragment.class);
        click(list, R.id.btnEditBag);
        waitFor(() -> current() instanceof EditAddressFragment);
        EditAddressFragment form = (EditAddressFragment) current();
        // Typing the postal code triggers a lookup that fills the neighborhood. The states list
        // must also be loaded before a state is chosen.
        form.zipCodeInput.setText("44100");
        waitFor(() -> "Centro".equals(form.neighborhoodInput.getText().toString()) && !form.states.isEmpty());
        form.streetInput.setText("Av. Vallarta");
        form.exteriorNumberInput.setText("10");
        form.interiorNumberInput.setText("2");
        // setText with false sets the text without filtering, so no dropdown opens. The item click
        // listener is then called by hand with position 0 to select the state as a dropdown tap
        // would.
        form.stateInput.setText("Jalisco", false);
        form.stateInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        click(form, R.id.btnEditBag);
        waitFor(() -> current() instanceof AddressesFragment && row((AddressesFragment) current(), "Av. Vallarta") >= 0);
        // The store keeps the state as the code JAL and keeps the postal code as typed.
        assertEquals("JAL", address("Av. Vallarta").get("state").getAsString());
        assertEquals("44100", address("Av. Vallarta").get("postalCode").getAsString());
    }

    @Test
    public void anAddressIsEditedFromItsRowAndDeletedBySwipingIt() throws Exception {
        AddressesFragment list = open(PerfilFragment.ADDRESSES, AddressesFragment.class);
        waitFor(() -> row(list, "Paseo de la Reforma") >= 0);
        // Tapping the address's row opens the edit form for that address.
        list.addressList.findViewHolderForAdapterPosition(row(list, "Paseo de la Reforma")).itemView.performClick();
        waitFor(() -> current() instanceof EditAddressFragment);
        EditAddressFragment form = (EditAddressFragment) current();
        // The form is ready once a state is selected and the exterior number shows the stored 222;
        // editing earlier could be overwritten.
        waitFor(() -> form.selectedState != null && "222".equals(form.exteriorNumberInput.getText().toString()));
        form.exteriorNumberInput.setText("224");
        form.referenceInput.setText("Frente al Ángel");
        click(form, R.id.btnEditBag);
        // The store keeps the exterior number under "number", and waiting on it shows that the
        // edit reached the store.
        waitFor(() -> current() instanceof AddressesFragment && "224".equals(address("Paseo de la Reforma").get("number").getAsString()));
        assertEquals("Frente al Ángel", address("Paseo de la Reforma").get("reference").getAsString());
        AddressesFragment shown = (AddressesFragment) current();
        waitFor(() -> row(shown, "Paseo de la Reforma") >= 0);
        RecyclerView.ViewHolder swiped = shown.addressList.findViewHolderForAdapterPosition(row(shown, "Paseo de la Reforma"));
        // A SwipeCallback built on the shown list receives onSwiped directly with LEFT, standing
        // for a left swipe without a touch gesture.
        new SwipeCallback(0, shown).onSwiped(swiped, ItemTouchHelper.LEFT);
        waitFor(() -> row(shown, "Paseo de la Reforma") < 0);
        // The row leaves the list and the address leaves the store.
        assertNull(address("Paseo de la Reforma"));
    }

    @Test
    public void paymentMethodsListsTheBuyersSavedCards() throws Exception {
        PaymentMethodsFragment payments = open(PerfilFragment.PAYMENT_METHODS, PaymentMethodsFragment.class);
        // Exactly two saved cards are listed, the first of them Visa.
        waitFor(() -> payments.payments.size() == 2);
        assertEquals("Visa", ((BuyerProfile.PaymentMethod) payments.payments.get(0)).getPaymentSystemName());
    }

    @Test
    public void giftCardsPageShowsAndItsTopBarGoesBack() throws Exception {
        GiftCardsFragment cards = open(PerfilFragment.GIFT_CARDS, GiftCardsFragment.class);
        assertEquals("Tarjetas de Regalo", ((TextView) cards.requireView().findViewById(R.id.top_navigation_bar_title)).getText().toString());
        // The top bar's navigation view pops back to the perfil tab.
        cards.navigationBar.performClick();
        waitFor(() -> current() instanceof PerfilFragment);
    }

    /** Taps the menu's row of the entry, as the user would. */
    private static void tapRow(PerfilFragment perfil, int entry) throws Exception {
        // Finds the first menu item whose value equals the entry; its index is the adapter
        // position of that row.
        int row = 0;
        while (perfil.items.get(row).value != entry) {
            row++;
        }
        // Scrolling brings the row into the laid-out range so a view holder exists for it.
        perfil.menuList.scrollToPosition(row);
        // The index is copied to an effectively final local because the lambda cannot capture row,
        // which the loop reassigns.
        int position = row;
        waitFor(() -> perfil.menuList.findViewHolderForAdapterPosition(position) != null);
        perfil.menuList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theNewsRowOpensTheStoresNewsPage() throws Exception {
        tapRow(openPerfil(), PerfilFragment.NEWS);
        // The news row starts NewsActivity as a new activity rather than navigating to a fragment.
        android.content.Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.cyvabex.app.News.NewsActivity.class.getName(), open.getComponent().getClassName());
        com.cyvabex.app.News.NewsActivity news = Robolectric.buildActivity(com.cyvabex.app.News.NewsActivity.class, open).setup().get();
        // The news web view must load the store's home page URL.
        assertEquals("https://www.fashion-store.example/", shadowOf((android.webkit.WebView) news.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void theFaqRowOpensTheStoresFrequentQuestions() throws Exception {
        PerfilFragment perfil = openPerfil();
        tapRow(perfil, PerfilFragment.FAQ);
        waitFor(() -> current() instanceof HtmlTextFragment);
        HtmlTextFragment page = (HtmlTextFragment) current();
        waitFor(() -> shadowOf(page.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("Preguntas frecuentes"));
    }

    @Test
    public void styleQuizKeepsTheAnswersOfEveryCard() throws Exception {
        StyleQuestionnaireFragment quiz = open(PerfilFragment.STYLE_QUIZ, StyleQuestionnaireFragment.class);
        waitFor(() -> quiz.styleQuiz != null);
        // One card per piece of the quiz, answered in order.
        for (int i = 0; i < quiz.styleQuiz.getPieces().size(); i++) {
            // Copied so the lambda can capture the loop index.
            int top = i;
            // Waits until card i is on top with its view, since each answer moves the stack to the
            // next card.
            waitFor(() -> quiz.cardStackManager.getTopPosition() == top && quiz.cardStackManager.getTopView() != null);
            // Likes the first card and dislikes every other, giving a known pattern to check in
            // the stored answer.
            quiz.cardStackManager.getTopView().findViewById(i == 0 ? R.id.btnLike : R.id.btnDislike).performClick();
        }
        // All cards together produce a single stored answer, carrying the account's userId and one
        // isLike per piece in order.
        waitFor(() -> AccountJobsTest.store().getAsJsonArray("styleAnswers").size() == 1);
        JsonObject answer = AccountJobsTest.store().getAsJsonArray("styleAnswers").get(0).getAsJsonObject();
        assertEquals("acc-1", answer.get("userId").getAsString());
        assertTrue(answer.getAsJsonArray("pieces").get(0).getAsJsonObject().get("isLike").getAsBoolean());
        assertFalse(answer.getAsJsonArray("pieces").get(1).getAsJsonObject().get("isLike").getAsBoolean());
    }

    @Test
    public void passwordChangesWithTheMailedCodeAfterAWrongCurrentOneIsRefused() throws Exception {
        UpdatePasswordStepOne one = open(PerfilFragment.PASSWORD, UpdatePasswordStepOne.class);
        // A wrong current password must be refused with a toast, leaving step one shown.
        one.currentPasswordInput.setText("Equivocada1");
        click(one, R.id.btnEditBag);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Datos incorrectos, intenta de nuevo", AccountJobsTest.toastText());
        one.currentPasswordInput.setText("Cyvabex2024");
        click(one, R.id.btnEditBag);
        waitFor(() -> current() instanceof UpdatePasswordStepTwo);
        UpdatePasswordStepTwo two = (UpdatePasswordStepTwo) current();
        // The store records a code under the account's email once step two is reached. The test
        // reads that code back and types it, as the user would after receiving it by mail.
        waitFor(() -> AccountJobsTest.store().getAsJsonObject("accessKeys").has("ana.lopez@example.com"));
        ((TextView) two.requireView().findViewById(R.id.textinput_3_edittext)).setText(
                AccountJobsTest.store().getAsJsonObject("accessKeys").getAsJsonObject("ana.lopez@example.com").get("code").getAsString());
        two.passwordInput.setText("Nueva2025x");
        two.confirmPasswordInput.setText("Nueva2025x");
        // Saves with matching new and confirmation passwords, which returns to the perfil tab.
        click(two, R.id.btnEditBag);
        waitFor(() -> current() instanceof PerfilFragment);
        // The store's account now holds the new password.
        assertEquals("Nueva2025x", AccountJobsTest.account("ana.lopez@example.com").get("password").getAsString());
    }

    @Test
    public void settingsKeepsTheNotificationsChoice() throws Exception {
        SettingsFragment settings = open(PerfilFragment.SETTINGS, SettingsFragment.class);
        // Notifications start checked.
        assertTrue(settings.notificationsSwitch.isChecked());
        settings.notificationsSwitch.performClick();
        // getBoolean defaults to true here, so only an explicitly stored false passes, proving the
        // click wrote the preference.
        assertFalse(activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("notifications", true));
    }

    @Test
    public void cancelAccountDeletesItAfterTheCheckAndThanksLeadsToTheLanding() throws Exception {
        // Uses the second account, which is the one this test deletes.
        openPerfil("{\"id\":\"acc-2\",\"userId\":\"usr-2\",\"email\":\"luis.perez@example.com\",\"firstName\":\"Luis\",\"lastName\":\"Pérez\"}")
                .updateProfile(PerfilFragment.SETTINGS);
        waitFor(() -> current() instanceof SettingsFragment);
        click(current(), R.id.button_cancel_account);
        waitFor(() -> current() instanceof CancelAccountFragment);
        CancelAccountFragment cancel = (CancelAccountFragment) current();
        // Accepting before ticking the checkbox only shows a toast and deletes nothing.
        click(cancel, R.id.btn_accept_cancel_account);
        assertEquals(cancel.getString(R.string.cancel_account_check_required), AccountJobsTest.toastText());
        cancel.binding.checkBox.setChecked(true);
        click(cancel, R.id.btn_accept_cancel_account);
        // The confirmation dialog's accept button performs the deletion, after which the thanks
        // screen appears.
        cancel.dialog.findViewById(R.id.btn_dialog_accept).performClick();
        waitFor(() -> current() instanceof ThanksFragment);
        // The store flags the account as deleted.
        assertTrue(AccountJobsTest.account("luis.perez@example.com").get("deleted").getAsBoolean());
        click(current(), R.id.btn_next_thanks);
        // The thanks button starts LandingActivity, and the session no longer holds a user.
        assertEquals(LandingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(SessionManager.getInstance(activity).user);
    }
}
