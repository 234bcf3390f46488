package unnamed;

/**
 * One stored string setting that a response rule can overwrite (JsonStringField).
 */
public interface AppSettings {
    void set(String value);
}
