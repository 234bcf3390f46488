package unnamed;

/**
 * Gives the activity that is in front now (ActivityTracker), waiting until one is resumed when
 * none is known yet.
 */
public interface ActivityProvider {

    android.app.Activity waitForActivity();
}
