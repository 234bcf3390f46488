/*
 * Plays a vertical ViewPager2 of shoppable videos built from the first non-empty of several
 * sources. It keeps the adapter told of the selected page and of the activity's pause, resume and
 * destroy. The adapter reports taps back through VideoActionListener. The bag and complete-look
 * actions both open CompleteLookBottomSheetDialogFragment with the video's products. Back finishes
 * the activity and share shows a toast.
 */
package com.cyvabex.app.Videos;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.cyvabex.app.Services.API.Models.HomePage.VideoProductItem;
import com.cyvabex.app.Services.API.Models.HomePage.VideoProductResponse;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerItem;

public class ShoppableVideoActivity extends AppCompatActivity implements ShoppableVideoAdapter.VideoActionListener {

    private ViewPager2 viewPagerVideos;
    private ShoppableVideoAdapter adapter;
    /**
     * Filled once by loadVideos in onCreate and handed to the adapter; it is not reloaded later.
     */
    private List<ShoppableVideoModel> videoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppable_video);

        viewPagerVideos = findViewById(R.id.view_pager_videos);
        viewPagerVideos.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        // This must run before the adapter is made, since the adapter receives videoList.
        loadVideos();

        adapter = new ShoppableVideoAdapter(this, videoList, this);
        viewPagerVideos.setAdapter(adapter);

        // start_position is used only when it lies within 1..size-1, and the jump skips the scroll
        // animation. 0 is already the first page, and a value of 5 with three videos leaves the
        // pager on page 0.
        int startPosition = getIntent().getIntExtra("start_position", 0);
        if (startPosition > 0 && startPosition < videoList.size()) {
            viewPagerVideos.setCurrentItem(startPosition, false);
        }

        // The callback is registered after the jump, so the jump is not reported through it; the
        // posted call below reports the starting page once the pager has laid out.
        viewPagerVideos.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (adapter != null) adapter.onPageSelected(position);
            }
        });

        viewPagerVideos.post(() -> {
            if (adapter != null) adapter.onPageSelected(viewPagerVideos.getCurrentItem());
        });
    }

    /**
     * Announces the page the pager shows to the adapter, so its video plays (the post at the end
     * of onCreate does this once the first layout is done).
     */
    public static void selectCurrentPage(ShoppableVideoActivity activity) {
        // activity must not be null; the call does nothing until onCreate has set the adapter.
        if (activity.adapter != null) activity.adapter.onPageSelected(activity.viewPagerVideos.getCurrentItem());
    }

    /**
     * Sources are tried in order, each only while the list is still empty. The banner items held
     * by VideoDataHolder come first, then the "banner_items" extra, then the "video_response_json"
     * extra. An earlier non-empty source therefore wins outright and sources are never mixed.
     */
    private void loadVideos() {
        videoList = new ArrayList<>();

        List<BannerItem> videoItems = VideoDataHolder.getInstance().getBannerItems();
        if (videoItems != null && !videoItems.isEmpty()) {
            for (BannerItem item : videoItems) {
                videoList.add(new ShoppableVideoModel(item));
            }
        }

        if (videoList.isEmpty()) {
            // An extra of the wrong type throws on the cast; the exception is printed and the next
            // source is tried.
            try {
                List<BannerItem> passedItems =
                        (ArrayList<BannerItem>) getIntent().getSerializableExtra("banner_items");
                if (passedItems != null && !passedItems.isEmpty()) {
                    for (BannerItem item : passedItems) {
                        videoList.add(new ShoppableVideoModel(item));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (videoList.isEmpty()) {
            String videoResponseJson = getIntent().getStringExtra("video_response_json");
            if (videoResponseJson != null && !videoResponseJson.isEmpty()) {
                try {
                    Gson gson = new Gson();
                    VideoProductResponse response =
                            gson.fromJson(videoResponseJson, VideoProductResponse.class);
                    if (response != null && response.getItems() != null) {
                        for (VideoProductItem item : response.getItems()) {
                            // Only enabled items become videos; a reply whose items are all
                            // disabled leaves the list empty and falls through.
                            if (item.isEnabled()) {
                                videoList.add(new ShoppableVideoModel(item));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // When every source came up empty, two entries built from fixed values are added, so the
        // pager never starts with zero pages.
        if (videoList.isEmpty()) {
            List<String> extraImages = new ArrayList<>();
            extraImages.add("https://images.unsplash.com/photo-1521572267360-ee0c2909d518");
            extraImages.add("https://images.unsplash.com/photo-1503342217505-b0a15ec3261c");
            extraImages.add("https://images.unsplash.com/photo-1516257984-b1b4d707412e");

            videoList.add(new ShoppableVideoModel(
                    "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4",
                    "20%",
                    "Bóxer Brief Marca Ejemplo Icon Cotton Stretch Metallic Paquete de 3 Hombre Multicolor",
                    "$1,189.00",
                    "$760.96",
                    extraImages,
                    "6 piezas"
            ));

            videoList.add(new ShoppableVideoModel(
                    "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerEscapes.mp4",
                    "15%",
                    "Playera Slim Fit Algodón Orgánico Cuello Redondo",
                    "$899.00",
                    "$764.15",
                    extraImages,
                    "4 piezas"
            ));
        }
    }

    private void openCompleteLookSheet(ShoppableVideoModel video) {
        // A null video, or a null or empty product list, gets a toast instead of a sheet that
        // would have no rows.
        if (video == null || video.getProducts() == null || video.getProducts().isEmpty()) {
            android.widget.Toast.makeText(this, "No hay productos disponibles para este look",
                    android.widget.Toast.LENGTH_SHORT).show();
            return;
        }

        com.cyvabex.app.Videos.CompleteLookBottomSheetDialogFragment bottomSheet =
                com.cyvabex.app.Videos.CompleteLookBottomSheetDialogFragment.newInstance(video.getProducts());
        bottomSheet.show(getSupportFragmentManager(), "CompleteLookBottomSheet");
    }

    // ---- VideoActionListener ----

    @Override
    public void onBackClicked() {
        finish();
    }

    /** Abre el bottom sheet con los productos del look. */
    @Override
    public void onBagClicked(ShoppableVideoModel video) {
        openCompleteLookSheet(video);
    }

    @Override
    public void onFavoriteClicked(ShoppableVideoModel video) {
    }

    @Override
    public void onShareClicked(ShoppableVideoModel video) {
        android.widget.Toast.makeText(this, "Compartir producto", android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Abre el bottom sheet "Complete this look". */
    @Override
    public void onCompleteLookClicked(ShoppableVideoModel video) {
        openCompleteLookSheet(video);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter's playback calls follow the activity's lifecycle: pauseCurrent on pause,
        // resumeCurrent on resume and releaseAll on destroy.
        if (adapter != null) adapter.pauseCurrent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) adapter.resumeCurrent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) adapter.releaseAll();
    }
}
