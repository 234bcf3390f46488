/*
 * Adds a getter to ElementsSource that returns the elements as an ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public interface ElementsHolder extends ElementsSource {
   ArrayList getElements();
}
