package unnamed;

/**
 * A component instance handed out as it is (TypedSupplier kind 1).
 */
public interface ProvidedComponent {
}
