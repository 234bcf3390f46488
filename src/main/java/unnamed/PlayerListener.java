package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * The home video banner's YouTube listener (ResponseHandler's default kind): once the player is
 * ready it loads the banner's video from the start. Kind 2 plays it; any other kind only cues it.
 * An empty id (a link of no known form) loads nothing.
 */
public final class PlayerListener extends AbstractYouTubePlayerListener {

    public final int kind;
    public final String videoId;

    public PlayerListener(int kind, String videoId) {
        this.kind = kind;
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer player) {
        if (videoId == null || videoId.isEmpty()) {
            return;
        }
        if (kind == 2) {
            player.loadVideo(videoId, 0f);
        } else {
            player.cueVideo(videoId, 0f);
        }
    }
}
