package unnamed;

/**
 * Gives the schema info of a message class, or null when it does not know the class.
 */
public interface InfoFactory {

    Object infoFor(Class messageClass);
}
