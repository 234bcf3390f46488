package unnamed;

/**
 * The reflection library's storage of lazy values that a descriptor computes its parts in;
 * InnerCopyTypeParameter only hands it on, so its use shows no member.
 */
public interface StorageProvider {
}
