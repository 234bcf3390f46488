package unnamed;

import android.media.AudioTrack;

/**
 * The audio output a TrackEventCallback watches: its current track, whether playback started,
 * and who to tell when the buffer runs low.
 */
public final class AudioOutput {
    public AudioTrack audioTrack;
    public OutputListener listener;
    public boolean started;
}
