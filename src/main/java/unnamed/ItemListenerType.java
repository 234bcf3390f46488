package unnamed;

/**
 * The host of a product carousel (ProductSliderAdapter2's itemListener): the screen that shows
 * it (the search and favourites tabs). The adapter keeps it and calls nothing on it, so it only
 * marks which screens may host the carousel.
 */
public interface ItemListenerType {
}
