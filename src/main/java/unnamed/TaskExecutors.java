package unnamed;

/** Shared executors for task listeners; immediate runs a listener on the completing thread. */
public final class TaskExecutors {
    public static final InlineExecutor immediate = new InlineExecutor();

    private TaskExecutors() {
    }
}
