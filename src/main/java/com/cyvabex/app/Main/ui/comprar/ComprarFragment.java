/*
 * Shows the top-level categories as a horizontal list that snaps to items, with arrow buttons that
 * scroll it. The categories are requested from the category tree at level "2"; success stores them
 * in the activity-scoped CategoryViewModel, and an observer reloads the adapter from it. Each time
 * the view is built, a screen view is tracked as logged or not logged. Any pending collection
 * search on SessionManager is consumed once: if its second path segment is one of four
 * collections, the matching global category opens the search results. Item taps come back through
 * openSearchResults, which also navigates to the search results.
 */
package com.cyvabex.app.Main.ui.comprar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.Category;
import unnamed.CategoryViewModel;
import unnamed.EcommerceTracker;
import unnamed.MenuEntry;
import unnamed.OptionArray;
import unnamed.OptionClickListener;
import unnamed.PathUtils;
import unnamed.ScrollArrowListener;
import unnamed.ScrollListener;
import unnamed.SearchState;
import unnamed.SessionManager;
import unnamed.StringUtil;
import unnamed.ToastHelper;
import unnamed.UserSession;
import unnamed.VtexStoreService;

import retrofit2.Response;

public class ComprarFragment extends Fragment implements ApiCallback, OptionClickListener {

    /**
     * Obtained from the activity, so this fragment, ComprarHeaderFragment and
     * SubcategoryComprarFragment share one instance and its categories, titles and items.
     */
    public CategoryViewModel viewModel;
    public RecyclerView categoryList;
    public OptionArray adapter;
    /**
     * Starts empty; the adapter's content is replaced through reload whenever the view model's
     * categories change.
     */
    public final ArrayList items = new ArrayList<>();
    public NavigationActivity navigation;
    public ImageButton btnLeft, btnRight;
    public EcommerceTracker tracker;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_comprar, container, false);
        var cx = root.getContext();

        // Activity scope keeps the loaded categories alive across recreation of this fragment's
        // view.
        viewModel = new ViewModelProvider(getActivity()).get(CategoryViewModel.class);
        tracker = new EcommerceTracker(requireContext());

        SearchState.isSearchForResults = false;

        // The cast throws if this fragment is hosted by any activity other than
        // NavigationActivity; navigation is used later for every move to the search results.
        navigation = ((NavigationActivity) getActivity());

        categoryList = root.findViewById(R.id.list);
        LinearLayoutManager layout = new LinearLayoutManager(cx, RecyclerView.HORIZONTAL, false);
        categoryList.setLayoutManager(layout);


        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(categoryList);

        adapter = new OptionArray(items, getActivity(), this);
        categoryList.setAdapter(adapter);

        btnLeft = root.findViewById(R.id.btn_left);
        btnRight = root.findViewById(R.id.btn_right);

        btnLeft.setVisibility(View.INVISIBLE);

        // The scroll listener and both arrow listeners share this layout manager; 0 and 1 tell the
        // left arrow from the right.
        categoryList.addOnScrollListener(new ScrollListener(this, layout));

        btnLeft.setOnClickListener(new ScrollArrowListener(this, layout, 0));

        btnRight.setOnClickListener(new ScrollArrowListener(this, layout, 1));


        // The view lifecycle owner stops updates once the view is destroyed. On recreation,
        // LiveData delivers the last stored list at once, so the list fills before the new request
        // answers.
        viewModel.categories.observe(getViewLifecycleOwner(), categories -> {
            adapter.reload(categories);
        });

        // The level argument is passed as text: Integer.valueOf(2).toString() yields "2".
        ApiCall<List<Category>> call = ((VtexStoreService) AppConfig.getInstance().service).getCategoryTree(SessionManager.getInstance().apiKey, SessionManager.getInstance().token, "vtex", Integer.valueOf(2).toString());
        getContext();
        // The reply arrives in success with the endpoint "getCategoryTreeByLevel", which is the
        // only endpoint that method handles.
        ApiCallUtil.enqueue(call, "mainAPI","getCategoryTreeByLevel", this);

        UserSession userSession = SessionManager.getInstance(getContext()).user;
        if (userSession != null) {
            tracker.trackScreenView(screenName, "logged");
        } else {
            tracker.trackScreenView(screenName, "not logged");
        }

        // Opens the search results of a pending collection search, then clears it
        if (SessionManager.getInstance().pendingSearch != null) {
            // Worked example: a pendingSearch of "/mujer/x" splits into ["", "mujer", "x"], so
            // collection becomes "mujer". A value with no slash, such as "mujer", gives one part
            // and leaves collection empty, so nothing opens.
            String collection = "";
            var searchParts = SessionManager.getInstance().pendingSearch.split("/");
            if (searchParts.length > 1){
                collection = searchParts[1].toLowerCase().trim();
            }
            // Only these four lowercase, trimmed values lead to navigation; any other collection
            // just clears the pending search.
            HashSet<String> searchSet = new HashSet<>(Arrays.asList("mujer","hombre","nino","nina"));
            if(searchSet.contains(collection))
            {
                // The unchecked cast assumes analytics.menu holds MenuEntry objects.
                List<MenuEntry> globalCategories = (List<MenuEntry>) BaseActivity.analytics.menu;
                for (MenuEntry item : globalCategories) {
                    String path = item.getUrl();

                    // Each path is split the same way as the pending search. Because of the break
                    // below, the first category whose second segment matches wins.
                    if (path != null && !path.isEmpty()){
                        String categoryName = "";
                        String[] partsPath = path.split("/");
                        if (partsPath.length > 1){
                            categoryName = partsPath[1].toLowerCase().trim();
                        }

                        if (categoryName.equals(collection)){

                            // Title has tabs removed and is trimmed. category_text is built by
                            // StringUtil.surround from the name, and path_title by
                            // PathUtils.format.
                            String title = "", otherText = "", pathTitle = "";

                            if (item.getQuery() != null) {
                                title = item.getQuery().replace("\t", "").trim();
                            }

                            otherText = StringUtil.surround("/", categoryName, "/");
                            pathTitle = PathUtils.format(categoryName);

                            try {

                                Bundle bundle = new Bundle();
                                // Key mapping differs from openSearchResults: here the title goes
                                // into "other_text", and listChild and categoryName are also set.
                                bundle.putString("product_text", "");
                                bundle.putString("category_text", otherText);
                                bundle.putString("other_text", title);
                                bundle.putString("path_title", pathTitle);
                                bundle.putBoolean("isByFindSKU", false);
                                bundle.putSerializable("listChild", null);
                                bundle.putString("categoryName", categoryName);

                                // Exceptions from navigation are swallowed; the loop still stops
                                // at the break.
                                navigation.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle, null);


                            } catch (Exception e) {
                            }

                            break;
                        }
                    }

                }
            }

            // Cleared whether or not a category matched, so a pending search is handled at most
            // once.
            SessionManager.getInstance().pendingSearch = null;
        }

        return root;
    }

    /**
     * Although declared after onCreateView, this instance field is initialized at construction, so
     * it is already set when the screen view is tracked.
     */
    public final String screenName = "news";

    /**
     * An empty category list leaves the previous view-model value untouched, so observers are not
     * notified and the list keeps its old content.
     */
    @Override
    public void success(String type, String endpoint, Object response) {
        Object rxResponse = ((Response) response).body();
        switch (endpoint) {
            case "getCategoryTreeByLevel":

                List<Category> categories = (List<Category>) rxResponse;

                if (!categories.isEmpty()) {
                    viewModel.categories.setValue(categories);
                }
                break;
        }
    }

    @Override
    public void error(String type, String endpoint, Object err, String logMessage) {
        // Callbacks can arrive after the fragment has detached; then nothing is shown and nothing
        // is tracked.
        if (getActivity() != null) {
            ToastHelper.make(R.style.mytoast_error, getActivity(),
                    "Ha ocurrido un error, por favor intente de nuevo más tarde").show();

            BaseActivity.dialogHelper.trackError(logMessage, "Comprar");
        }
    }

    /**
     * Failures show the same generic toast as errors but are not tracked.
     */
    @Override
    public void failure(String type, String endpoint, String logMessage) {
        if (getActivity() != null) {
            ToastHelper.make(R.style.mytoast_error, getActivity(),
                    "Ha ocurrido un error, por favor intente de nuevo más tarde").show();
        }
    }

    /**
     * Arguments shift keys: product_text goes to "category_text", category_text to "other_text"
     * and path_text to "path_title", while "product_text" is always empty. An empty path_text
     * first clears the shared title. A failure to navigate is ignored.
     */
    public void openSearchResults(String product_text, String category_text, String path_text) {
        if (path_text.isEmpty()) {
            viewModel.setTitle("");
        }
        try {

            Bundle bundle = new Bundle();
            bundle.putString("product_text", "");
            bundle.putString("category_text", product_text);
            bundle.putString("other_text", category_text);
            bundle.putString("path_title", path_text);
            bundle.putBoolean("isByFindSKU", false);

            navigation.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle, null);

        } catch (Exception e) {
            e.getMessage();
        }
    }

}
