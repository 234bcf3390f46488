package unnamed;

import android.widget.LinearLayout;
import android.widget.VideoView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * The views of fragment_video_with_buttons_banner (VideoWithButtonsBannerFragment): the block,
 * the VideoView that plays an .mp4 link and the YouTube player that plays a YouTube link; the
 * banner's link decides which of the two shows.
 */
public final class VideoBannerBinding {
    public final LinearLayout root;
    public final VideoView videoView;
    public final YouTubePlayerView youtubePlayer;
    public final int kind;

    public VideoBannerBinding(LinearLayout root, VideoView videoView, YouTubePlayerView youtubePlayer, int kind) {
        this.root = root;
        this.videoView = videoView;
        this.youtubePlayer = youtubePlayer;
        this.kind = kind;
    }
}
