package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The coroutine dispatchers callers name: main runs on the main thread.
 */
public final class DispatcherRefs {

    public static final MainCoroutineDispatcher main = Dispatchers.getMain();

    private DispatcherRefs() {
    }
}
