package unnamed;

import java.lang.reflect.Type;

/**
 * Gives the (generic) type a value is read or written as.
 */
public interface TypeSupplier {

    Type getType();
}
