package unnamed;

/**
 * Told the position of the colour the user tapped in a colour list (ColorAdapter and the product
 * carousels). Most hosts of a carousel show the colours without acting on a tap, so doing nothing
 * is the default.
 */
public interface ColorSelectionListener {

    default void onColorSelected(Integer position) {
    }
}
