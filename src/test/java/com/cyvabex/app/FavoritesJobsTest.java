/*
 * Drives the favourites tab of NavigationActivity under Robolectric, reading and editing the store
 * JSON that AppTest's store() returns. favouritesTab signs in a fixed account and clears the
 * cached wish list. It then builds the activity and waits for both the wish list and the home feed
 * before switching tabs, and forces a 1080x1920 layout so RecyclerView rows exist. row() lays the
 * list out again and hands back the first holder, which each test clicks. Tests that take product
 * 200 out of wish list wl-1 add it back through anasIds(), since that array is the store's own and
 * later tests read it.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Bag.DialogBagFragment;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.ck.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import unnamed.FavoriteViewHolder;
import unnamed.SessionManager;
import unnamed.UserSession;

/** The favourites tab: the wish list and popular products, removing and opening a favourite, adding one to the bag. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobsTest extends AppTest {

    /** The store's order forms, wish lists and catalogue as the stand-in holds them now. */
    private static JsonObject shell() {
        // Gson returns null when the store has no "shell" member, so callers that chain on this
        // would throw NullPointerException there.
        return store().getAsJsonObject("shell");
    }

    /** Ana (whose wish list holds the scarf, product 200) on the favourites tab, picked in the bottom bar. */
    private static FavoritosFragment favouritesTab(NavigationActivity[] opened) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The account is written both through SessionManager.save and onto the singleton's user
        // field, so code reading either one sees the same user.
        UserSession user = new Gson().fromJson("{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"email\":\"ana.lopez@example.com\","
                + "\"firstName\":\"Ana\",\"lastName\":\"L\u00f3pez\"}", UserSession.class);
        SessionManager.save(context, user, "userObject");
        SessionManager session = SessionManager.getInstance(context);
        session.user = user;
        // Without clearing the cached list, the wait below could pass on a list left by an earlier
        // test rather than one fetched for this activity.
        session.wishlist = null;
        // setup() takes the activity through create, start and resume, which starts its loads of
        // the wish list and home feed.
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // The array is an out-parameter, so callers get the activity alongside the returned
        // fragment.
        opened[0] = activity;
        // The user turns to the tab once the wish list and the home's feed are in.
        waitFor(() -> SessionManager.getInstance().wishlist != null
                && activity.getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("hb-hero") != null);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_favoritos);
        // Running the main looper commits the pending navigation, making the favourites fragment
        // the nav host's primary navigation fragment.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // If the tab switch did not happen, the primary fragment is another class and this cast
        // throws ClassCastException.
        FavoritosFragment favourites = (FavoritosFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Robolectric runs no layout pass by itself; without measure and layout the adapter binds
        // no rows and view holder lookups return null.
        favourites.favoritesList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        favourites.favoritesList.layout(0, 0, 1080, 1920);
        return favourites;
    }

    /** The product ids of Ana's wish list as the store keeps them (the store's own array). */
    private static com.google.gson.JsonArray anasIds() {
        // Linear scan for the list whose id is "wl-1". The array returned is the live one inside
        // the store, so later reads see the app's removals and this class's add() calls.
        for (JsonElement list : shell().getAsJsonArray("wishlists")) {
            if (list.getAsJsonObject().get("id").getAsString().equals("wl-1")) {
                return list.getAsJsonObject().getAsJsonArray("productIds");
            }
        }
        // Throwing here makes a missing list fail at the lookup instead of as a
        // NullPointerException further on.
        throw new AssertionError("no wl-1");
    }

    /**
     * Lays the list out on every call, because the data may have changed since the last pass.
     * Returns null when position 0 has no bound holder, as with an empty list.
     */
    private static FavoriteViewHolder row(FavoritosFragment favourites) {
        RecyclerView list = favourites.favoritesList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (FavoriteViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void wishListAndPopularProductsShowAndAFavouriteOpensItsDetail() throws Exception {
        NavigationActivity[] activity = new NavigationActivity[1];
        FavoritosFragment favourites = favouritesTab(activity);
        // The stored wish list holds exactly one product, 200.
        assertEquals(1, favourites.favorites.size());
        assertEquals(View.VISIBLE, favourites.favoritesList.getVisibility());
        assertEquals("Bufanda tejida", row(favourites).nameView.getText().toString());
        // Popular products arrive on a separate load, so the test waits for them before clicking,
        // to let both loads settle.
        waitFor(() -> !favourites.popularProducts.isEmpty());

        row(favourites).imageView.performClick();
        // The click may start other activities first; the loop drains the queue until it reaches
        // ProductDetailActivity or the queue is empty, and the empty case fails assertNotNull.
        Intent next = shadowOf(activity[0]).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(ProductDetailActivity.class.getName())) {
            next = shadowOf(activity[0]).getNextStartedActivity();
        }
        assertNotNull(next);
        // The product id travels as the String extra "productId", not as a number.
        assertEquals("200", next.getExtras().getString("productId"));
    }

    @Test
    public void aGuestIsSentToTheGuestLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null user is how the session marks a guest.
        SessionManager.getInstance(context).user = null;
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("hb-hero") != null);
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_favoritos);
        shadowOf(Looper.getMainLooper()).idle();
        // Guest login is started for a result, so it is read from the for-result queue rather than
        // with getNextStartedActivity.
        assertEquals(GuestLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void addingAFavouriteToTheBagPutsItsSizeInTheOrderAndOffersTheBag() throws Exception {
        NavigationActivity[] activity = new NavigationActivity[1];
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).orderFormId = null;
        FavoritosFragment favourites = favouritesTab(activity);
        FavoriteViewHolder row = row(favourites);
        // trim() makes the check ignore padding around the single size "U".
        assertEquals("U", row.sizeInput.getText().toString().trim());
        row.addToBagButton.performClick();
        waitFor(() -> activity[0].getSupportFragmentManager().findFragmentByTag("DialogBag") != null);
        String orderFormId = SessionManager.getInstance().orderFormId;
        JsonObject order = shell().getAsJsonObject("orderForms").getAsJsonObject(orderFormId);
        // The order's first line carries item id "2001", not product id "200".
        assertEquals("2001", order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString());

        // Once in the bag, the favourite leaves the wish list (the code does so); it is put back for the other tests.
        waitFor(() -> !SessionManager.getInstance().isFavorite("200") && anasIds().isEmpty());
        // Puts product 200 back into the store's live array so later tests start with the same
        // wish list.
        anasIds().add("200");

        // The dialog found by the wait above is still attached, so this cast and the click below
        // act on the shown bag offer.
        DialogBagFragment dialog = (DialogBagFragment) activity[0].getSupportFragmentManager().findFragmentByTag("DialogBag");
        dialog.goToBagButton.performClick();
        Intent next = shadowOf(activity[0]).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(BagActivity.class.getName())) {
            next = shadowOf(activity[0]).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void theHeartTakesAFavouriteOffAndTheLastOneLeavesTheEmptyState() throws Exception {
        NavigationActivity[] activity = new NavigationActivity[1];
        FavoritosFragment favourites = favouritesTab(activity);
        waitFor(() -> !favourites.popularProducts.isEmpty());
        row(favourites).removeButton.performClick();
        try {
            // The store keeps the change; the wish list reloaded after it shows the tab again, empty.
            waitFor(() -> anasIds().isEmpty() && !SessionManager.getInstance().isFavorite("200")
                    && favourites.emptyContainer.getVisibility() == View.VISIBLE && favourites.favoritesList.getVisibility() == View.GONE);
            // And it settles: once the replies are in, no more come (the popular cards, drawn anew,
            // ask for the wish list, whose answer drew them again without end).
            int[] popularDrawn = {0};
            // Counts only onChanged calls, which come from full data set changes; range
            // notifications go to other observer methods and are not counted.
            favourites.popularAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    popularDrawn[0]++;
                }
            });
            // Two wait rounds are compared: if each redraw of the popular cards asked for the wish
            // list again, the second round would raise the count.
            waitForReplies();
            int drawn = popularDrawn[0];
            waitForReplies();
            assertEquals(drawn, popularDrawn[0]);
        } finally {
            // The finally block restores product 200 even when a wait or assertion fails, so later
            // tests still find it.
            anasIds().add("200");
        }
    }

    @Test
    public void aBagTheStoreNoLongerKnowsGivesAnErrorAndKeepsTheFavourite() throws Exception {
        NavigationActivity[] activity = new NavigationActivity[1];
        FavoritosFragment favourites = favouritesTab(activity);
        // An order form id the store does not hold makes the add-to-bag request fail.
        SessionManager.getInstance().orderFormId = "of-gone";
        row(favourites).addToBagButton.performClick();
        // The toast's view is read as a TextView and must say "Error". Waiting on it shows the
        // failure reply has been handled before the checks below.
        waitFor(() -> ShadowToast.getLatestToast() != null
                && "Error".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        // No bag dialog, product 200 still in the store and one row in the fragment together show
        // that the failed add changed nothing.
        assertNull(activity[0].getSupportFragmentManager().findFragmentByTag("DialogBag"));
        assertTrue(anasIds().contains(new com.google.gson.JsonPrimitive("200")));
        assertEquals(1, favourites.favorites.size());
    }
}
