package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The callbacks still registered with a LoadJob (CallbackEntry: callback and executor).
 */
public final class CallbackList {

    public final List<CallbackEntry> entries = new ArrayList<>();
}
