package unnamed;

/**
 * A session as the performance library's trace message holds it: how many verbosities it has,
 * and the first of them.
 */
public interface PerfSession {

    int verbosityCount();

    int verbosity();
}
