package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The image library's writers of decoded resources by class: findEncoder gives the first one
 * registered for the class or a superclass of it, null if none.
 */
public final class EncoderRegistry {

    /** Writers by the class they take, in the order they were registered. */
    public final List<Class> resourceClasses = new ArrayList<>();
    public final List<ResourceWriter> writers = new ArrayList<>();

    public synchronized ResourceWriter findEncoder(Class resourceClass) {
        for (int i = 0; i < resourceClasses.size(); i++) {
            if (resourceClasses.get(i).isAssignableFrom(resourceClass)) {
                return writers.get(i);
            }
        }
        return null;
    }
}
