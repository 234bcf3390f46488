/*
 * Fragment for a video banner with buttons. onCreate reads the banner id. onCreateView inflates a
 * layout holding a VideoView and a YouTubePlayerView and checks that both exist. It wraps them
 * with the root in a VideoBannerBinding, gets the BannerLoader shared through the host activity,
 * and loads the banner. A ResponseHandler built with this fragment receives the result, so that
 * handler can reach the views through binding.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.cyvabex.ck.R;

import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.viewbinding.ViewBindings;
import unnamed.BannerLoader;
import unnamed.VideoBannerBinding;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ThrowHelper;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import unnamed.xd;
import unnamed.ResponseHandler;
import kotlin.reflect.KClass;

public class VideoWithButtonsBannerFragment extends Fragment {

    public String bannerId;

    public String videoUrl;

    public BannerLoader viewModel;

    /**
     * Holds the root LinearLayout, the VideoView and the YouTubePlayerView, and is assigned only
     * after both views are found.
     */
    public VideoBannerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt(ARG_COLUMN_COUNT);
            // Stays null without arguments. The load check later calls isEmpty on it directly.
            bannerId = getArguments().getString(ARG_HOMEBANNER_ID);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own inflater is used with no parent, so the root's layout_* attributes
        // are not resolved against the container.
        View view = getLayoutInflater().inflate(R.layout.fragment_video_with_buttons_banner, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.video;
        VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, R.id.video);
        if (videoView != null) {
            missingId = R.id.youtubePlayerView;
            YouTubePlayerView youTubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(view, R.id.youtubePlayerView);
            if (youTubePlayerView != null) {
                // The layout root must be a LinearLayout for this cast. The final argument is a
                // fixed constant.
                binding = new VideoBannerBinding((LinearLayout) view, videoView, youTubePlayerView, 22);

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

                    // No null check here, so the "homebanner_id" argument must be supplied.
                    if (!bannerId.isEmpty()) {
                        // The fragment's view owns the load result. The handler is built with the
                        // constant 15 and this fragment.
                        viewModel.loadBanner(bannerId).observe(getViewLifecycleOwner(), new ResponseHandler(15, this));
                    }
                }

                // Returns the same view that was inflated, now held by the binding.
                return (LinearLayout) this.binding.root;
            }
        }
        // Reached only when a required view is absent. It reports that view's resource name and
        // returns no view.
        ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Read in onCreate, but its value is not kept.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";

    private static final String ARG_HOMEBANNER_ID = "homebanner_id";
}
