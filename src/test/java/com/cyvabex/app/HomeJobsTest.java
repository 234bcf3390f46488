/*
 * Exercises the home tab of NavigationActivity and the screens it starts, under Robolectric,
 * against the store JSON from AppTest. Before each test, signIn saves a fixed account both to
 * preferences and to the SessionManager singleton. The helpers share the work: home() returns the
 * nav host's current fragment, started() drains the started-activity queue up to a named screen,
 * and page() lays out a pager or list so its children exist. account() finds a stored account by
 * email, and newsletterFor signs in a given user and builds NewsletterActivity. Tests that edit
 * the store's banners or layouts restore them in finally, because the store outlives a test.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.home.ActiveOrderFragment;
import com.cyvabex.app.Main.ui.home.CategorySliderfragment;
import com.cyvabex.app.Main.ui.home.GridBannerSliderFragment;
import com.cyvabex.app.Main.ui.home.HomeFragment;
import com.cyvabex.app.Main.ui.home.HorizontalBannerSliderFragment;
import com.cyvabex.app.Main.ui.home.NewsletterActivity;
import com.cyvabex.app.Main.ui.home.PopUpActivity;
import com.cyvabex.app.Main.ui.home.SliderBannerBankFragment;
import com.cyvabex.app.Main.ui.home.SliderTextFragment;
import com.cyvabex.app.Main.ui.home.StaticBannerFragment;
import com.cyvabex.app.Main.ui.home.VideoWithButtonsBannerFragment;
import com.cyvabex.ck.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SessionManager;
import unnamed.UserSession;

/** The home tab: its banner feed from the store, the active order, the update-password prompt, the newsletter and the popup. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTest {

    private Context context;

    @Before
    public void signIn() {
        // The application context is kept in a field because the newsletter, popup and tracker
        // tests need it after setup.
        context = RuntimeEnvironment.getApplication();
        UserSession user = new Gson().fromJson("{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"email\":\"ana.lopez@example.com\","
                + "\"firstName\":\"Ana\",\"lastName\":\"L\u00f3pez\"}", UserSession.class);
        SessionManager.save(context, user, "userObject");
        // Setting the singleton's user as well as saving it means screens reading the in-memory
        // session see the signed-in account at once.
        SessionManager.getInstance(context).user = user;
    }

    /**
     * Returns the nav host's current destination cast to HomeFragment, which holds only while the
     * home tab is showing.
     */
    private static HomeFragment home(NavigationActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeFeedLaysOutOneFragmentPerStoredBlockAndATapOpensItsSearch() throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Waits until the hero fragment exists and its banner has been bound; its view is only
        // clicked after the bind.
        waitFor(() -> fragments.findFragmentByTag("hb-hero") != null
                && ((StaticBannerFragment) fragments.findFragmentByTag("hb-hero")).banner != null);

        // Fragments are tagged by block: some tags are the block ids ("hb-..."), others are the
        // block titles.
        assertTrue(fragments.findFragmentByTag("hb-categories") instanceof CategorySliderfragment);
        assertTrue(fragments.findFragmentByTag("hb-carousel") instanceof HorizontalBannerSliderFragment);
        assertTrue(fragments.findFragmentByTag("Para ti") instanceof GridBannerSliderFragment);
        assertTrue(fragments.findFragmentByTag("hb-bank") instanceof SliderBannerBankFragment);
        assertTrue(fragments.findFragmentByTag("Detr\u00e1s de c\u00e1maras") instanceof VideoWithButtonsBannerFragment);
        // The inactive block is not served, and a spotify block has no fragment.
        assertNull(fragments.findFragmentByTag("hb-old"));
        assertNull(fragments.findFragmentByTag("hb-spotify"));
        // This fragment is found by type, as the test checks no tag for it.
        assertTrue(fragments.getFragments().stream().anyMatch(f -> f instanceof SliderTextFragment));

        StaticBannerFragment hero = (StaticBannerFragment) fragments.findFragmentByTag("hb-hero");
        // The click goes to the hero fragment's root view, and idling the looper below lets the
        // navigation it triggers complete.
        hero.getView().performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.id.searchResultFragment, activity.navController.getCurrentDestination().getId());
        // The search destination receives the banner's link path in the "other_text" argument.
        assertEquals("/coleccion?fq=H:137", activity.navController.getCurrentBackStackEntry().getArguments().getString("other_text"));
    }

    @Test
    public void looksBlockOpensItsVideosWhoseSheetFavouritesAddsToANewBagAndOpensTheProduct() throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        SessionManager session = SessionManager.getInstance(context);
        // Waiting also for the session's wish list means it is loaded before the favourite button
        // is pressed.
        waitFor(() -> fragments.findFragmentByTag("hb-looks") != null
                && ((StaticBannerFragment) fragments.findFragmentByTag("hb-looks")).banner != null && session.wishlist != null);
        fragments.findFragmentByTag("hb-looks").getView().performClick();
        // The intent the click started is passed to buildActivity, so the video screen is created
        // with that intent's extras.
        com.cyvabex.app.Videos.ShoppableVideoActivity videos = Robolectric.buildActivity(
                com.cyvabex.app.Videos.ShoppableVideoActivity.class, started(activity, com.cyvabex.app.Videos.ShoppableVideoActivity.class)).setup().get();
        page(videos.findViewById(R.id.view_pager_videos), R.id.btn_complete_look).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView look = ((com.cyvabex.app.Videos.CompleteLookBottomSheetDialogFragment) videos.getSupportFragmentManager()
                .findFragmentByTag("CompleteLookBottomSheet")).getView().findViewById(R.id.rv_complete_look_products);
        // Called only to idle the looper and lay out the product list; the returned view is not
        // used.
        page(look, R.id.btn_add_to_bag);
        // Child 0 is the coat, the first product in the look's list.
        View coat = look.getChildAt(0);

        // The coat has two sizes: its bag button asks for one first.
        coat.findViewById(R.id.btn_add_to_bag).performClick();
        assertEquals("Selecciona una talla antes de agregar a la bolsa", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A null order form id shows that the refused click created no order form.
        assertNull(session.orderFormId);
        ((android.widget.Spinner) coat.findViewById(R.id.spinner_size)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        coat.findViewById(R.id.btn_add_to_bag).performClick();
        waitFor(() -> "Producto agregado a la bolsa".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The new order form's first item has id "1001".
        assertEquals("1001", store().getAsJsonObject("shell").getAsJsonObject("orderForms").getAsJsonObject(session.orderFormId)
                .getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString());

        coat.findViewById(R.id.btn_favorite).performClick();
        waitFor(() -> "Agregado a favoritos".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The first stored wish list now contains product id "100" as a JSON string.
        assertTrue(store().getAsJsonObject("shell").getAsJsonArray("wishlists").get(0).getAsJsonObject()
                .getAsJsonArray("productIds").toString().contains("\"100\""));

        // Clicking the second product's name opens the product detail for "200".
        look.getChildAt(1).findViewById(R.id.tv_product_name).performClick();
        assertEquals("200", started(videos, com.cyvabex.app.Products.ProductDetailActivity.class).getStringExtra("productId"));
    }

    /** The home's video banner once its block, with the video given, has been read and its player chosen (the
     *  banner database outlives a test: an earlier test's block may be laid out first). */
    private static VideoWithButtonsBannerFragment videoBanner(String video) throws InterruptedException {
        // Each call builds a fresh NavigationActivity, so the banner is laid out again from the
        // store.
        FragmentManager fragments = Robolectric.buildActivity(NavigationActivity.class).setup().get().getSupportFragmentManager();
        String tag = "Detr\u00e1s de c\u00e1maras";
        // Polls until the tagged fragment's videoUrl equals the wanted link, passing over a
        // fragment still showing an earlier block.
        waitFor(() -> fragments.findFragmentByTag(tag) != null && video.equals(((VideoWithButtonsBannerFragment) fragments.findFragmentByTag(tag)).videoUrl));
        return (VideoWithButtonsBannerFragment) fragments.findFragmentByTag(tag);
    }

    @Test
    public void videoBannerPlaysTheBannersVideoInALoop() throws Exception {
        VideoWithButtonsBannerFragment video = videoBanner("http://localhost:8089/media/campana.mp4");
        // An .mp4 link plays in the VideoView; the YouTube player stays hidden.
        assertEquals(View.VISIBLE, video.binding.videoView.getVisibility());
        assertEquals(View.GONE, video.binding.youtubePlayer.getVisibility());
        org.robolectric.shadows.ShadowVideoView player = shadowOf(video.binding.videoView);
        assertEquals("http://localhost:8089/media/campana.mp4", player.getVideoURIString());
        // START means the VideoView was told to play after its URI was set.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, player.getCurrentVideoState());
        // Once prepared, the video loops.
        android.media.MediaPlayer media = new android.media.MediaPlayer();
        player.getOnPreparedListener().onPrepared(media);
        assertTrue(media.isLooping());
    }

    @Test
    public void aYouTubeVideoBannerLoadsItsVideoInTheYouTubePlayer() throws Exception {
        // The video block's first item is edited in place in the store, so the next layout reads
        // the changed link.
        JsonObject item = store().getAsJsonObject("home").getAsJsonObject("layouts").getAsJsonArray("lightsoft").get(7)
                .getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        String mp4 = item.get("videoUrl").getAsString();
        // A short YouTube link with a query string; the player must strip "?si=home" to get the
        // id.
        item.addProperty("videoUrl", "https://youtu.be/Cv7aB3x9?si=home");
        try {
            VideoWithButtonsBannerFragment video = videoBanner("https://youtu.be/Cv7aB3x9?si=home");
            assertEquals(View.VISIBLE, video.binding.youtubePlayer.getVisibility());
            assertEquals(View.GONE, video.binding.videoView.getVisibility());
            // The player's web view gets the banner's listener with the link's video id (its parameters dropped).
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer web =
                    (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer)
                            ((ViewGroup) video.binding.youtubePlayer.getChildAt(0)).getChildAt(0);
            assertTrue(web.getListeners().stream().anyMatch(l -> l instanceof unnamed.PlayerListener
                    && "Cv7aB3x9".equals(((unnamed.PlayerListener) l).videoId)));
        } finally {
            // Restores the original mp4 link even if an assertion fails, for later tests that
            // expect it.
            item.addProperty("videoUrl", mp4);
        }
    }

    @Test
    public void activeOrderShowsTheLatestOrderAndOpensTheOrders() throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment") != null
                && ((ActiveOrderFragment) activity.getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment")).latestOrder != null);
        ActiveOrderFragment order = (ActiveOrderFragment) activity.getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment");
        assertEquals(View.VISIBLE, order.orderContainer.getVisibility());
        assertEquals("Hola Ana", order.userName.getText().toString());
        assertEquals("Ver pedidos", order.actionButton.getText().toString());
        // The text embeds the latest order's date as day/month/year.
        assertEquals("Tienes un pedido en curso del 14/12/2026", order.activityText.getText().toString());

        order.actionButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.id.ordersFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void updatePasswordPromptOpensTheProfileAndNotificationsAreAskedFor() throws Exception {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        HomeFragment home = home(activity);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("hb-hero") != null);
        // The notification permission request is made when the activity starts, before any dialog
        // is shown.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        waitFor(() -> home.updatePasswordDialog != null && home.updatePasswordDialog.isShowing());
        TextView title = home.updatePasswordDialog.findViewById(R.id.title_update_password);
        assertEquals("Actualiza tu contrase\u00f1a", title.getText().toString());
        home.updatePasswordDialog.findViewById(R.id.btnUpdate).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Pressing update closes the dialog, then the controller moves to the profile tab.
        assertFalse(home.updatePasswordDialog.isShowing());
        assertEquals(R.id.navigation_perfil, activity.navController.getCurrentDestination().getId());
    }

    private static JsonObject account(String email) throws ReflectiveOperationException {
        // Scans the store's accounts by email. It returns the live object, or null when none
        // matches, and callers chain on the result.
        for (JsonElement element : store().getAsJsonArray("accounts")) {
            if (element.getAsJsonObject().get("email").getAsString().equals(email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The next screen the activity started whose class is named (others started before are skipped). */
    private static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-element array holds the match because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Intents that do not match are taken off the queue and dropped, and the loop stops at
            // the first match, leaving later intents queued.
            while (found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null) {
                // Intents with no component, such as implicit ones, are skipped.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static NewsletterActivity newsletterFor(Context context, String json) throws InterruptedException {
        // The JSON is parsed into a UserSession, saved and set on the singleton before the
        // activity is built, so it starts with that user.
        UserSession user = new Gson().fromJson(json, UserSession.class);
        SessionManager.save(context, user, "userObject");
        SessionManager.getInstance(context).user = user;
        return Robolectric.buildActivity(NewsletterActivity.class).setup().get();
    }

    private static View page(ViewGroup pager, int id) {
        // Idling first lets queued pager work run. Layout is forced only when the view is still
        // absent, and the method returns null if it is absent even then.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View view = pager.findViewById(id);
        if (view == null) {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1920);
            view = pager.findViewById(id);
        }
        return view;
    }

    @Test
    public void newsletterYesSendsTheOptInThenOpensHome() throws Exception {
        NewsletterActivity newsletter = newsletterFor(context, "{\"id\":\"acc-2\",\"userId\":\"usr-2\",\"email\":\"luis.perez@example.com\","
                + "\"firstName\":\"Luis\",\"lastName\":\"P\u00e9rez\"}");
        // Waits until the single newsletter banner has loaded before reading its page.
        waitFor(() -> newsletter.banners.size() == 1);
        TextView title = (TextView) page(newsletter.viewPager, R.id.banner_title);
        assertEquals("10% en tu primera compra", title.getText().toString());

        page(newsletter.viewPager, R.id.btnYes).performClick();
        assertEquals(NavigationActivity.class.getName(), started(newsletter, NavigationActivity.class).getComponent().getClassName());
        // Yes writes newsletterOptIn true into the stored account's user object.
        assertTrue(account("luis.perez@example.com").getAsJsonObject("user").get("newsletterOptIn").getAsBoolean());
    }

    @Test
    public void newsletterNoOpensHomeAtOnce() throws Exception {
        NewsletterActivity newsletter = newsletterFor(context, "{\"id\":\"acc-4\",\"userId\":\"usr-4\",\"email\":\"bloqueado@example.com\"}");
        waitFor(() -> newsletter.banners.size() == 1);
        page(newsletter.viewPager, R.id.btnNo).performClick();
        assertNotNull(started(newsletter, NavigationActivity.class));
        // No sets the flag false only on the in-memory user; the stored account keeps no
        // newsletterOptIn key.
        assertTrue(new Gson().toJson(SessionManager.getInstance(context).user).contains("\"newsletterOptIn\":false"));
        assertFalse(account("bloqueado@example.com").getAsJsonObject("user").has("newsletterOptIn"));
    }

    @Test
    public void newsletterWithoutBannersGoesStraightHome() throws Exception {
        JsonObject banners = store().getAsJsonObject("banners");
        JsonArray kept = banners.getAsJsonArray("newsletter");
        // With the "newsletter" banners gone, the activity has nothing to show and opens home at
        // once, leaving its banner list empty.
        banners.remove("newsletter");
        try {
            NewsletterActivity newsletter = newsletterFor(context, "{\"id\":\"acc-1\",\"email\":\"ana.lopez@example.com\"}");
            assertNotNull(started(newsletter, NavigationActivity.class));
            assertEquals(0, newsletter.banners.size());
        } finally {
            // Puts the same array back under its key, so later newsletter tests find their banner.
            banners.add("newsletter", kept);
        }
    }

    @Test
    public void popupOpensFromHomeAndItsCloseButtonClosesIt() throws Exception {
        // Clearing popupShown lets home start the popup again in this test.
        SessionManager.getInstance(context).popupShown = false;
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        Intent popupIntent = started(activity, PopUpActivity.class);
        PopUpActivity popup = Robolectric.buildActivity(PopUpActivity.class, popupIntent).setup().get();
        waitFor(() -> popup.banners.size() == 1);
        TextView title = (TextView) page(popup.viewPager, R.id.banner_title);
        assertEquals("Rebajas de temporada", title.getText().toString());
        // The popup reuses the banner page but hides its yes button.
        assertEquals(View.GONE, page(popup.viewPager, R.id.btnYes).getVisibility());
        page(popup.viewPager, R.id.btnClosePopup).performClick();
        // The close button finishes the popup activity.
        assertTrue(popup.isFinishing());
    }

    @Test
    public void aProductSliderPromotionNamesAProductWithoutSizes() throws Exception {
        // A products slider whose product has offers but no size data, parsed straight into the
        // store's banner model.
        com.cyvabex.app.Services.API.Models.HomePage.HomeBanner slider = new Gson().fromJson("{\"id\":\"ps-1\",\"componentType\":\"productsSlider\",\"items\":[{\"product\":"
                + "{\"productId\":\"900\",\"productName\":\"Bolsa de piel\",\"categories\":[\"/Mujer/Bolsas/\"],\"items\":[{\"sellers\":[{\"offer\":{\"price\":1299.0}}]}]}}]}",
                com.cyvabex.app.Services.API.Models.HomePage.HomeBanner.class);
        new unnamed.EcommerceTracker(context).trackPromoEvent(slider);
        // AnalyticsEvents.last keeps the latest bundle for each event name; its first "items"
        // entry is the tracked product.
        android.os.Bundle item = (android.os.Bundle) AnalyticsEvents.last.get("view_promotion").getParcelableArrayList("items").get(0);
        assertEquals("Bolsa de piel", item.getString("item_name"));
    }
}
