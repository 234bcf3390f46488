package unnamed;

/**
 * Parses one subtitle sample, data[offset, offset+length), and passes the cues it holds to the
 * consumer.
 */
public interface CueParser {
    void parse(byte[] data, int offset, int length, CueOutputOptions outputOptions, CueConsumer consumer);
}
