package com.cyvabex.app.Main.ui.comprar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.Category;
import unnamed.CategoryClickListener;
import unnamed.CategoryListener;
import unnamed.CategoryViewModel;
import unnamed.FragmentHolder;
import unnamed.GsonProvider;
import unnamed.PathUtils;
import unnamed.SessionManager;

public class SubcategoryComprarFragment extends Fragment implements CategoryListener {

    public Button actionButton;
    public CategoryViewModel viewModel;
    public RecyclerView subcategoryList;
    public ShapeableImageView categoryImage;
    public TextView categoryLabel;
    public ImageView backImage;
    public NavigationActivity navigation;

    /**
     * Parsed from the "CATEGORY" argument in onCreate. onViewCreated reads it directly, so the
     * fragment must be created with arguments.
     */
    public Category category;

    /**
     * Parsed from "CATEGORYMASTER"; its title labels the action button and starts every path and
     * tracking call.
     */
    public Category masterCategory;

    public SubcategoryComprarFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String categoryJson = getArguments().getString("CATEGORY");
            // Gson returns null for a null JSON string, so a missing key leaves the field null.
            category = GsonProvider.getGson().fromJson(categoryJson, Category.class);

            String categoryJsonMaster = getArguments().getString("CATEGORYMASTER");
            masterCategory = GsonProvider.getGson().fromJson(categoryJsonMaster, Category.class);

            boolean isClickable = getArguments().getBoolean("isClickable", false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_subcategory_comprar, container, false);

        categoryImage = root.findViewById(R.id.image);
        actionButton = root.findViewById(R.id.button);
        backImage = root.findViewById(R.id.ivBeforeCategory);
        categoryLabel = root.findViewById(R.id.tvBeforeCategory);
        subcategoryList = root.findViewById(R.id.list);

        Context cx = requireContext();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity-scoped, so it is the same instance the other comprar fragments use.
        viewModel = new ViewModelProvider(getActivity()).get(CategoryViewModel.class);

        navigation = ((NavigationActivity) getActivity());

        // One listener class serves the back image, the label and the action button; the second
        // argument, 0, 1 or 2, tells them apart.
        backImage.setOnClickListener(new CategoryClickListener(this, 0));
        categoryLabel.setOnClickListener(new CategoryClickListener(this, 1));

        actionButton.setText("COMPRAR " + masterCategory.getTitle());
        categoryLabel.setText(category.getTitle());
        actionButton.setOnClickListener(new CategoryClickListener(this, 2));

        try {
            // Only the first image is loaded. A missing or empty image list throws, and the
            // exception is printed, leaving the view without a loaded image.
            Glide.with(getContext()).load(category.getImages().get(0).getUrl()).centerCrop().placeholder(R.color.white).into(categoryImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getContext();
        // The children of the shown category become the list items, and taps come back to
        // onListItemClick.
        FragmentHolder subcategoryAdapter = new FragmentHolder();
        subcategoryAdapter.items = category.getChildren();
        subcategoryAdapter.target = this;
        subcategoryList.setAdapter(subcategoryAdapter);

        if(SessionManager.getInstance().pendingSearch != null){
            for (Category cat : category.getChildren()) {
                if(cat.getTitle().equalsIgnoreCase("VER TODO")){
                    onListItemClick(cat);
                }
            }

            SessionManager.getInstance().pendingSearch = null;
        }

        if (category != null && category.getTitle() != null && !category.getTitle().isEmpty()) {
            String catOne = masterCategory.getTitle();
            String catTwo = category.getTitle();

            // The master title fills content_group and content_id, and the category title fills
            // content_name and content_type.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BaseActivity.dialogHelper.context);
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString("content_group", catOne);
            firebaseBundle.putString("content_name", catTwo);
            firebaseBundle.putString("content_type", catTwo);
            firebaseBundle.putString("content_id", catOne);
            firebaseAnalytics.logEvent("view_content", firebaseBundle);
        }

    }

    /**
     * Worked example: master "Mujer", category "Ropa" and child "Vestidos" give
     * PathUtils.format("mujer") + "/" + PathUtils.format("ropa") + "/Vestidos"; the child title is
     * used as it is. If building the bundle or tracking throws, the exception is printed and
     * navigation still happens with whatever was set.
     */
    @Override
    public void onListItemClick(Category cat) {
        Bundle bundle = new Bundle();

        try {

            bundle.putString("other_text", cat.getOtherText());
            bundle.putString("path_title", PathUtils.format(masterCategory.getTitle().toLowerCase()) + "/" + PathUtils.format(category.getTitle().toLowerCase()) + "/" + cat.getTitle());

            String masterTitle = masterCategory.getTitle();
            String categoryName = category.getTitle();
            String subcategory = cat.getTitle();

            // The category name is passed in both the first and third positions, and the master
            // title last.
            BaseActivity.dialogHelper.trackSelectContent(categoryName, subcategory, categoryName, masterTitle);
            BaseActivity.dialogHelper.trackScndMenu(masterTitle, categoryName, subcategory);

        } catch (Exception e) {
            e.printStackTrace();
        }

        navigation.navController.navigate(R.id.action_subcategoryComprarFragment_to_searchResultFragment, bundle, null);

    }
}
