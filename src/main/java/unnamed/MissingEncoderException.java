package unnamed;

/**
 * Thrown where a decoded resource is to be written to the disk cache and no ResourceWriter takes
 * its class.
 */
public final class MissingEncoderException extends RuntimeException {

    public MissingEncoderException(Class resourceClass) {
        super("Failed to find result encoder for resource class: " + resourceClass
                + ", you may need to consider registering a new Encoder for the requested type or"
                + " DiskCacheStrategy.DATA/DiskCacheStrategy.NONE if caching your transformed resource is"
                + " unnecessary.");
    }
}
