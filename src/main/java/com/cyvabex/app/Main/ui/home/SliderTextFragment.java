/*
 * Fragment that cycles through text slides with coloured backgrounds and dot indicators.
 * onCreateView binds its views by hand and gives up when one is missing. It then gets the shared
 * BannerLoader and has it load the banner, whose result a BannerObserver receives. showSlide draws
 * one slide and records its index. startAutoSlide posts a TaskRunnable on handler after that
 * slide's duration, and onDestroyView removes the pending runnable. slides must be filled before
 * either method is called.
 */
package com.cyvabex.app.Main.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.ck.R;

import java.util.List;

import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.viewbinding.ViewBindings;
import unnamed.BannerLoader;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ThrowHelper;
import unnamed.SliderTextBinding;
import unnamed.TaskRunnable;
import unnamed.BannerObserver;
import unnamed.ClickHandler;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import unnamed.xd;
import kotlin.reflect.KClass;
import unnamed.BannerItem;

public class SliderTextFragment extends Fragment {

    public BannerLoader viewModel;

    public String bannerId;
    public Context context;
    public SliderTextBinding binding;
    /**
     * Only this Handler instance can remove the runnable posted on it, so posting and removal must
     * both go through it.
     */
    public final Handler handler = new Handler();
    public TaskRunnable autoSlideRunnable;
    public List slides;
    /**
     * Index of the slide last drawn. startAutoSlide reads its duration to time the next step.
     */
    public int currentIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bannerId = getArguments().getString("homebanner_id");
        }

        // Kept for the colour lookups in showSlide. It is null if the fragment is not attached at
        // this point.
        this.context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider_text, container, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.clData;
        ConstraintLayout dataLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clData);
        if (dataLayout != null) {
            missingId = R.id.clTop;
            ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clTop);
            if (topLayout != null) {
                missingId = R.id.indicators;
                LinearLayout indicators = (LinearLayout) ViewBindings.findChildViewById(view, R.id.indicators);
                if (indicators != null) {
                    missingId = R.id.lldata;
                    // lldata is required to exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.lldata) != null) {
                        missingId = R.id.text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                        if (textView != null) {
                            binding = new SliderTextBinding(rootLayout, dataLayout, topLayout, indicators, textView, 9);

                            if (getActivity() != null) {
                                FragmentActivity fragmentActivity = getActivity();
                                ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
                                Factory defaultViewModelProviderFactory = fragmentActivity.getDefaultViewModelProviderFactory();
                                CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(fragmentActivity);
                                ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras);
                                KClass modelClass = Reflection.getOrCreateKotlinClass(BannerLoader.class);
                                String qualifiedName = modelClass.getQualifiedName();
                                if (qualifiedName == null) {
                                    xd.h("Local and anonymous classes can not be ViewModels");
                                    return null;
                                }
                                viewModel = (BannerLoader) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

                                // A null or empty banner id leaves the slider empty, since nothing
                                // is loaded.
                                if (bannerId != null && !bannerId.isEmpty()) {
                                    viewModel.loadBanner(bannerId).observe(getViewLifecycleOwner(), new BannerObserver(15, this));
                                }
                            }

                            // binding.root is the inflated view itself, so this returns the same
                            // view that was inflated.
                            return (ConstraintLayout) binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent. It reports the resource name of missingId
        // and returns no view.
        ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes a pending auto-advance so it cannot run against a destroyed view.
        handler.removeCallbacks(autoSlideRunnable);
    }

    public final void showSlide(int index) {

        // Empty or missing slides leave the current display unchanged. A non-empty list still
        // needs index to be within range.
        if (slides == null || slides.isEmpty()) return;

        BannerItem slide = (BannerItem) slides.get(index);

        ((TextView) binding.label).setText(Html.fromHtml(slide.getText(), 0));

        String bgRaw = slide.getBackgroundColor();
        // A colour without a leading hash gets one, so "FF0000" becomes "#FF0000". A null colour
        // becomes "#000000".
        String bg = (bgRaw != null && !bgRaw.startsWith("#")) ? "#" + bgRaw : (bgRaw != null ? bgRaw : "#000000");

        String txtRaw = slide.getTextColor();
        String txt = (txtRaw != null && !txtRaw.startsWith("#")) ? "#" + txtRaw : (txtRaw != null ? txtRaw : "#000000");

        // A string that parseColor rejects, such as "#XYZ", falls back to a black background.
        try {
            ((ConstraintLayout) binding.header).setBackgroundColor(Color.parseColor(bg));
        } catch (Exception e) {
            ((ConstraintLayout) binding.header).setBackgroundColor(Color.BLACK);
        }

        // An unparsable text colour falls back to white, but a null one was already mapped to
        // black above.
        try {
            ((TextView) binding.label).setTextColor(Color.parseColor(txt));
        } catch (Exception e) {
            ((TextView) binding.label).setTextColor(Color.WHITE);
        }

        // Each child of the indicator row is one dot. Only the dot at index turns white, so with
        // fewer dots than slides, later slides light none.
        for (int i = 0; i < ((LinearLayout) binding.indicators).getChildCount(); i++) {
            View dot = ((LinearLayout) binding.indicators).getChildAt(i);
            if (i == index) {
                dot.setBackgroundColor(context.getColor(R.color.white));
            } else {
                dot.setBackgroundColor(context.getColor(R.color.transparent));
            }
        }

        ((ConstraintLayout) binding.header).setOnClickListener(new ClickHandler(19, this, slide));

        // Updated last, after the slide has been fully drawn.
        currentIndex = index;
    }

    public final void startAutoSlide() {
        // Each call replaces the field, so only the most recent runnable can be removed in
        // onDestroyView.
        autoSlideRunnable = new TaskRunnable(27, this);

        // getDuration is in seconds, so a duration of 5 gives a 5000 ms delay. A duration of 0
        // posts the runnable at once.
        long delay = ((BannerItem) slides.get(currentIndex)).getDuration() * 1000;
        handler.postDelayed(autoSlideRunnable, delay);
    }
}
