package unnamed;

/**
 * Marks a service handed out by a ServiceModule.
 */
public interface ProvidedService {
}
