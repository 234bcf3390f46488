package unnamed;

/**
 * Marks a screen that hosts a product carousel's actions (SearchFragment's popular products); the
 * taps reach it as a ProductClickListener, so nothing is called through this type.
 */
public interface ProductActionListener {
}
