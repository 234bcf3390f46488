package unnamed;

/**
 * The outlined throw of an illegal-state check (NavigationActivity when its NavController is not
 * there yet, and the coroutine state machines when they are resumed in a state they don't know).
 */
public final class StateErrors {

    private StateErrors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
