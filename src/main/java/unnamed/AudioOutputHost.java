package unnamed;

/**
 * Owner of a TrackEventCallback: holds the AudioOutput whose track events it reports.
 */
public final class AudioOutputHost {
    public Object output;

    public AudioOutputHost(AudioOutput output) {
        this.output = output;
    }
}
