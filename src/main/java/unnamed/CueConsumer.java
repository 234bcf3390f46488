package unnamed;

/**
 * Receives the cue groups a CueParser finds.
 */
public interface CueConsumer {
    void accept(CueGroup group);
}
