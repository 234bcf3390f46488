package unnamed;

/**
 * A process-wide flag that the search and favourites tabs clear when they build their view
 * (active = false). Nothing in the source reads it back; it is kept so the tabs' writes stay.
 */
public final class AppFlags {

    public static boolean active;

    private AppFlags() {
    }
}
