/*
 * Robolectric tests for the news and web pages, the date picker, push messages and the shoppable
 * video screen. Each test builds its activity, fragment or service, then checks what it loaded,
 * showed or posted, or the JSON state read through store(). The video tests share helpers: video
 * turns store products into a BannerItem, videos hands the list to ShoppableVideoActivity through
 * the VideoDataHolder singleton, and page lays out a RecyclerView so its view holders exist.
 * wishlistIds and restoreWishlist read and reset wish list wl-1 in the store, so a favourite added
 * by a test does not stay behind.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.News.NewsActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Videos.CompleteLookBottomSheetDialogFragment;
import com.cyvabex.app.Videos.ShoppableVideoActivity;
import com.cyvabex.app.Videos.VideoDataHolder;
import com.cyvabex.app.Services.Utils.MessagingServiceFirebase;
import com.cyvabex.app.Splash.SplashActivity;
import com.cyvabex.app.Tools.DataPickerFragment;
import com.cyvabex.app.Tools.WebViewActivity;
import com.cyvabex.ck.R;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.shadows.ShadowToast;
import unnamed.BannerItem;
import unnamed.ProductEvent;

import unnamed.SessionManager;
import unnamed.UserSession;

/** News, web pages, the date picker, push messages. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest extends AppTest {

    @Test
    public void newsLoadsTheNewsSite() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The page's WebView comes from the activity's binding; the shadow records the last URL
        // passed to loadUrl.
        assertEquals("https://www.fashion-store.example/", shadowOf((WebView) news.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void webPageLoadsTheUrlOrTheInlineHtmlItIsGiven() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("content", "http://localhost:8089/ayuda").putExtra("typeData", true);
        WebViewActivity url = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("http://localhost:8089/ayuda", shadowOf((WebView) url.findViewById(R.id.webview)).getLastLoadedUrl());

        Intent html = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("content", "<p>Hola</p>").putExtra("typeData", false);
        WebViewActivity inline = Robolectric.buildActivity(WebViewActivity.class, html).setup().get();
        assertEquals("<p>Hola</p>", shadowOf((WebView) inline.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void webPageLoadsNoOtherScheme() {
        // A javascript: URL passed as a URL must not be loaded, so the WebView records no loaded
        // URL at all.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("content", "javascript:alert('http')").putExtra("typeData", true);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void datePickerKeepsBirthDatesBetween18And100YearsAgoAndDeliveriesWithin180Days() {
        // A bare FragmentActivity is enough to host the picker's dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle birth = new Bundle();
        birth.putInt("year", 1990);
        birth.putInt("month", 4);
        birth.putInt("day", 17);
        birth.putBoolean("limit", true);
        birth.putBoolean("limitPast", true);
        DataPickerFragment picker = new DataPickerFragment();
        picker.setArguments(birth);
        picker.show(activity.getSupportFragmentManager(), "datePicker");
        // Idling runs the fragment transaction so the dialog exists before getDialog is called.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        assertEquals(1990, dialog.getDatePicker().getYear());
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(dialog.getDatePicker().getMaxDate());
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(dialog.getDatePicker().getMinDate());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // If this year is Y, the latest allowed birth date falls in Y-18 and the earliest in
        // Y-118, a window of 100 years.
        assertEquals(thisYear - 18, max.get(Calendar.YEAR));
        assertEquals(thisYear - 118, min.get(Calendar.YEAR));

        Bundle delivery = new Bundle();
        // With only "limitFuture" set, the window runs from the minimum date to 180 days later.
        delivery.putBoolean("limitFuture", true);
        DataPickerFragment future = new DataPickerFragment();
        future.setArguments(delivery);
        future.show(activity.getSupportFragmentManager(), "deliveryPicker");
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog next = (DatePickerDialog) future.getDialog();
        // The millisecond difference is divided by 86,400,000 ms per day, and integer division
        // drops any part day, leaving 180.
        long days = (next.getDatePicker().getMaxDate() - next.getDatePicker().getMinDate()) / (24L * 3600 * 1000);
        assertEquals(180, days);
    }

    @Test
    public void aNewPushTokenIsRegisteredWithTheSignedInUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserSession user = new Gson().fromJson("{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"documentId\":\"doc-1\",\"email\":\"ana.lopez@example.com\"}", UserSession.class);
        // The user is set only in memory, which is enough for the service to attach usr-1 to the
        // token.
        SessionManager.getInstance(context).user = user;
        MessagingServiceFirebase service = Robolectric.setupService(MessagingServiceFirebase.class);
        service.onNewToken("tok-misc-1");
        // The registration with this token must exist and belong to usr-1; the array may be null
        // until the first registration.
        waitFor(() -> {
            JsonArray registrations = store().getAsJsonArray("pushRegistrations");
            if (registrations != null) {
                for (JsonElement each : registrations) {
                    if (each.getAsJsonObject().get("token").getAsString().equals("tok-misc-1")) {
                        return each.getAsJsonObject().get("userId").getAsString().equals("usr-1");
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void aPushWithANotificationPostsOneThatOpensTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        MessagingServiceFirebase service = Robolectric.setupService(MessagingServiceFirebase.class);
        Bundle push = new Bundle();
        push.putString("from", "1234");
        push.putString("gcm.n.e", "1");
        push.putString("gcm.notification.title", "Rebajas");
        push.putString("gcm.notification.body", "Hasta 40% en abrigos");
        // The gcm.notification.* keys give the message a notification part, so the service posts
        // one.
        service.onMessageReceived(new RemoteMessage(push));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted, and tapping it opens SplashActivity, the launcher.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Rebajas", shadowOf(notification).getContentTitle().toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A shoppable video of the store's products (as the home's video slider hands them on). */
    private static BannerItem video(String url, String... productIds) throws ReflectiveOperationException {
        // Products are copied from the store's shell products by productId; ids with no match are
        // skipped, and with no ids the products array is empty.
        JsonObject item = new JsonObject();
        item.addProperty("type", "video");
        item.addProperty("videoUrl", url);
        JsonArray products = new JsonArray();
        for (String id : productIds) {
            for (JsonElement product : store().getAsJsonObject("shell").getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("productId").getAsString().equals(id)) {
                    products.add(product);
                }
            }
        }
        item.add("products", products);
        return new Gson().fromJson(item, BannerItem.class);
    }

    private static RecyclerView.ViewHolder page(RecyclerView list, int position) {
        // Without measure and layout at 1080 by 1920 the RecyclerView binds no pages, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static ShoppableVideoActivity videos(List<BannerItem> items, int start) {
        // The items pass through the singleton rather than the intent, and only the start position
        // travels as an extra.
        VideoDataHolder.getInstance().setBannerItems(new ArrayList<>(items));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppableVideoActivity.class).putExtra("start_position", start);
        return Robolectric.buildActivity(ShoppableVideoActivity.class, intent).setup().get();
    }

    @Test
    public void completeTheLookFavouritesAddsToTheBagAndOpensTheProduct() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionManager session = SessionManager.getInstance(context);
        // Product 200 is already a favourite, so restoreWishlist can return the store's list to
        // just 200.
        session.user = new Gson().fromJson("{\"id\":\"acc-1\",\"userId\":\"usr-1\",\"email\":\"ana.lopez@example.com\"}", UserSession.class);
        session.wishlist = new Gson().fromJson("{\"id\":\"wl-1\",\"items\":[{\"productId\":\"200\"}]}", ProductEvent.class);
        // The user's bag, made empty on the store.
        HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:8089/v1.2/cyvabexmx/cyvabex/checkout/orderform").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        // The new empty bag's id is placed on the session so adding to the bag targets it.
        session.orderFormId = JsonParserHolder.orderFormId(post);

        List<BannerItem> items = new ArrayList<>();
        items.add(video("http://localhost:8089/media/abrigo.mp4", "100"));
        items.add(video("http://localhost:8089/media/camisa.mp4", "300"));
        // Starting at position 1 makes the pager open on the shirt video, the second of the 2
        // items.
        ShoppableVideoActivity activity = videos(items, 1);
        ViewPager2 pager = activity.findViewById(R.id.view_pager_videos);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        // ViewPager2's first child is its internal RecyclerView, which holds the video pages.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        page(pages, 1).itemView.findViewById(R.id.btn_complete_look).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CompleteLookBottomSheetDialogFragment sheet = (CompleteLookBottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CompleteLookBottomSheet");
        RecyclerView products = sheet.getView().findViewById(R.id.rv_complete_look_products);
        RecyclerView.ViewHolder row = page(products, 0);
        assertEquals("Camisa de lino", ((android.widget.TextView) row.itemView.findViewById(R.id.tv_product_name)).getText().toString());
        row.itemView.findViewById(R.id.btn_favorite).performClick();
        // Favouriting the row adds 300 to wish list wl-1 in the store.
        waitFor(() -> wishlistIds().contains("300"));
        // Puts wl-1 back to just 200 before the next steps.
        restoreWishlist();
        row.itemView.findViewById(R.id.btn_add_to_bag).performClick();
        // Copied to a local variable so the lambda below can use it.
        String bag = session.orderFormId;
        waitFor(() -> {
            JsonArray lines = store().getAsJsonObject("shell").getAsJsonObject("orderForms").getAsJsonObject(bag).getAsJsonArray("items");
            // The empty bag now holds exactly one line, with id 3001, for product 300.
            return lines.size() == 1 && lines.get(0).getAsJsonObject().get("id").getAsString().equals("3001");
        });

        row.itemView.findViewById(R.id.iv_product_image).performClick();
        // Tapping the image opens ProductDetailActivity with that product's id, "300".
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("300", detail.getStringExtra("productId"));
    }

    @Test
    public void aVideoWithoutProductsOpensNoSheet() throws Exception {
        List<BannerItem> items = new ArrayList<>();
        items.add(video("http://localhost:8089/media/solo.mp4"));
        ShoppableVideoActivity activity = videos(items, 0);
        ViewPager2 pager = activity.findViewById(R.id.view_pager_videos);
        page((RecyclerView) pager.getChildAt(0), 0).itemView.findViewById(R.id.btn_complete_look).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no products, no sheet is added and a toast says so instead.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CompleteLookBottomSheet"));
        assertEquals("No hay productos disponibles para este look", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Lists the product ids of wish list wl-1 in the store; the list is empty if wl-1 is absent.
     */
    private static List<String> wishlistIds() {
        List<String> ids = new ArrayList<>();
        for (JsonElement list : store().getAsJsonObject("shell").getAsJsonArray("wishlists")) {
            if (list.getAsJsonObject().get("id").getAsString().equals("wl-1")) {
                list.getAsJsonObject().getAsJsonArray("productIds").forEach(id -> ids.add(id.getAsString()));
            }
        }
        return ids;
    }

    /**
     * Replaces wl-1's productIds with a new array holding only "200".
     */
    private static void restoreWishlist() throws ReflectiveOperationException {
        for (JsonElement list : store().getAsJsonObject("shell").getAsJsonArray("wishlists")) {
            if (list.getAsJsonObject().get("id").getAsString().equals("wl-1")) {
                JsonArray ids = new JsonArray();
                ids.add("200");
                list.getAsJsonObject().add("productIds", ids);
            }
        }
    }

    /** Reads the new bag's id from the store's reply. */
    private static final class JsonParserHolder {
        /**
         * Reads the whole reply body as UTF-8, parses it as JSON and returns its orderFormId
         * field.
         */
        static String orderFormId(HttpURLConnection connection) throws java.io.IOException {
            try (java.io.InputStream in = connection.getInputStream()) {
                return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().get("orderFormId").getAsString();
            }
        }
    }
}
