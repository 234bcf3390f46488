package unnamed;

/**
 * A start-up step that checks its service is set up (PerformanceInitializer).
 */
public interface Initializer {
    void checkInit();
}
