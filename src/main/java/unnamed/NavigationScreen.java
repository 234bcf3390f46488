package unnamed;

/**
 * The main shell (NavigationActivity) as a type of its own: the screen that holds the bottom
 * tabs, the toolbar and the navigation graph that every tab fragment navigates through. Nothing
 * is called through it; it only marks the shell.
 */
public interface NavigationScreen {
}
