package unnamed;

/**
 * Values kept for the running app between screens (not saved).
 */
public final class SessionValue {

    /**
     * The signed-in user's id, set after a sign-in or sign-up; the per-user tasks (ThreadTask)
     * identify the user by it.
     */
    public static String userId;

    /** Whether the home shows its counter banner (HomeFragment sets it from the counter reply). */
    public static Boolean value;

    private SessionValue() {
    }
}
