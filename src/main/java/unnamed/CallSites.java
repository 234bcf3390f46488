package unnamed;

/**
 * Names the method a log entry comes from: currentName gives the name of the method that called it,
 * or null when the stack holds no such frame.
 */
public final class CallSites {

    private CallSites() {
    }

    public static String currentName() {
        // Frame 0 is getStackTrace, 1 this method, 2 its caller.
        StackTraceElement[] frames = Thread.currentThread().getStackTrace();
        return frames.length > 2 ? frames[2].getMethodName() : null;
    }
}
