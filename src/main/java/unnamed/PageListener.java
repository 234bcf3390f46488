package unnamed;

/**
 * Marks a screen with a paged carousel (SearchFragment's category headers); nothing in the source
 * calls it through this type.
 */
public interface PageListener {
}
