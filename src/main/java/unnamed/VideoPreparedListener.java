package unnamed;

import android.media.MediaPlayer;

/**
 * The prepared listener of the background videos of the landing, log-in, password-recovery and
 * sign-up screens (kinds 0 to 3) and of the home's video banners: the video loops for as long as
 * the screen shows it.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    private final int kind;

    public VideoPreparedListener(int kind) {
        this.kind = kind;
    }

    /** For a video that another view holder shows (ResponseHandler's banner video): loops too. */
    public VideoPreparedListener(Object host) {
        this.kind = -1;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
