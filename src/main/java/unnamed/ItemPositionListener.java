package unnamed;

/**
 * Told which position of a paged list (ImageGalleryAdapter) has just been shown.
 */
public interface ItemPositionListener {
    void onItemPosition(Integer index);
}
