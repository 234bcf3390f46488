package unnamed;

/**
 * What a KeyedProvider hands out; callers only pass it on.
 */
public interface ProvidedValue {
}
