package unnamed;

/**
 * The media player's input that its extractors read from: readFully fills length bytes of target
 * from offset on, and answers false only where allowEndOfInput lets the input end before the first.
 */
public interface ExtractorInputSource {

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
