package unnamed;

/**
 * A resource that the image library decoded (a bitmap, a drawable, bytes): what it holds, of which
 * class, and recycle once nobody uses it any longer.
 */
public interface ResourceBase {

    Object get();

    Class getResourceClass();

    void recycle();
}
