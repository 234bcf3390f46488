package unnamed;

/**
 * Told of each resource the image library's decode job has decoded, before it is handed on; the
 * answer is the resource to hand on (transformed, and held for the disk cache where the job's
 * strategy says so). MultiTypeHolder is the job's callback.
 */
public interface DecodedResourceCallback {

    ResourceHolder transformResource(ResourceHolder resource);
}
