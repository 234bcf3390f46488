/*
 * Robolectric tests that drive the signed-in shell through its shop and search tabs, using the
 * store's replies. The shell() helpers save a session, build NavigationActivity and idle the main
 * looper, so each test starts from settled fragments. From there the tests tap, navigate or scan
 * their way to SearchResultFragment and the filter and sort screens. The assertions read the
 * fragments' own fields: lists, adapters, request URLs and count texts. Loads finish
 * asynchronously, so each check comes after a waitFor on the data it reads.
 */
package com.cyvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.comprar.ComprarFragment;
import com.cyvabex.app.Main.ui.comprar.ComprarHeaderFragment;
import com.cyvabex.app.Main.ui.search.BarCodeActivity;
import com.cyvabex.app.Main.ui.search.SearchFilterActivity;
import com.cyvabex.app.Main.ui.search.SearchFragment;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.app.Main.ui.search.SortByDialogFragment;
import com.cyvabex.app.Main.ui.search.FilterFragment;
import com.cyvabex.ck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.SessionManager;
import unnamed.UserSession;

/** The shop and search tabs: categories lead to their products, a search finds them, results filter and sort. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends AppTest {

    /**
     * The activity of a shell started for a default, empty UserSession.
     */
    static NavigationActivity signedIn() {
        return shell().get();
    }

    static org.robolectric.android.controller.ActivityController<NavigationActivity> shell() {
        // A bare UserSession is enough for the shell to treat the user as signed in.
        return shell(new UserSession());
    }

    /** The shell for this signed-in user (with the fields the login reply gives). */
    static org.robolectric.android.controller.ActivityController<NavigationActivity> shell(UserSession user) {
        Context context = RuntimeEnvironment.getApplication();
        // The user is written both to saved storage under "userObject" and to the in-memory
        // manager, so either place the app reads the session from holds the same user.
        SessionManager.save(context, user, "userObject");
        SessionManager.getInstance(context).user = user;
        // setup() takes the activity through create, start and resume, so its first tab is already
        // being built when this returns.
        org.robolectric.android.controller.ActivityController<NavigationActivity> shell = Robolectric.buildActivity(NavigationActivity.class).setup();
        // The home tab builds its banner column first (its fragments go into that column).
        try {
            // waitFor declares InterruptedException, which this helper has no throws clause for,
            // so it is rethrown unchecked.
            waitFor(() -> shell.get().getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment") != null);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Runs what is still queued on the main looper, such as pending fragment transactions,
        // before a test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shell;
    }

    /** The next screen the activity started of that class (screens it started before are passed over). */
    static Intent next(Activity from, Class<?> screen) {
        // Each getNextStartedActivity call removes one intent from the recorded queue, so intents
        // of other classes are used up here. A later next() only sees what was started after the
        // match; when the queue runs out the loop sees null and fails.
        for (Intent started = shadowOf(from).getNextStartedActivity(); started != null; started = shadowOf(from).getNextStartedActivity()) {
            // Intents with no explicit component are skipped rather than compared.
            if (started.getComponent() != null && started.getComponent().getClassName().equals(screen.getName())) {
                return started;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** Taps the row at that position of a list, as the user would. */
    static void tap(RecyclerView list, int position) {
        // Measuring with 0 specs (UNSPECIFIED) and laying the list out on a 1080x1920 area makes
        // the adapter bind view holders for the visible rows. Without a layout
        // findViewHolderForAdapterPosition returns null, and the click below fails with a
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Shop tab, a category, then a subcategory, then the paged products of that path.
     */
    @Test
    public void aCategoryLeadsToItsProducts() throws Exception {
        NavigationActivity nav = signedIn();
        // Selecting the bottom-navigation item swaps the nav host to the shop tab, which then
        // loads its categories.
        nav.bottomNavigationView.setSelectedItemId(R.id.navigation_comprar);
        ComprarFragment comprar = (ComprarFragment) shown(nav);
        // The store lists four top categories; waiting on the exact count keeps a half-filled
        // adapter from being tapped.
        waitFor(() -> comprar.adapter.getItemCount() == 4);

        tap(comprar.categoryList, 0);
        ComprarHeaderFragment header = (ComprarHeaderFragment) shown(nav);
        assertEquals("Mujer", header.titleView.getText().toString());
        // The first category ("Mujer") has three subcategories in its header screen.
        assertEquals(3, header.adapter.getItemCount());

        tap(header.recyclerView, 0);
        SearchResultFragment results = (SearchResultFragment) shown(nav);
        waitFor(() -> !results.productList.isEmpty());
        // The subcategory's path reaches the results in lower case, as "/mujer/ropa".
        assertEquals("/mujer/ropa", results.otherText);
        // The first page (rows 0-9) of more: the count says so, and the rest comes page by page.
        int total = Integer.parseInt(results.totalResults);
        // The count text is "<loaded> de <total>"; for example, 10 rows loaded of a total of 23
        // reads "10 de 23".
        assertEquals(results.productList.size() + " de " + total, results.itemCountText.getText().toString());
        assertTrue(total > results.productList.size());
        // Scrolling to the end of the list asks for the next page.
        for (int i = 0; i < 10 && results.hasMoreResults(); i++) {
            // Scrolling far past the end brings the last row into view, which is what makes the
            // screen ask for the next page.
            results.listRecycler.scrollBy(0, 100000);
            // Moves the looper's clock on by 300 ms so delayed scroll callbacks run before the
            // load is awaited. The loop tries at most ten pages and stops once hasMoreResults() is
            // false.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            waitFor(() -> !results.loading);
        }
        int n = results.productList.size();
        // More than ten rows proves at least one page beyond the first came in.
        assertTrue(n > 10);
        // With every page loaded, the loaded count equals the total, so the text reads "n de n".
        assertEquals(n + " de " + n, results.itemCountText.getText().toString());
        for (Object each : results.productList) {
            // Each product carries the path in its categories in capitalised form, with a trailing
            // slash.
            assertTrue(((unnamed.ProductModel) each).getCategories().contains("/Mujer/Ropa/"));
        }
    }

    /**
     * Typing in the search tab gives suggestions, and the search icon lists matching products.
     */
    @Test
    public void typedTextIsSuggestedAndFound() throws Exception {
        NavigationActivity nav = signedIn();
        nav.bottomNavigationView.setSelectedItemId(R.id.navigation_dashboard);
        SearchFragment search = (SearchFragment) shown(nav);
        // The tab's category headers and popular products come from the store.
        waitFor(() -> !search.headerCategories.isEmpty() && !search.popularProducts.isEmpty());
        assertEquals("Mujer", ((unnamed.Category) search.headerCategories.get(0)).getTitle());

        // Setting the text goes through the input's text listeners, which is what asks for
        // suggestions.
        search.searchInput.setText("vestido");
        waitFor(() -> !search.autoCompleteSuggestions.isEmpty());
        assertTrue(search.autoCompleteSuggestions.contains("Vestido floral midi"));

        search.searchIcon.performClick();
        SearchResultFragment results = (SearchResultFragment) shown(nav);
        waitFor(() -> !results.productList.isEmpty());
        // The typed term reaches the request as the ft parameter in upper case, so "vestido"
        // becomes "ft=VESTIDO".
        assertTrue(results.requestUrl.contains("ft=VESTIDO"));
        for (Object each : results.productList) {
            // Names are lower-cased before the check, so "Vestido floral midi" matches "vestido".
            assertTrue(((unnamed.ProductModel) each).getProductName().toLowerCase().contains("vestido"));
        }
    }

    @Test
    public void anEmptySearchIsRefused() {
        // With the input left empty, the search icon shows a toast and does not navigate.
        NavigationActivity nav = signedIn();
        nav.bottomNavigationView.setSelectedItemId(R.id.navigation_dashboard);
        SearchFragment search = (SearchFragment) shown(nav);
        search.searchIcon.performClick();
        // The toast's view is read as a TextView to get the message shown.
        assertEquals("Escribe el producto que buscas", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The nav host still shows the search tab.
        assertTrue(shown(nav) instanceof SearchFragment);
    }

    /** The results of a category, as the shop tab opens them. */
    static SearchResultFragment resultsOf(NavigationActivity nav, String category) throws Exception {
        // Opens the results for a category path directly through the home-to-results action, as
        // the shop tab does with its "other_text" argument, without tapping through the
        // categories.
        android.os.Bundle args = new android.os.Bundle();
        args.putString("other_text", category);
        nav.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, args, null);
        SearchResultFragment results = (SearchResultFragment) shown(nav);
        // Returns only after the first page of products is in.
        waitFor(() -> !results.productList.isEmpty());
        return results;
    }

    /**
     * Filters results by a colour facet, then sorts them by ascending price.
     */
    @Test
    public void resultsAreFilteredAndSorted() throws Exception {
        NavigationActivity nav = signedIn();
        SearchResultFragment results = resultsOf(nav, "/mujer/ropa");

        // The filter screen gets the search, shows the store's facets; a colour is chosen.
        results.filtersButton.performClick();
        // The filter screen receives the current request URL as its "search" extra, so it can ask
        // the store for that search's facets.
        Intent open = next(nav, SearchFilterActivity.class);
        assertEquals(results.requestUrl, open.getStringExtra("search"));
        // Robolectric records the start but does not launch it, so the filter activity is built
        // here from the same intent.
        SearchFilterActivity filters = Robolectric.buildActivity(SearchFilterActivity.class, open).setup().get();
        // The facet groups arrive asynchronously in the view model's LiveData.
        waitFor(() -> filters.viewModel.filterGroups.getValue() != null);
        // The panel is the primary navigation fragment inside the child manager of
        // filter_host_fragment.
        FilterFragment panel = (FilterFragment) filters.getSupportFragmentManager().findFragmentById(R.id.filter_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        unnamed.FilterGroup colours = null;
        for (unnamed.FilterGroup group : (java.util.List<unnamed.FilterGroup>) filters.viewModel.filterGroups.getValue()) {
            // Titles are trimmed before comparing; if several groups were titled "Color", the last
            // one would be kept.
            if (group.title.trim().equals("Color")) {
                colours = group;
            }
        }
        panel.openGroup(colours);
        android.widget.LinearLayout values = filters.filterPanel.findViewById(R.id.filter_values);
        // The first value's text is read before the click, so the products can be checked against
        // that colour later.
        String colour = ((TextView) values.getChildAt(0)).getText().toString();
        values.getChildAt(0).performClick();
        // Exactly one filter item is chosen after a single value is tapped.
        assertEquals(1, filters.filterItems.size());
        // This button applies the filters and finishes the filter screen.
        filters.editBagButton.performClick();
        assertTrue(filters.isFinishing());

        // Back on the results, only products of that colour are listed.
        // The shell resumes the results when the filter screen closes.
        results.onResume();
        // The reload after resume carries a specificationFilter_ parameter; waiting for it keeps
        // the unfiltered list from being checked.
        waitFor(() -> results.requestUrl.contains("specificationFilter_") && !results.productList.isEmpty());
        for (Object each : results.productList) {
            boolean has = false;
            for (Object item : ((unnamed.ProductModel) each).getItems()) {
                // A product passes if any of its items lists the colour. String.valueOf also copes
                // with a null colour list, giving "null".
                has |= String.valueOf(((unnamed.BagItem) item).getColors()).contains(colour);
            }
            assertTrue(has);
        }

        // Sort: lowest price first.
        results.orderLayout.performClick();
        // Runs the queued transaction that shows the sort dialog, which is added under the tag
        // "sort" to the results' parent manager.
        shadowOf(Looper.getMainLooper()).idle();
        SortByDialogFragment sort = (SortByDialogFragment) results.getParentFragmentManager().findFragmentByTag("sort");
        RecyclerView options = (RecyclerView) sort.binding.secondView;
        // Position 5 of the options is the lowest-price order, as the "Precio más bajo" label
        // checked below shows.
        tap(options, 5);
        sort.getView().findViewById(R.id.btn_show_results).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Precio más bajo", results.orderText.getText().toString());
        // The sort starts a new load, so the list is read only when loading is over.
        waitFor(() -> !results.productList.isEmpty() && !results.loading);
        // The sort parameter ends the request URL.
        assertTrue(results.requestUrl.endsWith("O=OrderByPriceASC"));
        double last = 0;
        for (Object each : results.productList) {
            // Each product's price is the offer of the first seller of its first item.
            double price = unnamed.Seller.class.cast(((unnamed.BagItem) ((unnamed.ProductModel) each).getItems().get(0)).getSellers().get(0)).getOffer().getPrice().doubleValue();
            // Prices must never drop from one row to the next; last starts at 0, so any negative
            // price would also fail.
            assertTrue(price >= last);
            last = price;
        }
    }

    /**
     * Removing one filter chip leaves a set of filters that matches nothing, and the empty layout
     * shows.
     */
    @Test
    public void removingAFilterChipThatLeavesNothingEmptiesTheResults() throws Exception {
        NavigationActivity nav = signedIn();
        SearchResultFragment results = resultsOf(nav, "/mujer/ropa");
        // The category's first load is answered here, so it cannot land after the filtered one and
        // overwrite it.
        waitForReplies();
        // Black or white, size G: the black dress alone. Without the black chip, nothing.
        java.util.List filters = com.cyvabex.app.Base.BaseActivity.analytics.selectedFilters;
        filters.add(new unnamed.FilterValue("Negro", "specificationFilter_color", "Negro"));
        filters.add(new unnamed.FilterValue("Blanco", "specificationFilter_color", "Blanco"));
        filters.add(new unnamed.FilterValue("G", "specificationFilter_talla", "G"));
        // Resuming makes the screen rebuild its request from the selected filters and reload.
        results.onResume();
        waitFor(() -> results.productList.size() == 1);
        // The first chip is black's; tapping it removes that filter and reloads with white and
        // size G only.
        tap(results.filterRecycler, 0);
        waitForReplies();
        assertTrue(results.productList.isEmpty());
        // The empty-results layout is shown instead of an empty list.
        assertEquals(android.view.View.VISIBLE, results.emptyResultsLayout.getVisibility());
    }

    /**
     * A known barcode finds its single product; an unknown one clears the list and shows the
     * not-found text.
     */
    @Test
    public void aScannedCodeFindsItsProductAndAnUnknownOneNone() throws Exception {
        NavigationActivity nav = signedIn();
        SearchResultFragment results = resultsOf(nav, "/mujer");
        // The category's own load is in, so it can't land after the scanned code's.
        waitForReplies();
        // Code "7501000103" resolves to product "2001", and it is the only row.
        assertEquals("2001", ((unnamed.ProductModel) scan(nav, results, "7501000103").get(0)).getProductId());
        assertEquals(1, results.productList.size());

        // A code the store doesn't know: the old results go and the not-found text shows.
        assertTrue(scan(nav, results, "9990001112").isEmpty());
        // The unknown code shows the not-found text and hides the item count.
        assertEquals(android.view.View.VISIBLE, results.notStockBarCodeText.getVisibility());
        assertEquals(android.view.View.GONE, results.itemCountText.getVisibility());
    }

    /** Scans the code from the results' QR icon; the scanner's result comes back to the screen as the system delivers it. */
    private static java.util.List<?> scan(NavigationActivity nav, SearchResultFragment results, String code) throws Exception {
        // The QR icon starts BarCodeActivity for a result from the shell activity.
        results.qrIcon.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(nav).getNextStartedActivityForResult();
        assertEquals(BarCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        BarCodeActivity scanner = Robolectric.buildActivity(BarCodeActivity.class, scan.intent).setup().get();
        // Pressing scan with no code entered shows the prompt toast and does not finish the
        // scanner.
        scanner.scanButton.performClick();
        assertEquals("Escanea o escribe el código de barras", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        scanner.codeInput.setText(code);
        scanner.scanButton.performClick();
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent to the shell as the system would, which
        // routes them back to the results screen.
        shadowOf(nav).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The product load started by the code is answered before the list is returned.
        waitForReplies();
        return results.productList;
    }

    @Test
    public void theStoreLocatorOpens() throws Exception {
        NavigationActivity nav = signedIn();
        SearchResultFragment results = resultsOf(nav, "/mujer");
        // The stores button swaps the nav host to the store locator, which is checked by its
        // simple class name.
        results.getView().findViewById(R.id.button_stores).performClick();
        assertEquals("StoresFragment", shown(nav).getClass().getSimpleName());
    }
}
