/*
 * Drives the product detail screen under Robolectric, reaching it the way the app does: the search
 * shell lists a category's results, a result is tapped, and the ProductDetailActivity is built
 * from the intent that tap started. The static helpers chain on each other, so other test classes
 * can reuse them: detailOf feeds pickSize and finderOf, and finderOf feeds storesOf. Every test
 * shares the SessionManager singleton, so tests that check bag lines first clear orderFormId or
 * the cart. Results that arrive asynchronously are read only after a waitFor condition holds on
 * the session, a list or a view's visibility.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Products.ReviewListActivity;
import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.cyvabex.ck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BagItem;
import unnamed.FilterChipAdapter;
import unnamed.ProductModel;
import unnamed.SessionManager;

/** The product screens: the detail of a product found, its sizes and bag, its reviews, its gallery and its stock in stores. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest extends AppTest {

    /** The detail of a product, opened from the results of its category as a tap on it does. */
    static ProductDetailActivity detailOf(String category, String productId) throws Exception {
        // Delegates with a UserSession made by its no-argument constructor, for tests that need no
        // particular account.
        return detailOf(category, productId, new unnamed.UserSession());
    }

    static ProductDetailActivity detailOf(String category, String productId, unnamed.UserSession user) throws Exception {
        // Builds the navigation shell for the given user and lists the category's results in it.
        NavigationActivity nav = SearchJobsTest.shell(user).get();
        SearchResultFragment results = SearchJobsTest.resultsOf(nav, category);
        // Every product in the results whose id equals productId is clicked, and the intent taken
        // next is the one that click started.
        for (Object each : results.productList) {
            if (((ProductModel) each).getProductId().equals(productId)) {
                results.onProductClick((ProductModel) each);
            }
        }
        Intent open = SearchJobsTest.next(nav, ProductDetailActivity.class);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        // The detail is returned only once the product is loaded and the ratings count text holds
        // its reviews wording, so callers can read either right away. For example, "2 reseñas"
        // contains "rese".
        waitFor(() -> detail.product != null && detail.ratingsCountText.getText().toString().contains("rese"));
        return detail;
    }

    /** Taps the size of that text in the screen's size list. */
    static void pickSize(ProductDetailActivity detail, String size) {
        RecyclerView sizes = detail.sizesRecycler;
        // Measuring and laying out at 1080 by 200 pixels lets the RecyclerView bind view holders;
        // without a layout, findViewHolderForAdapterPosition finds none.
        sizes.measure(0, 0);
        sizes.layout(0, 0, 1080, 200);
        for (int i = 0; i < sizes.getAdapter().getItemCount(); i++) {
            // Positions that are not laid out within that area give a null holder and are passed
            // over. The first holder whose text equals the size exactly is clicked, and the search
            // stops there.
            RecyclerView.ViewHolder holder = sizes.findViewHolderForAdapterPosition(i);
            if (holder != null && size.equals(((unnamed.SizeAdapter.SizeHolder) holder).sizeText.getText().toString())) {
                holder.itemView.performClick();
                return;
            }
        }
        // Reached when no bound row shows that text, so an unknown size fails the test here rather
        // than later at the bag button.
        throw new AssertionError("no size " + size);
    }

    @Test
    public void theDetailShowsTheProductAndAddsASizeToTheBag() throws Exception {
        // Clearing the order form id lets the later non-null check show that adding to the bag
        // produced one.
        SessionManager.getInstance().orderFormId = null;
        ProductDetailActivity detail = detailOf("/mujer/abrigos", "100");
        assertEquals("Abrigo de lana", detail.productName.getText().toString());
        assertEquals("2 reseñas", detail.ratingsCountText.getText().toString());
        // Suggestions load separately from the product, so the test waits for their list to become
        // visible.
        waitFor(() -> detail.suggestionsRecycler.getVisibility() == View.VISIBLE);

        // G is sold out: the screen says so and offers no bag button.
        pickSize(detail, "G");
        assertEquals(View.VISIBLE, detail.availableText.getVisibility());
        assertEquals(View.GONE, detail.addToCartButton.getVisibility());

        pickSize(detail, "M");
        assertEquals(View.VISIBLE, detail.addToCartButton.getVisibility());
        detail.addToCartButton.performClick();
        // The condition holds only when the cart has lines, the bag count is no longer "0" and the
        // last line has id 1001, the id expected for size M.
        waitFor(() -> SessionManager.getInstance().cart != null && SessionManager.getInstance().cart.getItems() != null
                && !SessionManager.getInstance().cart.getItems().isEmpty() && !"0".equals(SessionManager.getInstance().bagCount)
                && "1001".equals(((BagItem) SessionManager.getInstance().cart.getItems().get(SessionManager.getInstance().cart.getItems().size() - 1)).getId()));
        assertTrue(SessionManager.getInstance().orderFormId != null);

        // The next product screen's bag badge counts the bag's lines.
        ProductDetailActivity next = Robolectric.buildActivity(ProductDetailActivity.class, detail.getIntent()).setup().get();
        // The new screen is built from the same intent and must show the badge. Its text must
        // equal the number of cart lines, for example "1" after a single add to an empty bag.
        assertEquals(View.VISIBLE, next.notificationContainer.getVisibility());
        assertEquals(String.valueOf(SessionManager.getInstance().cart.getItems().size()), next.notificationText.getText().toString());
    }

    @Test
    public void aColourPickedChoosesTheVariantThatGoesToTheBag() throws Exception {
        SessionManager.getInstance().orderFormId = null;
        ProductDetailActivity detail = detailOf("/hombre/ropa/pantalones", "3003");
        RecyclerView colours = detail.colorsModalRecycler;
        // The colour list is given a layout so its holders are bound and can be clicked.
        colours.measure(0, 0);
        colours.layout(0, 0, 1080, 200);
        // The product's own colours, the first one marked.
        assertEquals(2, colours.getAdapter().getItemCount());
        // Before any tap, selectedColor holds the first colour of the product.
        assertEquals("Beige", detail.selectedColor.getValue());

        // Clicking position 1, the second of the two colours, switches selectedColor before a size
        // is picked, so the bag button then acts on that colour.
        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Azul", detail.selectedColor.getValue());
        pickSize(detail, "32");
        detail.addToCartButton.performClick();
        // The blue chinos in 32 go to the bag, not the beige ones.
        waitFor(() -> SessionManager.getInstance().cart != null && SessionManager.getInstance().cart.getItems() != null
                && !SessionManager.getInstance().cart.getItems().isEmpty() && "300304".equals(((BagItem) SessionManager.getInstance().cart.getItems().get(SessionManager.getInstance().cart.getItems().size() - 1)).getId()));
    }

    @Test
    public void theReviewsListTheApprovedOnes() throws Exception {
        ProductDetailActivity detail = detailOf("/mujer/abrigos", "100");
        // Tapping the ratings count starts ReviewListActivity, and SearchJobsTest.next reads that
        // started intent from the detail.
        detail.ratingsCountText.performClick();
        Intent open = SearchJobsTest.next(detail, ReviewListActivity.class);
        ReviewListActivity reviews = Robolectric.buildActivity(ReviewListActivity.class, open).setup().get();
        // The list starts empty and fills when the reviews arrive, so its size is checked only
        // after it is non-empty: two reviews, with a rating text of 4.5.
        waitFor(() -> !reviews.reviews.isEmpty());
        assertEquals(2, reviews.reviews.size());
        assertEquals("4.5", reviews.ratingText.getText().toString());
    }

    @Test
    public void theSizeGuideShowsInTheWebView() throws Exception {
        ProductDetailActivity detail = detailOf("/mujer/abrigos", "100");
        // The guide is looked up from catalogEntries, which must already be loaded when the guide
        // row is tapped.
        assertTrue(detail.catalogEntries != null && !detail.catalogEntries.isEmpty());
        detail.sizeGuideLayout.performClick();
        waitFor(() -> detail.sizesWebView.getVisibility() == View.VISIBLE);
        // The shadow exposes the last loadDataWithBaseURL call, and its HTML must include a
        // measurement from the coat's guide.
        assertTrue(shadowOf(detail.sizesWebView).getLastLoadDataWithBaseURL().data.contains("92 cm"));
        assertEquals(View.GONE, detail.noGuideText.getVisibility());
        detail.closeGuideButton.performClick();
        // Closing the guide hides its whole panel, not just the web view.
        assertEquals(View.GONE, detail.sizeGuideConstraint.getVisibility());
    }

    @Test
    public void aProductWithATypeButNoCategoriesFindsItsGuideByTheType() throws Exception {
        ProductDetailActivity detail = detailOf("/mujer/abrigos", "100");
        // Reflection reaches the private fields types and categories of ProductModel.
        // setAccessible(true) is required before set, or it throws IllegalAccessException.
        java.lang.reflect.Field types = ProductModel.class.getDeclaredField("types");
        java.lang.reflect.Field categories = ProductModel.class.getDeclaredField("categories");
        types.setAccessible(true);
        categories.setAccessible(true);
        types.set(detail.product, java.util.Arrays.asList("Abrigos"));
        // With categories null and types set to a single "Abrigos" entry, the guide with "92 cm"
        // must still load, so the lookup has to work from the type alone.
        categories.set(detail.product, null);
        detail.sizeGuideLayout.performClick();
        waitFor(() -> detail.sizesWebView.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(detail.sizesWebView).getLastLoadDataWithBaseURL().data.contains("92 cm"));
    }

    @Test
    public void aProductWithoutGuideSaysSo() throws Exception {
        ProductDetailActivity detail = detailOf("/hombre/camisas", "300");
        detail.sizeGuideLayout.performClick();
        // For this shirt no guide matches. The no-guide text appears, and the web view is
        // INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, detail.noGuideText.getVisibility());
        assertEquals(View.INVISIBLE, detail.sizesWebView.getVisibility());
    }

    @Test
    public void shareSendsTheProductsNameAndPage() throws Exception {
        ProductDetailActivity detail = detailOf("/mujer/abrigos", "100");
        detail.shareButton.performClick();
        // The share button starts a chooser intent, whose EXTRA_INTENT carries the actual send
        // intent.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the product name, a newline, then the product page path.
        assertEquals("Abrigo de lana\n/abrigo-lana-negro/p", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theGalleryShowsTheProductsPictures() throws Exception {
        ProductDetailActivity detail = detailOf("/mujer/ropa/vestidos", "2001");
        RecyclerView gallery = detail.galleryRecycler;
        gallery.measure(0, 0);
        // A 1080 by 1080 layout gives the gallery room to bind the first picture's holder.
        gallery.layout(0, 0, 1080, 1080);
        gallery.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The gallery is started for a result, so it is read with getNextStartedActivityForResult
        // rather than getNextStartedActivity.
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(com.cyvabex.app.Products.ProductGalleryActivity.class.getName(), open.intent.getComponent().getClassName());
        com.cyvabex.app.Products.ProductGalleryActivity pictures =
                Robolectric.buildActivity(com.cyvabex.app.Products.ProductGalleryActivity.class, open.intent).setup().get();
        waitFor(() -> !pictures.mediaItems.isEmpty());
        // The swatch is not a picture of the product.
        assertEquals(1, pictures.mediaItems.size());
        assertEquals("frente", ((unnamed.ProductImage) pictures.mediaItems.get(0)).getLabel());
        // The adapter shows exactly the one media item, so the swatch is left out of the list as
        // well as the data.
        assertEquals(1, pictures.recyclerView.getAdapter().getItemCount());
    }

    /** The store finder of the detail, opened by its button, once the states are in. */
    static FindStoreFragment finderOf(ProductDetailActivity detail) throws Exception {
        detail.storeAvailabilityButton.performClick();
        // Idling the main looper runs the pending fragment transaction, so findFragmentByTag can
        // find the finder right after the click.
        shadowOf(Looper.getMainLooper()).idle();
        FindStoreFragment finder = (FindStoreFragment) detail.getSupportFragmentManager().findFragmentByTag("FindStoreFragment");
        // The finder is returned once storeItems, the first list it shows, has rows.
        waitFor(() -> !finder.storeItems.isEmpty());
        return finder;
    }

    /** Taps the state of that name in the finder; its stores' list, once they are in. */
    static RecyclerView storesOf(FindStoreFragment finder, String state) throws Exception {
        RecyclerView states = finder.storeListView;
        states.measure(0, 0);
        // A 1920-pixel height lays out enough rows for their holders to be bound.
        states.layout(0, 0, 1080, 1920);
        for (int i = 0; i < finder.storeItems.size(); i++) {
            // Each row of storeItems whose name equals the given state is clicked; only rows laid
            // out within that height have a holder.
            if (finder.storeItems.get(i).getName().equals(state)) {
                states.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // The click loads stateItems, which stateListView shows. That list is laid out the same
        // way, so callers can fetch its holders.
        waitFor(() -> !finder.stateItems.isEmpty());
        RecyclerView stores = finder.stateListView;
        stores.measure(0, 0);
        stores.layout(0, 0, 1080, 1920);
        return stores;
    }

    @Test
    public void nearMeMeasuresTheStoresFromTheDevice() throws Exception {
        // The device stands at the Polanco store.
        Location here = deviceAt(19.4326, -99.1942);
        // The finder is opened after deviceAt has set the device's place, so the location the
        // finder reads is the one set here.
        FindStoreFragment finder = finderOf(detailOf("/mujer/abrigos", "100"));

        // The current-location button asks for the device location.
        finder.binding.btnCurrentLocation.performClick();
        // The device's place is in before a state is picked (it opens the states' panel afresh).
        waitFor(() -> finder.currentLocation != null && finder.currentLocation.getLatitude() == here.getLatitude());
        // Idling the looper once the location is in lets the panel with the states open, which
        // clStores then shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, finder.binding.clStores.getVisibility());
        RecyclerView stores = storesOf(finder, "Ciudad de México");
        // Measured from the device (from the default point Polanco would be some 8 km off).
        int polanco = 0;
        // Iterates over stateItems but reads the bound holders of the laid-out store list at the
        // same positions.
        for (int i = 0; i < finder.stateItems.size(); i++) {
            FilterChipAdapter.ChipHolder row = (FilterChipAdapter.ChipHolder) stores.findViewHolderForAdapterPosition(i);
            if (row.title.getText().toString().equals("TIENDA POLANCO")) {
                assertEquals("0 km", row.detail.getText().toString());
                polanco++;
            }
        }
        assertEquals(1, polanco);
    }

    @Test
    public void theStockInAStoreIsShownAndTheStoreOpensInMaps() throws Exception {
        ProductDetailActivity detail = detailOf("/mujer/abrigos", "100");
        FindStoreFragment finder = finderOf(detail);
        RecyclerView stores = storesOf(finder, "Ciudad de México");
        // Position 0 is expected to be the nearest store of the state, here TIENDA CENTRO.
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The stock number becomes visible only once the store's reply is in, and then it must
        // show 4 for the size.
        waitFor(() -> finder.binding.productStockNumber.getVisibility() == View.VISIBLE);
        // The nearest store of the state, and how many of the size it holds.
        assertEquals("TIENDA CENTRO", finder.binding.nameStore.getText().toString());
        assertEquals("4", finder.binding.productStockNumber.getText().toString());

        // The directions button starts an ACTION_VIEW intent whose data uses the geo scheme.
        finder.binding.btnComollegar.performClick();
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("geo", maps.getData().getScheme());
    }

    /** The wishlist the store keeps for that account. */
    static unnamed.ProductEvent storedWishlist(String documentId) {
        // Asks the service directly for the account's wish list, apart from the screen, so tests
        // compare what the server keeps with what the screen shows. execute() runs the call
        // synchronously on a cloned Call, and an IOException becomes an AssertionError that fails
        // the test.
        SessionManager session = SessionManager.getInstance();
        try {
            return unnamed.AppConfig.getInstance().service.getWishlistByDocumentId(session.apiKey, session.token,
                    "cyvabex", new unnamed.WishlistRequest(documentId)).clone().execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theHeartPutsTheProductOnTheWishlistAndTakesItOff() throws Exception {
        // The account is parsed from JSON shaped like a login reply, with only id and email set.
        unnamed.UserSession ana = unnamed.GsonProvider.getGson().fromJson(
                "{\"id\":\"acc-1\",\"email\":\"ana.lopez@example.com\"}", unnamed.UserSession.class);
        // A dress found by the search, as most of the catalogue is.
        ProductDetailActivity detail = detailOf("/mujer/ropa/vestidos", "2002", ana);
        SessionManager session = SessionManager.getInstance();
        // session.wishlist is set once the wish list reply is in, and the heart's state is read
        // from it.
        waitFor(() -> session.wishlist != null);
        // The user taps once the screen's loads are in (a wish-list reload still on its way would bring back the list before the tap).
        waitForReplies();
        // Counting before the first tap makes the later checks relative: one more item after
        // adding, the same count after removing.
        int before = storedWishlist("acc-1").getItems().size();
        assertTrue(!detail.favoriteButton.isSelected());

        detail.favoriteButton.performClick();
        // The selected state flips at once on click, before any reply arrives.
        assertTrue(detail.favoriteButton.isSelected());
        // The store's reply updates the session's wish list, which the next click reads.
        waitFor(() -> storedWishlist("acc-1").isFavorite("2002") && session.wishlist.isFavorite("2002"));
        // Exactly one item was added to the store's list, not a duplicate.
        assertEquals(before + 1, storedWishlist("acc-1").getItems().size());

        detail.favoriteButton.performClick();
        // The second click clears the heart at once, and the store's list then drops the item.
        assertTrue(!detail.favoriteButton.isSelected());
        waitFor(() -> !storedWishlist("acc-1").isFavorite("2002"));
        assertEquals(before, storedWishlist("acc-1").getItems().size());
    }

    @Test
    public void aGiftCardAsksForItsRecipient() throws Exception {
        // Clearing both order form and cart gives an empty bag, so the gift card line sits at
        // index 0 and the final count is exactly 1.
        SessionManager.getInstance().orderFormId = null;
        SessionManager.getInstance().cart = null;
        ProductDetailActivity detail = detailOf("/regalos", "9001");
        // The gift card's amounts are picked like sizes, through the same list.
        pickSize(detail, "500");
        detail.addToCartButton.performClick();
        // Adding a gift card opens a dialog instead of adding at once; giftDialog stays null until
        // then.
        waitFor(() -> detail.giftDialog != null && detail.giftDialog.isShowing());
        unnamed.GiftCardDialogBinding form = detail.giftDialogBinding;

        // Neither box checked, then "yes" without a recipient: the dialog stays and says what is missing.
        form.continueButton.performClick();
        assertEquals(View.VISIBLE, form.forceSelectText.getVisibility());
        form.yesCheckBox.setChecked(true);
        form.continueButton.performClick();
        // With "yes" checked and no name given, the name field carries an error and the dialog
        // stays open.
        assertTrue(form.nameInput.getError() != null);
        assertTrue(detail.giftDialog.isShowing());

        form.nameInput.setText("Luis");
        form.aliasInput.setText("Ana");
        form.emailInput.setText("luis@example.com");
        form.confirmEmailInput.setText("luis@example.com");
        form.messageInput.setText("Feliz cumpleaños");
        form.dateInput.setText("24/12/2026");
        // With every field filled and both email entries equal, continue closes the dialog and the
        // line is added to the bag.
        form.continueButton.performClick();
        assertTrue(!detail.giftDialog.isShowing());
        waitFor(() -> SessionManager.getInstance().cart != null && SessionManager.getInstance().cart.getItems() != null
                && !SessionManager.getInstance().cart.getItems().isEmpty());
        BagItem line = (BagItem) SessionManager.getInstance().cart.getItems().get(0);
        assertEquals("900101", line.getId());
        // The recipient name typed in the form travels as the first attachment of that bag line.
        assertEquals("Luis", line.getAttachments().get(0).getContent().getRecipientName());

        // Nothing else joins a bag with a gift card: a coat is refused.
        ProductDetailActivity coat = detailOf("/mujer/abrigos", "100");
        pickSize(coat, "M");
        coat.addToCartButton.performClick();
        // The refusal is a toast with dont_buy_giftcard. waitForReplies lets any request settle,
        // so a count of one line shows that nothing was added.
        assertEquals(coat.getString(R.string.dont_buy_giftcard), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitForReplies();
        assertEquals(1, SessionManager.getInstance().cart.getItems().size());
    }
}
