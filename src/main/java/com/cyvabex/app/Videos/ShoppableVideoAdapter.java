package com.cyvabex.app.Videos;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the shoppable videos (ShoppableVideoActivity's vertical ViewPager2), one per video:
 * the video full screen with its progress, the back arrow, favourite / share / bag on the side and
 * the look's pictures, prices and "complete the look" at the bottom. One ExoPlayer serves every
 * page: it plays the page the pager settles on (onPageSelected), in a loop, reading through the
 * shared video cache (VideoCacheManager), and the other pages stay still. The activity forwards
 * its pause, resume and destroy so the player follows it.
 */
public class ShoppableVideoAdapter extends RecyclerView.Adapter<ShoppableVideoAdapter.VideoViewHolder> {

    /** What the page's buttons ask of the screen; each action but back carries its video. */
    public interface VideoActionListener {
        void onBackClicked();
        void onBagClicked(ShoppableVideoModel video);
        void onFavoriteClicked(ShoppableVideoModel video);
        void onShareClicked(ShoppableVideoModel video);
        void onCompleteLookClicked(ShoppableVideoModel video);
    }

    /** How often the playing page's progress bar is brought up to date. */
    static final long PROGRESS_INTERVAL_MS = 500L;

    private final Context context;
    private final List<ShoppableVideoModel> videos;
    private final VideoActionListener listener;
    /** The pages bound now, by position, so a selected page that is on screen can be played at once. */
    private final SparseArray<VideoViewHolder> boundHolders = new SparseArray<>();
    /** The page the pager shows, or NO_POSITION before the first selection. */
    int currentPosition = RecyclerView.NO_POSITION;
    /** Made on the first page that plays; null again after releaseAll. */
    ExoPlayer player;
    /** The page the player draws on now, or null. */
    VideoViewHolder playingHolder;
    /** Set by pauseCurrent and a tap on the video; resumeCurrent and the next selection clear it. */
    boolean pausedByUser;

    public ShoppableVideoAdapter(Context context, List<ShoppableVideoModel> videos, VideoActionListener listener) {
        this.context = context;
        // A null list becomes an empty one, so the pager just shows nothing.
        this.videos = videos != null ? videos : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shoppable_video, parent, false);
        return new VideoViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.bind(videos.get(position), position, listener);
        boundHolders.put(position, holder);
        // The pager may announce a page before it is laid out; it starts once bound.
        if (position == currentPosition && playingHolder == null) {
            play(holder);
        }
    }

    @Override
    public void onViewRecycled(VideoViewHolder holder) {
        super.onViewRecycled(holder);
        if (boundHolders.get(holder.position) == holder) {
            boundHolders.remove(holder.position);
        }
        if (holder == playingHolder) {
            detach();
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /** The pager settled on position: its video plays from the start, the previous one stops. */
    public void onPageSelected(int position) {
        if (position < 0 || position >= videos.size()) {
            return;
        }
        currentPosition = position;
        pausedByUser = false;
        VideoViewHolder holder = boundHolders.get(position);
        if (holder != null && holder != playingHolder) {
            play(holder);
        }
    }

    public void pauseCurrent() {
        if (player != null) {
            player.pause();
        }
    }

    /** Plays the current page again unless the user had paused it with a tap. */
    public void resumeCurrent() {
        if (player != null && playingHolder != null && !pausedByUser) {
            player.play();
            playingHolder.itemView.removeCallbacks(playingHolder.progressTicker);
            playingHolder.itemView.postDelayed(playingHolder.progressTicker, PROGRESS_INTERVAL_MS);
        }
    }

    /** Frees the player and its decoders; the pages stay as they are, without video. */
    public void releaseAll() {
        if (playingHolder != null) {
            playingHolder.itemView.removeCallbacks(playingHolder.progressTicker);
        }
        playingHolder = null;
        if (player != null) {
            player.release();
            player = null;
        }
        boundHolders.clear();
    }

    /** Moves the player to holder's page and starts its video (a page without a URL shows its pictures only). */
    void play(VideoViewHolder holder) {
        detach();
        String url = holder.video != null ? holder.video.getVideoUrl() : null;
        if (url == null || url.isEmpty()) {
            return;
        }
        ExoPlayer exoPlayer = obtainPlayer();
        playingHolder = holder;
        exoPlayer.setVideoTextureView(holder.textureView);
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        holder.playState.setVisibility(View.GONE);
        holder.progressBar.setProgress(0);
        holder.itemView.postDelayed(holder.progressTicker, PROGRESS_INTERVAL_MS);
    }

    /** Takes the player off its page and stops it, so nothing plays behind another page. */
    private void detach() {
        if (playingHolder == null) {
            return;
        }
        playingHolder.itemView.removeCallbacks(playingHolder.progressTicker);
        if (player != null) {
            player.stop();
            player.clearVideoTextureView(playingHolder.textureView);
        }
        playingHolder = null;
    }

    private ExoPlayer obtainPlayer() {
        if (player == null) {
            player = new ExoPlayer.Builder(context)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(VideoCacheManager.getCacheDataSourceFactory(context)))
                    .build();
            // Each video loops until the user pages on.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        return player;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        final ShoppableVideoAdapter adapter;
        final TextureView textureView;
        final ImageView playState;
        final ImageView backButton;
        final ImageView favoriteButton;
        final ImageView shareButton;
        final ImageView bagButton;
        final LinearLayout thumbnails;
        final TextView title;
        final TextView discount;
        final TextView originalPrice;
        final TextView discountedPrice;
        final TextView pieces;
        final Button completeLookButton;
        final ProgressBar progressBar;
        /** Brings the progress bar up to date and comes back while this page plays (update). */
        final Runnable progressTicker = () -> update(this);

        ShoppableVideoModel video;
        int position = RecyclerView.NO_POSITION;

        public VideoViewHolder(ShoppableVideoAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            textureView = itemView.findViewById(R.id.video_texture);
            playState = itemView.findViewById(R.id.iv_play_state);
            backButton = itemView.findViewById(R.id.btn_back);
            favoriteButton = itemView.findViewById(R.id.btn_favorite);
            shareButton = itemView.findViewById(R.id.btn_share);
            bagButton = itemView.findViewById(R.id.btn_bag);
            thumbnails = itemView.findViewById(R.id.ll_thumbnails);
            title = itemView.findViewById(R.id.tv_title);
            discount = itemView.findViewById(R.id.tv_discount);
            originalPrice = itemView.findViewById(R.id.tv_original_price);
            discountedPrice = itemView.findViewById(R.id.tv_discounted_price);
            pieces = itemView.findViewById(R.id.tv_pieces);
            completeLookButton = itemView.findViewById(R.id.btn_complete_look);
            progressBar = itemView.findViewById(R.id.video_progress);
        }

        void bind(ShoppableVideoModel video, int position, VideoActionListener listener) {
            this.video = video;
            this.position = position;
            title.setText(video.getTitle() != null ? video.getTitle() : "");
            showText(discount, video.getDiscount());
            showText(originalPrice, video.getOriginalPrice());
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            showText(discountedPrice, video.getDiscountedPrice());
            showText(pieces, video.getPiecesText());
            playState.setVisibility(View.GONE);
            progressBar.setProgress(0);

            // The look's pictures, a tap on any of them opens the look like the button does.
            thumbnails.removeAllViews();
            Context context = itemView.getContext();
            int size = (int) (56 * context.getResources().getDisplayMetrics().density);
            if (video.getThumbnailUrls() != null) {
                for (String url : video.getThumbnailUrls()) {
                    ImageView thumbnail = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.setMarginEnd(size / 8);
                    thumbnail.setLayoutParams(params);
                    thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(context).load(url).placeholder(R.drawable.img_placeholder).into(thumbnail);
                    thumbnail.setOnClickListener(v -> listener.onCompleteLookClicked(video));
                    thumbnails.addView(thumbnail);
                }
            }

            textureView.setOnClickListener(v -> handleClick(this, v));
            backButton.setOnClickListener(v -> dispatchActionClick(listener, v));
            favoriteButton.setOnClickListener(v -> listener.onFavoriteClicked(video));
            shareButton.setOnClickListener(v -> listener.onShareClicked(video));
            bagButton.setOnClickListener(v -> listener.onBagClicked(video));
            completeLookButton.setOnClickListener(v -> listener.onCompleteLookClicked(video));
        }

        private static void showText(TextView view, String text) {
            view.setText(text != null ? text : "");
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }

        /**
         * A tap on the video pauses it, or plays it again; the play sign shows while it is paused.
         * A page that isn't playing (not the current one, or without a video) ignores it.
         */
        public static void handleClick(VideoViewHolder holder, View view) {
            ShoppableVideoAdapter adapter = holder.adapter;
            ExoPlayer player = adapter.player;
            if (player == null || adapter.playingHolder != holder) {
                return;
            }
            if (player.getPlayWhenReady()) {
                player.pause();
                adapter.pausedByUser = true;
                holder.playState.setVisibility(View.VISIBLE);
            } else {
                player.play();
                adapter.pausedByUser = false;
                holder.playState.setVisibility(View.GONE);
                holder.itemView.removeCallbacks(holder.progressTicker);
                holder.itemView.postDelayed(holder.progressTicker, PROGRESS_INTERVAL_MS);
            }
        }

        /** The page's back arrow: the screen closes. */
        public static void dispatchActionClick(VideoActionListener listener, View view) {
            if (listener != null) {
                listener.onBackClicked();
            }
        }

        /**
         * Shows how far the page's video has played (of 1000) and comes back after
         * PROGRESS_INTERVAL_MS while it still plays here; a page the player left stops ticking.
         */
        public static void update(VideoViewHolder holder) {
            ShoppableVideoAdapter adapter = holder.adapter;
            ExoPlayer player = adapter.player;
            if (player == null || adapter.playingHolder != holder) {
                return;
            }
            long duration = player.getDuration();
            if (duration > 0) {
                holder.progressBar.setProgress((int) (player.getCurrentPosition() * 1000L / duration));
            }
            if (player.getPlayWhenReady()) {
                holder.itemView.postDelayed(holder.progressTicker, PROGRESS_INTERVAL_MS);
            }
        }
    }
}
