package unnamed;

import java.util.List;

/**
 * The sessions a trace message of the performance library holds, each a PerfSession.
 */
public interface SessionList extends List {
}
