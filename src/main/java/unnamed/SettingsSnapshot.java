package unnamed;

/**
 * A set of settings that can be written as one string (toString), for example the consent
 * settings with one code per consent type.
 */
public interface SettingsSnapshot {
    String toString();
}
