package unnamed;

/**
 * Told by an AudioOutput when its track is about to run out of data.
 */
public interface OutputListener {
    void onBufferEmptying();
}
