package unnamed;

/**
 * Base of ElementsHolder: something that has elements (ElementsHolder adds the getter).
 */
public interface ElementsSource {
}
