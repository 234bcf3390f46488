package unnamed;

/**
 * Told when an image of a product gallery (ImageGalleryAdapter) is tapped, with its position.
 */
public interface ImageClickListener {
    void onImageClick(Integer position);
}
