package unnamed;

/**
 * Decoder failure with an error code; DecoderFailedException adds the codec's diagnostic info.
 */
public class BaseDecoderException extends Exception {
    public final int errorCode;

    public BaseDecoderException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
