package unnamed;

import java.util.concurrent.Executor;

/** Executor that runs each command at once on the calling thread. */
public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
