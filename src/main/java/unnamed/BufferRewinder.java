package unnamed;

/**
 * Gives back its buffer moved to the start, so it can be read again.
 */
public interface BufferRewinder {

    Object rewindAndGet();
}
