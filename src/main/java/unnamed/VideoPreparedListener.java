package unnamed;

import android.media.MediaPlayer;

/**
 * The prepared listener of the background videos of the landing, log-in, password-recovery and
 * sign-up screens (kinds 0 to 3): the video loops for as long as the screen shows it.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    private final int kind;

    public VideoPreparedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
