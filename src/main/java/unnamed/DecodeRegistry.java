package unnamed;

/**
 * The image library's registry of components as a decode job reads it: the writers of decoded
 * resources.
 */
public final class DecodeRegistry {

    public final EncoderRegistry encoderRegistry = new EncoderRegistry();
}
