/*
 * Listens for stream events from an AudioTrack and tells the output's listener that the buffer is
 * emptying, both when the track asks for more data and when it is torn down. Events from a track
 * other than the output's current one are ignored, and so are events when the output isn't started
 * or has no listener.
 */
package unnamed;

import android.media.AudioTrack;

public final class TrackEventCallback extends AudioTrack.StreamEventCallback {
    public final AudioOutputHost owner;

    public TrackEventCallback(AudioOutputHost appContainer) {
        this.owner = appContainer;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        AudioOutput output = (AudioOutput) this.owner.output;
        if (audioTrack.equals(output.audioTrack)) {
            OutputListener listener = output.listener;
            if (listener != null && output.started) {
                listener.onBufferEmptying();
            }
        }
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        AudioOutput output = (AudioOutput) this.owner.output;
        if (audioTrack.equals(output.audioTrack)) {
            OutputListener listener = output.listener;
            if (listener != null && output.started) {
                listener.onBufferEmptying();
            }
        }
    }
}
